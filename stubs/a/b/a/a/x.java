// Stand-in for Play Billing's purchase broadcast manager (not served here).
package a.b.a.a;

public final class x {
    public final y b;

    x(h_2 purchasesUpdatedListener) {
        this.b = new y(purchasesUpdatedListener);
    }
}
