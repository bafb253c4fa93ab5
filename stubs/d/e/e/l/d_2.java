// Stand-in for an outside component holder (not served): its factory makes the settings component a.
package d.e.e.l;

import java.util.concurrent.Executor;

public class d_2 extends d.e.e.h {
    public final b_2 p;
    public final Executor q;

    public d_2(b_2 builder, Executor executor) {
        super(new d.e.e.h.a() {
            @Override
            public Object a(d.e.e.h owner) {
                return new d.e.e.l.a(owner);
            }
        });
        p = builder;
        q = executor;
    }

    /** The holder's settings: a the name they are kept under, null for the default. */
    public static class b_2 {
        public final String a;

        public b_2(String name) {
            a = name;
        }
    }
}
