// Stand-in for the lifecycle library's ProcessLifecycleOwner: its lifecycle gets ON_START when the
// application comes to the foreground, that is when an activity has started while none was.
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

public class v_2 implements m_2, Application.ActivityLifecycleCallbacks {
    private static v_2 sInstance;

    private final Application application;
    private final i_2 lifecycle = new i_2();
    private int startedActivities;

    private v_2(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    public static synchronized v_2 j() {
        Application application = ActivityThread.currentApplication();
        if (sInstance == null || sInstance.application != application) {
            sInstance = new v_2(application);
        }
        return sInstance;
    }

    @Override
    public i_2 a() {
        return lifecycle;
    }

    @Override
    public void onActivityPostStarted(Activity activity) {
        // Only ON_START is ever sent; the library's process owner also sends ON_CREATE, ON_RESUME,
        // ON_PAUSE and ON_STOP, with ON_STOP after a short delay.
        if (++startedActivities == 1) {
            lifecycle.dispatch(this, i_2.b_2.ON_START);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}
}
