/*
 * Drives the app-open ad through s3.a_2: a load, a show when the app returns to the foreground,
 * and the dismissal. It also covers the cases where the openAdShow preference or an open KidOz ad
 * keeps the ad hidden, and the logged failures to load and to show. Preferences go to the
 * Cocos2dxPrefsFile the app reads and are written with commit, so they are in place before the
 * next step runs.
 */
package com.zaldemex.BabyPottyTraining;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {
    @Test
    public void heldAdIsShownWhenTheAppComesBackAndTheNextIsFetchedAfterIt() {
        // The preference is written before launch, so whatever the manager reads while starting
        // already sees it.
        App.prefs().edit().putBoolean("openAdShow", true).commit();
        ActivityController<AppActivity> controller = App.launch();
        AppOpenManager manager = controller.get().appOpenManager;
        assertTrue(App.logged("AdmobAppOpen_AdsRequest"));
        assertTrue(manager.isAdAvailable());
        // A fresh launch shows nothing; only the later return from the background may show the ad.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        App.backgroundAndBack(controller);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertTrue(App.prefs().getBoolean("isOpenAdOpen", false));
        assertTrue(App.logged("AdmobAppOpen_AdsShown"));

        // The dismiss listener runs through a main-looper message, so idle is needed before s3.a_2
        // reports the dismissal through b() and the next fetch can post its result.
        ad.dismiss();
        App.idle();
        assertFalse(App.prefs().getBoolean("isOpenAdOpen", true));
        assertTrue(App.logged("AdmobAppOpen_AdsDismiss"));
        // This checks the next ad, fetched after the dismissal; its load also posts its result,
        // which the idle above let through.
        assertTrue(manager.isAdAvailable());
    }

    @Test
    public void noAdIsShownWhenOpenAdShowIsOffOrAKidOzAdIsOpen() {
        // The preference is turned on only after launch, and fetchAd plus idle make sure an ad is
        // held. That way the empty dialog lists below come from the checks on openAdShow and
        // adOpenBool, not from having no ad.
        ActivityController<AppActivity> controller = App.launch();
        App.prefs().edit().putBoolean("openAdShow", true).commit();
        controller.get().appOpenManager.fetchAd();
        App.idle();
        App.prefs().edit().putBoolean("openAdShow", false).commit();
        App.backgroundAndBack(controller);
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        App.prefs().edit().putBoolean("openAdShow", true).commit();
        // This marks a KidOz ad as open, so the app-open ad must stay hidden even with openAdShow
        // on.
        KidOzAdsManager.adOpenBool(true);
        App.backgroundAndBack(controller);
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        // The shows that were skipped must leave the held ad in place.
        assertTrue(controller.get().appOpenManager.isAdAvailable());
    }

    @Test
    public void failuresToLoadAndToShowAreLogged() {
        App.prefs().edit().putBoolean("openAdShow", true).commit();
        // Going offline before launch makes the first load fail, because s3.a_2.b reads the
        // network state at the moment it is called.
        NetworkInfo network = App.goOffline();
        ActivityController<AppActivity> controller = App.launch();
        AppOpenManager manager = controller.get().appOpenManager;
        assertTrue(App.logged("AdmobAppOpen_AdsFailedToLoad"));
        assertFalse(manager.isAdAvailable());

        // Back online, a new fetch and an idle leave an ad held, so the show failure below cannot
        // be put down to having no ad.
        App.setNetwork(network);
        manager.fetchAd();
        App.idle();
        // The test relies on destroying the only activity to leave nothing to show on; s3.a_2.d
        // reports a show error to c() when given null.
        controller.pause().stop().destroy();
        manager.showAdIfAvailable();
        assertTrue(App.logged("AdmobAppOpen_AdsShowError"));
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }
}
