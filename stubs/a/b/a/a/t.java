// Stand-in for Play Billing's fixed results (not served here).
package a.b.a.a;

public final class t {
    public static final g_2 n = new g_2(0, "OK");
    public static final g_2 l = new g_2(1, "User canceled");
}
