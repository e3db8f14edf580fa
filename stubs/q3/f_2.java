// Stand-in for the Google Mobile Ads request; a_2 is its builder.
package q3;

public class f_2 {
    public static class a_2 {
        public f_2 c() {
            return new f_2();
        }
    }
}
