// Stand-in for the lifecycle library's owner of a lifecycle.
package androidx.lifecycle;

public interface m_2 {
    i_2 a();
}
