// Stand-in for the billing library's purchase: state, token, item id, acknowledged.
package com.android.billingclient.api;

import java.util.List;

public class Purchase {
    public final int state;
    public final String token;
    public final String sku;
    public final boolean acknowledged;

    // state 1 is purchased, 2 pending.
    public Purchase(int state, String token, String sku, boolean acknowledged) {
        this.state = state;
        this.token = token;
        this.sku = sku;
        this.acknowledged = acknowledged;
    }

    public int a() {
        return state;
    }

    public String b() {
        return token;
    }

    public String c() {
        return sku;
    }

    public boolean d() {
        return acknowledged;
    }

    // The owned-purchases query result.
    public static class a {
        public final List<Purchase> a;

        public a(List<Purchase> purchases) {
            a = purchases;
        }
    }
}
