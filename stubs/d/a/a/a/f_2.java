// Stand-in for the billing library's purchase flow parameters: the item to buy.
package d.a.a.a;

import com.android.billingclient.api.SkuDetails;

public class f_2 {
    public SkuDetails a;

    public static class a {
        public SkuDetails a;

        public a b(SkuDetails skuDetails) {
            a = skuDetails;
            return this;
        }

        public f_2 a() {
            if (a == null)
                throw new IllegalArgumentException("SkuDetails must be set");
            f_2 params = new f_2();
            params.a = a;
            return params;
        }
    }
}
