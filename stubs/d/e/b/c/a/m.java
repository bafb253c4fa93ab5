// Stand-in for the ads library's load error (not served): code and message.
package d.e.b.c.a;

public class m {
    public final int a;
    public final String b;

    public m(int code, String message) {
        a = code;
        b = message;
    }
}
