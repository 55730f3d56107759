// Stand-in for Play Billing's purchase broadcast receiver (not served here): holds the app's
// purchases-updated listener.
package a.b.a.a;

public final class y {
    public final h_2 a_5;

    y(h_2 purchasesUpdatedListener) {
        this.a_5 = purchasesUpdatedListener;
    }
}
