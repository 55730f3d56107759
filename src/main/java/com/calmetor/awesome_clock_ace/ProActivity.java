/*
 * Builds the pro purchase screen from the billing sku details: close, restore and buy are each
 * wired to a ProPurchaseListener with codes 0, 1 and 2, and every delivery of the sku map rebuilds
 * the radio group. The current choice lives in the public selectedSku field, which the listeners
 * can reach through this activity, and it survives rebuilds because showProducts reuses it.
 */
package com.calmetor.awesome_clock_ace;

import clock.app.core.billing.BillingManager;
import clock.app.core.sku.SkuHolder;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.SkuDetails;
import com.flip.clock.fliqlo.R;

import java.util.HashMap;
import java.util.TreeSet;

import unnamed.ProPurchaseListener;

/**
 * The pro purchase screen: the products billing offers to choose from, buy, restore and close.
 */
public final class ProActivity extends AppCompatActivity {

    public SkuHolder selectedSku;

    private RadioGroup products;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_pro);
        products = findViewById(R.id.rg_products);
        findViewById(R.id.iv_close).setOnClickListener(new ProPurchaseListener(0, this));
        findViewById(R.id.btn_restore).setOnClickListener(new ProPurchaseListener(1, this));
        findViewById(R.id.btn_buy).setOnClickListener(new ProPurchaseListener(2, this));
        // Observing with the activity as lifecycle owner ties the updates to this screen's
        // lifecycle, so a new sku map can arrive and rebuild the list at any time while it is
        // shown.
        BillingManager.Companion.getInstance(this).skuDetailsData.observe(this, this::showProducts);
    }

    /** One choice per product id, in id order; the chosen one (else the first) is checked. */
    private void showProducts(HashMap<String, SkuDetails> skuMap) {
        // Clearing first makes each delivery replace the buttons instead of appending to them; a
        // null map leaves an empty group.
        products.removeAllViews();
        if (skuMap == null) {
            return;
        }
        // TreeSet sorts the ids, so the order stays the same whatever order the HashMap iterates
        // in.
        for (String skuId : new TreeSet<>(skuMap.keySet())) {
            RadioButton button = new RadioButton(this);
            button.setText(skuId);
            button.setOnClickListener(v -> selectedSku = new SkuHolder(skuId));
            products.addView(button);
            // With no earlier choice the first id in sorted order is taken and checked; if the
            // earlier id is no longer offered, no button is checked and selectedSku keeps that id.
            if (selectedSku == null || skuId.equals(selectedSku.skuId)) {
                selectedSku = new SkuHolder(skuId);
                products.check(button.getId());
            }
        }
    }
}
