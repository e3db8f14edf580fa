// Stand-in for the Google Mobile Ads full-screen content callback: b() dismissed, c(error) failed
// to show, e() shown.
package q3;

public abstract class l_2 {
    public void b() {}

    public void c(a_2 adError) {}

    public void e() {}
}
