// Stand-in for the lifecycle library's call logger: a(name, type) is true the first time a method
// is called for that type of call, so one method is not called twice for one event.
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

public class r_2 {
    private final Map<String, Integer> calledMethods = new HashMap<>();

    public boolean a(String name, int type) {
        int mask = calledMethods.getOrDefault(name, 0);
        calledMethods.put(name, mask | type);
        return (mask & type) == 0;
    }
}
