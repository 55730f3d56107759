/*
 * Runnable that, when run, passes its stored l and null to a method reached through k's fields.
 */
package a.b.a.a;

public final class b0 implements Runnable {

    public final d k;
    public final g_2 l;

    public b0(d k, g_2 l) {
        this.k = k;
        this.l = l;
    }

    @Override
    public final void run() {
        k.d_3.b.a_5.a(l, null);
    }
}
