// Stand-in for the ads library's ad request (not served): the test device ids of its builder.
package d.e.b.c.h.a;

import java.util.HashSet;
import java.util.Set;

public class km2 {
    public final Set<String> a;

    public km2(nm2 builder) {
        a = new HashSet<>(builder.d);
    }
}
