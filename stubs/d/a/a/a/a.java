// Stand-in for the billing library's acknowledge parameters (not served): the purchase token.
package d.a.a.a;

public class a {
    public String a;
}
