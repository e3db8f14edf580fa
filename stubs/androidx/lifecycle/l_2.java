// Stand-in for the lifecycle library's observer: a class whose events reach it through its
// generated <class>_LifecycleAdapter.
package androidx.lifecycle;

public interface l_2 {
}
