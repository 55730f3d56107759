// Stand-in for Play Billing's purchase flow parameters (not served here): the fields the app sets.
package clock.lib.billing.flow;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

public class PurchaseFlowParams {
    public boolean hasPackageName;
    public String accountId;
    public String profileId;
    public String oldSkuId;
    public int replaceMode;
    public ArrayList<SkuDetails> skuDetailsList;
    public boolean vrPurchaseFlow;
}
