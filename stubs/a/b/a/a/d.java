// Stand-in for Play Billing's BillingClient (not served here). It answers as for a user who has
// paid nothing: it offers every product it is asked for, finds no purchase, and a launched
// purchase ends "canceled". Query and purchase callbacks run on the main thread.
package a.b.a.a;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.SkuDetails;

import clock.lib.billing.flow.PurchaseFlowParams;

import java.util.ArrayList;
import java.util.List;

public final class d {
    public final x d_3;
    private final String packageName;

    public d(Context context, h_2 purchasesUpdatedListener) {
        this.packageName = context.getPackageName();
        this.d_3 = new x(purchasesUpdatedListener);
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    // The stand-in has nothing to connect to: it is ready at once.
    public void startConnection(Runnable onConnected) {
        onConnected.run();
    }

    public void querySkuDetails(List<String> skuIds, h_2 listener) {
        ArrayList<SkuDetails> list = new ArrayList<>();
        for (String skuId : skuIds) {
            list.add(new SkuDetails(skuId, "inapp", packageName));
        }
        post(() -> listener.a(t.n, list));
    }

    public void queryPurchases(h_2 listener) {
        post(new c0(listener));
    }

    public g_2 launchFlow(Activity activity, PurchaseFlowParams params) {
        post(new b0(this, t.l));
        return t.n;
    }
}
