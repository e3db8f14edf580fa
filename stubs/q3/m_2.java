// Stand-in for the Google Mobile Ads load error.
package q3;

public class m_2 extends a_2 {
    public m_2(int code) {
        super(code);
    }
}
