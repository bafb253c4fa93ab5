// Stand-in for the ads library's request builder (not served): d the test device ids.
package d.e.b.c.h.a;

import java.util.HashSet;
import java.util.Set;

public class nm2 {
    public final Set<String> d = new HashSet<>();
}
