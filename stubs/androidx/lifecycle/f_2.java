// Stand-in for the lifecycle library's generated adapter: passes an event on to its observer.
package androidx.lifecycle;

public interface f_2 {
    void callMethods(m_2 owner, i_2.b_2 event, boolean onAny, r_2 logger);
}
