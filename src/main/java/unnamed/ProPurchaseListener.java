/*
 * Routes a click on the pro screen to one of three actions, chosen by the mode given at
 * construction, with the target always cast to ProActivity. Mode 0 closes the activity. Mode 1
 * asks the shared BillingManager to refresh. Mode 2 looks up billing details for the activity's
 * selected SKU id and launches a purchase flow for that one item through the BillingManager's
 * billing client.
 */
package unnamed;

import clock.app.core.sku.SkuHolder;
import clock.app.core.billing.BillingManager;
import clock.lib.billing.flow.PurchaseFlowParams;

import android.view.View;

import com.android.billingclient.api.SkuDetails;
import com.calmetor.awesome_clock_ace.ProActivity;

import java.util.ArrayList;
import java.util.HashMap;

public final class ProPurchaseListener implements View.OnClickListener {
    /**
     * Fixed at construction; only 0, 1 and 2 have a branch.
     */
    public final int mode;
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        // Mode 0 falls to the else branch and just calls finish() on the activity.
        if (i != 0) {
            String str = null;
            if (i != 1) {
                if (i != 2) {
                    // Any mode other than 0, 1 or 2 throws a NullPointerException.
                    throw null;
                }
                ProActivity activity = (ProActivity) this.target;
                SkuHolder skuHolder = activity.selectedSku;
                // With no selected SKU holder, or a holder whose skuId is null, the click does
                // nothing.
                if (skuHolder != null) {
                    str = skuHolder.skuId;
                }
                if (str != null) {
                    BillingManager billingManager = BillingManager.Companion.getInstance(activity);
                    ProActivity activity2 = (ProActivity) this.target;
                    // The details map may not be available yet; a null map, or no entry for this
                    // id, also ends the click without launching anything.
                    HashMap<String, SkuDetails> skuMap = billingManager.skuDetailsData.getValue();
                    if (skuMap != null) {
                        SkuDetails skuDetails = skuMap.get(str);
                        if (skuDetails != null) {
                            // The list holds exactly the one looked-up entry, which is already
                            // non-null, so the two checks below pass. The multi-entry checks are
                            // only entered when the size is above one.
                            ArrayList<SkuDetails> arrayList = new ArrayList<>();
                            arrayList.add(skuDetails);
                            if (arrayList.isEmpty()) {
                                throw new IllegalArgumentException("SkuDetails must be provided.");
                            }
                            int size = arrayList.size();
                            for (int i4 = 0; i4 < size; i4++) {
                                if (arrayList.get(i4) == null) {
                                    throw new IllegalArgumentException("SKU cannot be null.");
                                }
                            }
                            // With several SKUs, all must share the type and package name unless one is a play pass subscription
                            if (arrayList.size() > 1) {
                                SkuDetails skuDetails2 = arrayList.get(0);
                                String skuType = skuDetails2.b();
                                int size2 = arrayList.size();
                                for (int i2 = 0; i2 < size2; i2++) {
                                    SkuDetails skuDetails3 = arrayList.get(i2);
                                    // A pair is accepted when either b() value equals
                                    // "play_pass_subs" or the two b() values match; the c() loop
                                    // below applies the same rule.
                                    if (!skuType.equals("play_pass_subs") && !skuDetails3.b().equals("play_pass_subs")
                                            && !skuType.equals(skuDetails3.b())) {
                                        throw new IllegalArgumentException("SKUs should have the same type.");
                                    }
                                }
                                String packageName = skuDetails2.c();
                                int size3 = arrayList.size();
                                for (int i3 = 0; i3 < size3; i3++) {
                                    SkuDetails skuDetails4 = arrayList.get(i3);
                                    if (!skuType.equals("play_pass_subs") && !skuDetails4.b().equals("play_pass_subs")
                                            && !packageName.equals(skuDetails4.c())) {
                                        throw new IllegalArgumentException("All SKUs must have the same package name.");
                                    }
                                }
                            }
                            PurchaseFlowParams params = new PurchaseFlowParams();
                            // True when c() of the first entry is a non-empty string.
                            params.hasPackageName = !arrayList.get(0).c().isEmpty();
                            // No account, profile or old SKU is passed, and replaceMode stays 0,
                            // so this is a plain single purchase.
                            params.accountId = null;
                            params.profileId = null;
                            params.oldSkuId = null;
                            params.replaceMode = 0;
                            params.skuDetailsList = arrayList;
                            params.vrPurchaseFlow = false;
                            // The purchase UI is launched on this activity; its result is not
                            // handled in this listener.
                            billingManager.getBillingClient().launchFlow(activity2, params);
                        }
                    }
                }
            } else {
                // Mode 1 triggers a BillingManager refresh with the flag set to true.
                BillingManager.Companion.getInstance((ProActivity) this.target).refresh(true);
            }
        } else {
            ((ProActivity) this.target).finish();
        }
    }

    /**
     * Callers pass the mode first and then the ProActivity it acts on.
     */
    public ProPurchaseListener(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }
}
