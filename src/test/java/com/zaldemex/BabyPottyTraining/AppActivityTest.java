/*
 * Checks that the package manager's launcher activity is AppActivity and that, once it has
 * started, both KidOz ads are loaded and "onStart" is logged once for each time the app enters the
 * foreground. The launch intent is read from the package manager, so the manifest's launcher entry
 * is what gets tested. App.idle drains the main looper so that init and load results posted there
 * have arrived before each assertion.
 */
package com.zaldemex.BabyPottyTraining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /** The app's start: README's start command runs this with its log on stdout. */
    @Test
    public void launcherActivityStartsBothAdManagers() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Class.forName throws if the manifest names a class that does not exist, and asSubclass
        // throws if that class is not an Activity; both happen before the equality check.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        assertEquals(AppActivity.class, launcher);

        // The cast is unchecked because the class object is only typed as some Activity subclass;
        // the assertion above is what makes it hold.
        @SuppressWarnings("unchecked")
        ActivityController<AppActivity> controller = (ActivityController<AppActivity>) Robolectric.buildActivity(launcher, launch).setup();
        // Kidoz.initialize and FullScreenAd.load post their results to the main looper, so without
        // this idle both loaded checks would run before anything has loaded.
        App.idle();
        AppActivity activity = controller.get();
        assertTrue(activity.kidOzAdsManager.isInterstitialLoaded());
        assertTrue(activity.kidOzAdsManager.isRewardedAdLoaded());
        // Every "onStart" message under the AppOpenManager tag is counted, so a second
        // registration or a repeated start would make this 2.
        assertEquals(1, appOpenManagerStarts());

        // Pause and stop, then restart and resume, is one trip to the background and back, which
        // must add exactly one "onStart", for a total of 2.
        App.backgroundAndBack(controller);
        assertEquals(2, appOpenManagerStarts());
    }

    private static long appOpenManagerStarts() {
        return ShadowLog.getLogsForTag("AppOpenManager").stream().filter(log -> log.msg.equals("onStart")).count();
    }
}
