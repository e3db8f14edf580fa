// Stand-in for the Google Mobile Ads error; a() is its code.
package q3;

public class a_2 {
    private final int code;

    public a_2(int code) {
        this.code = code;
    }

    public int a() {
        return code;
    }
}
