// Stand-in for the billing library's item details query parameters: type and ids.
package d.a.a.a;

import java.util.List;

public class i {
    public String a;
    public List<String> b;
}
