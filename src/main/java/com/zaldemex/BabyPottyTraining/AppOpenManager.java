/*
 * Loads an ad, shows it when onStart allows, and sends a named event bundle to firebaseAnalytics.a
 * at each load and show step. AppOpenManager_LifecycleAdapter forwards the ON_START event to
 * onStart. onStart reads flags from shared preferences and calls showAdIfAvailable only when no
 * other ad is marked open. showAdIfAvailable either passes currentActivity to the held ad or, when
 * nothing usable is held, calls fetchAd. The dismiss callback clears the ad and calls fetchAd, so
 * at most one ad is held and the next one is requested as soon as the last closes.
 */
package com.zaldemex.BabyPottyTraining;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.i_2;
import androidx.lifecycle.l_2;
import androidx.lifecycle.u_2;
import androidx.lifecycle.v_2;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Date;

import org.cocos2dx.lib.Cocos2dxActivity;

import q3.f_2;
import q3.m_2;

import s3.a_2;

public class AppOpenManager implements l_2, Application.ActivityLifecycleCallbacks {
    int count = 0;
    /** Keep track of the current Activity. */
    private Activity currentActivity;
    private final AppActivity appActivity;
    /**
     * Both constants are read through Cocos2dxActivity.getContext() when the class is first
     * initialized, so that context must exist before anything touches AppOpenManager.
     */
    private static final String AD_UNIT_ID = Cocos2dxActivity.getContext().getResources().getString(R.string.admobAppOpenId);
    private static final int AppOrientation = Cocos2dxActivity.getContext().getResources().getInteger(R.integer.AppOrientation);
    /**
     * Static and overwritten by every constructor call, so all callbacks use the value from the
     * latest construction.
     */
    private static FirebaseAnalytics firebaseAnalytics;
    /**
     * Holds the object passed to the load callback's b method. It is null until a load succeeds
     * and becomes null again in the dismiss callback, and isAdAvailable treats null as nothing to
     * show.
     */
    private a_2 appOpenAd = null;
    /**
     * Replaced each time fetchAd gets past its availability check; each request gets its own
     * callback object.
     */
    private a_2.a_3 loadCallback;
    /** App open ad is being shown. */
    private static boolean isShowingAd = false;
    /** Keep track of the time an app open ad is loaded to ensure you don't show an expired ad. */
    private long loadTime = 0;

    /**
     * Constructor.
     *
     * Registers to the ProcessLifecycleOwner to get the lifecycle events.
     */
    @SuppressLint("NewApi")
    public AppOpenManager(final AppActivity activity) {
        // appActivity must be set before firebaseAnalytics is obtained from it two lines below. No
        // load starts here: fetchAd is public and is also reached from showAdIfAvailable when
        // nothing is ready.
        this.appActivity=activity;
        v_2.j().a().a(this);
        count += 1;
        firebaseAnalytics = FirebaseAnalytics.getInstance(appActivity);
    }

    /** Request an ad. */
    public void fetchAd() {
        // Have unused ad, no need to fetch another.
        if (isAdAvailable()) {
            return;
        }
        count += 1;
        loadCallback =
                new a_2.a_3() {
                    @Override
                    public void a(m_2 loadAdError) {


                        // A failed load only sends this event and stores nothing, so appOpenAd
                        // stays null and the next showAdIfAvailable requests again.
                        Bundle bundle = new Bundle();
                        bundle.putString("AdmobAppOpen_Method", "AdmobAppOpenAdsFailedToLoad");
                        firebaseAnalytics.a("AdmobAppOpen_AdsFailedToLoad", bundle);

                        count += 1;
                    }

                    @Override
                    public void b(a_2 ad) {
                        appOpenAd = ad;
                        // isAdAvailable measures the four-hour age against this timestamp.
                        loadTime = (new Date()).getTime();
                        count += 1;
                        Bundle bundle = new Bundle();
                        bundle.putString("AdmobAppOpen_Method", "AdmobAppOpenAdsLoaded");
                        firebaseAnalytics.a("AdmobAppOpen_AdsLoaded", bundle);

                    }
                };
        f_2 request = getAdRequest();

        // 1 = portrait, 2 = landscape
        if (AppOrientation == 1) {
            a_2.b(
                    appActivity,
                    AD_UNIT_ID,
                    request,1,
                    loadCallback);
        } else {
            // Any AppOrientation other than 1, for example 0 or 3, lands here and requests with 2.
            a_2.b(
                    appActivity,
                    AD_UNIT_ID,
                    request,
                    2,
                    loadCallback);
        }


        // Sent after a_2.b returns, whether or not either callback has run yet, so it counts
        // attempts rather than successes.
        Bundle bundle = new Bundle();
        bundle.putString("AdmobAppOpen_Method", "AdmobAppOpenAdsRequest");
        firebaseAnalytics.a("AdmobAppOpen_AdsRequest", bundle);
    }

    /** Creates and returns ad request. */
    private f_2 getAdRequest() {
        // Each call builds a fresh request from f_2.a_2, with nothing set on it before c() is
        // called.
        return new f_2.a_2().c();
    }

    /** Utility method to check if ad was loaded more than n hours ago. */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        // With numHours 4 the limit is 3600000 × 4 = 14400000 ms. A check 14340000 ms after
        // loading returns true, and one at exactly 14400000 ms returns false because the
        // comparison is strict. While loadTime is still 0, the difference is the whole current
        // epoch time, so the result is false.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /** Check if ad exists and can be shown. */
    public boolean isAdAvailable() {
        // appOpenAd stays set after four hours because only the dismiss callback clears it. The
        // age check therefore reports an aged ad as unavailable, and fetchAd then loads a
        // replacement into the same field.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {
        // Started and resumed both record the activity, so showAdIfAvailable uses whichever
        // activity was most recently started or resumed.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared whenever any activity is destroyed, even if that activity is not the one stored.
        currentActivity = null;
    }

    /** LifecycleObserver method that shows the app open ad when the app moves to foreground. */
    @u_2(i_2.b_2.ON_START)
        public void onStart() {
        count += 1;

            // openAdShow acts as the master switch: while it is false or absent, onStart neither
            // shows an ad nor starts a fetch.
            boolean isOpenAdShow =   Cocos2dxActivity.getContext().getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE).getBoolean("openAdShow", false);
           if (isOpenAdShow) {
               SharedPreferences preferencesAdOpen =  Cocos2dxActivity.getContext().getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE);
               boolean rectAds =   Cocos2dxActivity.getContext().getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE).getBoolean("rectads", false);
               boolean openAdmoreAppAd = Cocos2dxActivity.getContext().getSharedPreferences("isOpenAdmoreapp", Context.MODE_PRIVATE).getBoolean("isOpenAdmoreapp", false);

               // KidOzAdsManager.adOpenBool sets adOpenBool true while one of its ads is shown and
               // false once it closes. rectads is read from the same file, and isOpenAdmoreapp
               // from its own file. If any one of the three is true, the show is skipped.
               boolean isInterRewardAdOpen = preferencesAdOpen.getBoolean("adOpenBool", false);
                if (!isInterRewardAdOpen && !rectAds && !openAdmoreAppAd)
                    showAdIfAvailable();
            }


        Log.d(LOG_TAG, "onStart");

    }

    /**
     * Shows the ad if one isn't already showing.
     */
    public void showAdIfAvailable() {
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        if (!isShowingAd && isAdAvailable()) {
            Log.d(LOG_TAG, "Will show ad.");
            // The callback is registered through appOpenAd.c before appOpenAd.d receives
            // currentActivity, so it is already in place when d runs.
            q3.l_2 fullScreenContentCallback =
                    new q3.l_2() {
                        @Override
                        public void b() {
                            // Set the reference to null so isAdAvailable() returns false.
                            appOpenAd = null;
                            // isShowingAd is reset and isOpenAdOpen is written false, so other
                            // readers of Cocos2dxPrefsFile see no ad open. fetchAd comes last,
                            // after appOpenAd is null, so its availability check falls through and
                            // a new load begins.
                            isShowingAd = false;
                            SharedPreferences sharedPrefs =    Cocos2dxActivity.getContext().getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPrefs.edit();
                            editor.putBoolean("isOpenAdOpen", false);
                            editor.apply();


                            Bundle bundle = new Bundle();
                            bundle.putString("AdmobAppOpen_Method", "AdmobAppOpenAdsDismiss");
                            firebaseAnalytics.a("AdmobAppOpen_AdsDismiss", bundle);

                            fetchAd();
                        }

                        @Override
                        public void c(q3.a_2 adError) {

                            Bundle bundle = new Bundle();
                            // The bundle carries String.valueOf(adError.a()) in place of a fixed
                            // method name; appOpenAd and isShowingAd are left as they are.
                            bundle.putString("AdmobAppOpen_Method", String.valueOf(adError.a()));
                            firebaseAnalytics.a("AdmobAppOpen_AdsShowError", bundle);

                        }

                        @Override
                        public void e() {

                            SharedPreferences sharedPrefs =    Cocos2dxActivity.getContext().getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPrefs.edit();
                            // isShowingAd turns true only here and false only in b, so from this
                            // point further shows are blocked until dismissal; isOpenAdOpen
                            // mirrors it in Cocos2dxPrefsFile.
                            editor.putBoolean("isOpenAdOpen", true);
                            editor.apply();

                            Bundle bundle = new Bundle();
                            bundle.putString("AdmobAppOpen_Method", "AdmobAppOpenAdsShown");
                            firebaseAnalytics.a("AdmobAppOpen_AdsShown", bundle);
                            count += 1;
                            isShowingAd = true;
                        }
                    };
            appOpenAd.c(fullScreenContentCallback);
            appOpenAd.d(currentActivity);

        } else {
            Log.d(LOG_TAG, "Can not show ad.");
            // fetchAd returns at once while isAdAvailable is still true, as when the current ad is
            // on screen, and starts a load otherwise.
            fetchAd();
        }
    }

    private static final String LOG_TAG = "AppOpenManager";
}
