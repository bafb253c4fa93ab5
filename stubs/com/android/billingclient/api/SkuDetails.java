// Stand-in for the billing library's item details: the item id.
package com.android.billingclient.api;

public class SkuDetails {
    public final String sku;

    public SkuDetails(String sku) {
        this.sku = sku;
    }

    public String a() {
        return sku;
    }

    public String getSku() {
        return sku;
    }
}
