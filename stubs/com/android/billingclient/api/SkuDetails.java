// Stand-in for Play Billing's com.android.billingclient.api.SkuDetails (not served here):
// a product offered for sale, with only the members the app calls.
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku;
    private final String type;
    private final String packageName;

    public SkuDetails(String sku, String type, String packageName) {
        this.sku = sku;
        this.type = type;
        this.packageName = packageName;
    }

    public String getSku() {
        return sku;
    }

    /** The product type. */
    public String b() {
        return type;
    }

    /** The package name the product belongs to. */
    public String c() {
        return packageName;
    }
}
