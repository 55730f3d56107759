// Stand-in for Play Billing's BillingResult (not served here): a response code and a message.
package a.b.a.a;

public final class g_2 {
    public final int a;
    public final String b;

    public g_2(int responseCode, String debugMessage) {
        this.a = responseCode;
        this.b = debugMessage;
    }
}
