/*
 * Runs the KidOz interstitial and rewarded ads through FullScreenAd: show, close and reload, the
 * reward given on close, a failed load, a show that cannot be made, and an offline start. A show
 * puts up an AlertDialog, and dismissing it closes the ad. Analytics events are checked by the
 * text FirebaseAnalytics.a logs, which is the event name, a space, then the Bundle.
 */
package com.zaldemex.BabyPottyTraining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.net.NetworkInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class KidOzAdsManagerTest {
    @Before
    public void setClassName() {
        // The expected event texts carry ClassName=GameScene, so each test stores CLASSNAME before
        // anything can log.
        App.prefs().edit().putString("CLASSNAME", "GameScene").commit();
    }

    @Test
    public void interstitialIsShownThenClosedAndReloaded() {
        AppActivity activity = App.launch().get();
        activity.kidOzAdsManager.showKidOzInterstitial();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // The test expects adOpenBool to be true while the ad is on screen and false once it is
        // closed.
        assertTrue(App.prefs().getBoolean("adOpenBool", false));
        // The match covers the whole Bundle text, so the event must carry exactly the one
        // parameter ClassName=GameScene.
        assertTrue(App.logged("KidOzInter_ClassAd_Shown Bundle[{ClassName=GameScene}]"));

        ad.dismiss();
        App.idle();
        assertFalse(App.prefs().getBoolean("adOpenBool", true));
        assertTrue(App.logged("KidOzInter_ClassAd_Close Bundle[{ClassName=GameScene}]"));
        // FullScreenAd.show marks its ad unloaded, so true here means a new load finished after
        // the close, within the idle.
        assertTrue(activity.kidOzAdsManager.isInterstitialLoaded());
    }

    @Test
    public void rewardedAdGivesTheRewardWhenClosedAndReloads() {
        AppActivity activity = App.launch().get();
        activity.kidOzAdsManager.showKidOzRewardedAd();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertTrue(App.prefs().getBoolean("adOpenBool", false));
        // No reward while the ad is still up: RewardedAd calls onRewardReceived only on close,
        // just before onAdClosed.
        assertFalse(App.prefs().getBoolean("AllowApplovin", false));

        ad.dismiss();
        App.idle();
        // AllowApplovin must turn true once the closed ad's reward has reached the manager.
        assertTrue(App.prefs().getBoolean("AllowApplovin", false));
        assertFalse(App.prefs().getBoolean("adOpenBool", true));
        assertTrue(App.logged("KidOzRewarded_ClassAd_RewardEarned Bundle[{ClassName=GameScene}]"));
        assertTrue(activity.kidOzAdsManager.isRewardedAdLoaded());
    }

    @Test
    public void aFailedLoadIsLoggedAndAShowWithNothingLoadedLoadsInstead() {
        AppActivity activity = App.launch().get();
        // The interstitial is shown before going offline so that the reload started by the close
        // fails, not the first load; FullScreenAd.load reads the network when it is called.
        activity.kidOzAdsManager.showKidOzInterstitial();
        NetworkInfo network = App.goOffline();
        ShadowDialog.getLatestDialog().dismiss();
        App.idle();
        assertTrue(App.logged("KidOz_InterstitialEvent_AdLoadFail"));
        assertFalse(activity.kidOzAdsManager.isInterstitialLoaded());

        App.setNetwork(network);
        // With nothing loaded, the show puts up no dialog. The one dialog counted is the first
        // ad's, and the load made in the show's place succeeds now that the network is back.
        activity.kidOzAdsManager.showKidOzInterstitial();
        App.idle();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertTrue(activity.kidOzAdsManager.isInterstitialLoaded());
    }

    @Test
    public void aShowThatCannotBeMadeIsLoggedAndReloads() {
        AppActivity activity = App.launch().get();
        // finish makes isFinishing true, so FullScreenAd.show fails with CANNOT_SHOW even though
        // an ad is loaded.
        activity.finish();
        activity.kidOzAdsManager.showKidOzRewardedAd();
        App.idle();
        assertTrue(App.logged("KidOz_RewardedEvent_AdShowFail"));
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        // FullScreenAd.load ignores the activity's state, so the reload expected after the failed
        // show still succeeds.
        assertTrue(activity.kidOzAdsManager.isRewardedAdLoaded());
    }

    @Test
    public void offlineTheSdkDoesNotInitialiseAndNoAdIsRequested() {
        // Offline, Kidoz.initialize reports an error, and neither ad may log a load request.
        App.goOffline();
        App.launch();
        assertFalse(App.logged("KidOz_InterstitialEvent_AdLoadReq"));
        assertFalse(App.logged("KidOz_RewardedEvent_AdLoadReq"));
    }
}
