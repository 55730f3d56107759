/*
 * Runnable that calls a on its stored h_2 with t.n and null.
 */
package a.b.a.a;

public final class c0 implements Runnable {
    public final h_2 k;

    public c0(h_2 k) {
        this.k = k;
    }

    @Override
    public final void run() {
        k.a(t.n, null);
    }
}
