// Stand-in for the lifecycle library's Lifecycle: a(observer) builds the observer's generated
// <class>_LifecycleAdapter, and dispatch sends an event to every adapter.
package androidx.lifecycle;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

public class i_2 {
    public enum b_2 { ON_START }

    private final List<f_2> adapters = new ArrayList<>();

    /**
     * A class without a generated adapter throws here, where the library falls back to reflective
     * calls.
     */
    public void a(l_2 observer) {
        Class<?> type = observer.getClass();
        try {
            Class<?> adapter = Class.forName(type.getName() + "_LifecycleAdapter", true, type.getClassLoader());
            Constructor<?> constructor = adapter.getDeclaredConstructor(type);
            constructor.setAccessible(true);
            adapters.add((f_2) constructor.newInstance(observer));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("no generated adapter for " + type.getName(), e);
        }
    }

    void dispatch(m_2 owner, b_2 event) {
        for (f_2 adapter : new ArrayList<>(adapters)) {
            adapter.callMethods(owner, event, false, null);
        }
    }
}
