// Stand-in for Play Billing's response listeners (not served here): a result and a list
// (products for a product query, owned product ids for a purchase query or update).
package a.b.a.a;

import java.util.List;

public interface h_2 {
    void a(g_2 result, List list);
}
