// Stand-in for the billing library's result: field a is the response code.
package d.a.a.a;

public class g_2 {
    public final int a;

    public g_2(int code) {
        a = code;
    }
}
