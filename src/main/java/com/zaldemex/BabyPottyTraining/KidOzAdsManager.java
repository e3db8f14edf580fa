/*
 * Initializes the Kidoz SDK, then keeps one interstitial and, when the isRewardedAds resource is
 * true, one rewarded ad loaded in static fields that the show and is-loaded methods read. Each
 * load request, load, failure, show and close sends a named bundle to firebaseAnalytics.a, and
 * show and close also send the CLASSNAME preference value. The shown and closed callbacks write
 * the adOpenBool flag, which AppOpenManager.onStart reads to hold back its own ad while a Kidoz ad
 * is on screen. Closing an ad or failing to show it starts the next load, while a failed load
 * waits for the next show call.
 */
package com.zaldemex.BabyPottyTraining;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.kidoz.sdk.api.Kidoz;
import com.kidoz.sdk.api.SDKInitializationListener;
import com.kidoz.sdk.api.ads.fullscreen.FullScreenAd;
import com.kidoz.sdk.api.ads.fullscreen.interstitial.InterstitialAd;
import com.kidoz.sdk.api.ads.fullscreen.interstitial.InterstitialAdCallback;
import com.kidoz.sdk.api.ads.fullscreen.rewarded.RewardedAd;
import com.kidoz.sdk.api.ads.fullscreen.rewarded.RewardedAdCallback;
import com.kidoz.sdk.api.general.KidozError;

import org.cocos2dx.lib.Cocos2dxActivity;

public class KidOzAdsManager {
    /**
     * Static, so every instance shares it; it is set to null at each load start and to the ad when
     * onAdLoaded arrives.
     */
    private static InterstitialAd mInterstitialAd;
    private static RewardedAd mRewardedAd;
    /**
     * These values are read through Cocos2dxActivity.getContext() during class initialization, so
     * that context must exist before the class is first used.
     */
    private static final boolean isTestMode = Cocos2dxActivity.getContext().getResources().getBoolean(R.bool.isTestMode);
    private static String LOGTAG = "KIDOZ ADS -> ";
    private static final int isFamilyTag =Cocos2dxActivity.getContext().getResources().getInteger(R.integer.isFamilyTag);
    private static final int isAgeOfConsent = Cocos2dxActivity.getContext().getResources().getInteger(R.integer.isAgeOfConsent);
    private static final String ageTag = Cocos2dxActivity.getContext().getResources().getString(R.string.ageTag);
    private static final boolean iskids = Cocos2dxActivity.getContext().getResources().getBoolean(R.bool.iskids);
    private static final boolean isRewardedAds = Cocos2dxActivity.getContext().getResources().getBoolean(R.bool.isRewardedAds);
    private static final boolean BannerPosition =Cocos2dxActivity.getContext().getResources().getBoolean(R.bool.bannerPosTop);
    private static final int AppOrientation =Cocos2dxActivity.getContext().getResources().getInteger(R.integer.AppOrientation);
    private static final String KIDOZPUBLISHERID =Cocos2dxActivity.getContext().getResources().getString(R.string.kidOzPublisherID);
    private static final String KIDOZSECURITYTOKEN =Cocos2dxActivity.getContext().getResources().getString(R.string.kidOzSecurityToken);

    /**
     * Static and overwritten by each constructor call; the callbacks use the latest value.
     */
    private static FirebaseAnalytics firebaseAnalytics;

    private final AppActivity ClassActivity;

    public KidOzAdsManager(AppActivity activity ){

        ClassActivity = activity;
        firebaseAnalytics = FirebaseAnalytics.getInstance(ClassActivity);

        // Loading waits for onInitSuccess. onInitError is empty, so after a failed initialization
        // no load starts from here.
        Kidoz.initialize(ClassActivity, KIDOZPUBLISHERID, KIDOZSECURITYTOKEN, new SDKInitializationListener() {
            @Override
            public void onInitError(final String errorMessage) {

            }

            @Override
            public void onInitSuccess() {

                LoadKidOzInterstitial(ClassActivity);

                // The rewarded ad is loaded here only when isRewardedAds is true, but
                // showKidOzRewardedAd and the rewarded callbacks start loads without checking that
                // flag.
                if (isRewardedAds)
                LoadKidOzRewardedAd(ClassActivity);
            }
        });

    }
    /**
     * Writes the shared adOpenBool flag with apply, so the write happens asynchronously. The shown
     * callbacks of both ad types pass true and the closed callbacks pass false.
     */
    public static void adOpenBool(boolean visible) {
        SharedPreferences acquiredItemsPrefs =  Cocos2dxActivity.getContext().getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = acquiredItemsPrefs.edit();
        editor.remove("adOpenBool");
        editor.putBoolean("adOpenBool", visible);
        editor.apply();
    }

    public void LoadKidOzInterstitial(final AppActivity owner) {
        // Clearing first means isInterstitialLoaded and showKidOzInterstitial report nothing while
        // the request is in flight, even if an older ad was still loaded.
        mInterstitialAd = null;


        Bundle bundle = new Bundle();
        bundle.putString("KidOz_Interstitial_Method", "onAdLoadRequest");
        firebaseAnalytics.a("KidOz_InterstitialEvent_AdLoadReq", bundle);

        Log.d(LOGTAG, "KIDOZ Inter LoadRequest");
        // The load uses owner, but every reload triggered from the callbacks and from
        // showKidOzInterstitial passes ClassActivity.
        InterstitialAd.load(owner, new InterstitialAdCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                mInterstitialAd = ad;

                Bundle bundle = new Bundle();
                bundle.putString("KidOz_Interstitial_Method", "onAdLoaded");
                firebaseAnalytics.a("KidOz_InterstitialEvent_onAdLoaded", bundle);
                Log.d(LOGTAG, "KIDOZ Inter onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(KidozError kidozError) {

                Bundle bundle = new Bundle();
                bundle.putString("KidOz_Interstitial_Method", "onAdFailedToLoad");
                firebaseAnalytics.a("KidOz_InterstitialEvent_AdLoadFail", bundle);

                // There is no retry here: mInterstitialAd stays null until showKidOzInterstitial
                // finds nothing loaded and requests again.
                Log.d(LOGTAG, "KIDOZ Inter onAdFailedToLoad" + kidozError.getErrorCode());
            }

            @Override
            public void onAdShown(InterstitialAd ad) {

                Bundle bundle = new Bundle();
                bundle.putString("KidOz_Interstitial_Method", "onAdShown");
                firebaseAnalytics.a("KidOz_InterstitialEvent_onAdShown", bundle);

                SharedPreferences preferencesAds =  Cocos2dxActivity.getContext().getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE);
                // CLASSNAME falls back to APPDELEGATE when it is absent, and that value goes into
                // the bundle of a second event.
                String getClassAds = preferencesAds.getString("CLASSNAME", "APPDELEGATE");
                Bundle bundle2 = new Bundle();
                bundle2.putString("ClassName", getClassAds);
                firebaseAnalytics.a("KidOzInter_ClassAd_Shown", bundle2);

                Log.d(LOGTAG, "KIDOZ Inter onAdShown");

                adOpenBool(true);
            }

            @Override
            public void onAdImpression() {
                Log.d(LOGTAG, "KIDOZ Inter onAdImpression");
            }

            @Override
            public void onAdClosed(InterstitialAd ad) {
                Bundle bundle = new Bundle();
                bundle.putString("KidOz_Interstitial_Method", "onAdClosed");
                firebaseAnalytics.a("KidOz_InterstitialEvent_onAdClosed", bundle);
                SharedPreferences preferencesAds =  Cocos2dxActivity.getContext().getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE);
                String getClassAds = preferencesAds.getString("CLASSNAME", "APPDELEGATE");
                Bundle bundle2 = new Bundle();
                bundle2.putString("ClassName", getClassAds);
                firebaseAnalytics.a("KidOzInter_ClassAd_Close", bundle2);
                Log.d(LOGTAG, "KIDOZ Inter onAdClosed");
                // adOpenBool goes false before the next load starts, and the reload then refills
                // mInterstitialAd for the following show.
                adOpenBool(false);
                LoadKidOzInterstitial(ClassActivity);
            }

            @Override
            public void onAdFailedToShow(KidozError kidozError) {

                Bundle bundle = new Bundle();
                bundle.putString("KidOz_Interstitial_Method", "onAdFailedToShow");
                firebaseAnalytics.a("KidOz_InterstitialEvent_AdShowFail", bundle);

                Log.d(LOGTAG, "KIDOZ Inter onAdFailedToShow" + kidozError.getErrorCode());
                // A failed show starts a new load, which first clears mInterstitialAd; adOpenBool
                // is not touched here.
                LoadKidOzInterstitial(ClassActivity);
            }
        });
    }

    public void LoadKidOzRewardedAd(final AppActivity owner) {

        mRewardedAd = null;

        Bundle bundle = new Bundle();
        bundle.putString("KidOz_Rewarded_Method", "onAdLoadRequest");
        firebaseAnalytics.a("KidOz_RewardedEvent_AdLoadReq", bundle);

        Log.d(LOGTAG, "KIDOZ Rewarded LoadRequest");
        RewardedAd.load(ClassActivity, new RewardedAdCallback() {
            @Override
            public void onRewardReceived() {
                Bundle bundle3 = new Bundle();
                bundle3.putString("KidOz_Rewarded_Method", "Reward Earned");
                firebaseAnalytics.a("KidOz_RewardedEvent_RewardEarned", bundle3);

                SharedPreferences acquiredItemsPrefs =  Cocos2dxActivity.getContext().getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = acquiredItemsPrefs.edit();
                editor.putBoolean("AllowApplovin", true);
                // commit writes synchronously, so this flag is stored before the callback returns,
                // unlike the apply used for adOpenBool.
                editor.commit();

                SharedPreferences preferencesAds =  Cocos2dxActivity.getContext().getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE);
                String getClassAds = preferencesAds.getString("CLASSNAME", "APPDELEGATE");
                Bundle bundle4 = new Bundle();
                bundle4.putString("ClassName", getClassAds);
                firebaseAnalytics.a("KidOzRewarded_ClassAd_RewardEarned", bundle4);
                Log.d(LOGTAG, "KIDOZ Rewarded onRewardReceived");
            }

            @Override
            public void onAdLoaded(RewardedAd ad) {
                mRewardedAd = ad;

                Bundle bundle = new Bundle();
                bundle.putString("KidOz_Rewarded_Method", "onAdLoaded");
                firebaseAnalytics.a("KidOz_RewardedEvent_onAdLoaded", bundle);

                Log.d(LOGTAG, "KIDOZ Rewarded onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(KidozError kidozError) {

                Bundle bundle = new Bundle();
                bundle.putString("KidOz_Rewarded_Method", "onAdFailedToLoad");
                firebaseAnalytics.a("KidOz_RewardedEvent_AdLoadFail", bundle);

                // As with the interstitial, there is no retry; mRewardedAd stays null until
                // showKidOzRewardedAd requests again.
                Log.d(LOGTAG, "KIDOZ Rewarded onAdFailedToLoad" + kidozError.getErrorCode());
            }

            @Override
            public void onAdShown(RewardedAd ad) {
                Bundle bundle = new Bundle();
                bundle.putString("KidOz_Rewarded_Method", "onAdShown");
                firebaseAnalytics.a("KidOz_RewardedEvent_onAdShown", bundle);

                SharedPreferences preferencesAds =  Cocos2dxActivity.getContext().getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE);
                String getClassAds = preferencesAds.getString("CLASSNAME", "APPDELEGATE");
                Bundle bundle2 = new Bundle();
                bundle2.putString("ClassName", getClassAds);
                firebaseAnalytics.a("KidOzRewarded_ClassAd_Shown", bundle2);

                Log.d(LOGTAG, "KIDOZ Rewarded onAdShown");


                adOpenBool(true);
            }

            @Override
            public void onAdImpression() {
            }

            @Override
            public void onAdClosed(RewardedAd ad) {
                Bundle bundle = new Bundle();
                bundle.putString("KidOz_Rewarded_Method", "onAdClosed");
                firebaseAnalytics.a("KidOz_RewardedEvent_onAdClosed", bundle);

                SharedPreferences preferencesAds =  Cocos2dxActivity.getContext().getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE);
                String getClassAds = preferencesAds.getString("CLASSNAME", "APPDELEGATE");
                Bundle bundle2 = new Bundle();
                bundle2.putString("ClassName", getClassAds);
                firebaseAnalytics.a("KidOzRewarded_ClassAd_Close", bundle2);

                Log.d(LOGTAG, "KIDOZ Rewarded onAdClosed");

                // The same order as the interstitial: the flag is released, then a new rewarded
                // load clears mRewardedAd and requests again.
                adOpenBool(false);
                LoadKidOzRewardedAd(ClassActivity);

            }

            @Override
            public void onAdFailedToShow(KidozError kidozError) {

                Bundle bundle = new Bundle();
                bundle.putString("KidOz_Rewarded_Method", "onAdFailedToShow");
                firebaseAnalytics.a("KidOz_RewardedEvent_AdShowFail", bundle);

                Log.d(LOGTAG, "KIDOZ Rewarded onAdFailedToShow" + kidozError.getErrorCode());
                // A failed show reloads the ad and leaves adOpenBool unchanged.
                LoadKidOzRewardedAd(ClassActivity);
            }
        });
    }

    public boolean isInterstitialLoaded() {
        // Reading the static field once into a local means the null check and isLoaded act on the
        // same object, even if a callback replaces mInterstitialAd in between.
        FullScreenAd interstitialAd = mInterstitialAd;
        if (interstitialAd != null && interstitialAd.isLoaded())
            return true;
        else
            return false;
    }

    public boolean isRewardedAdLoaded() {
        // The same single read as isInterstitialLoaded, applied to the rewarded ad.
        FullScreenAd rewardedAd = mRewardedAd;
        if (rewardedAd != null && rewardedAd.isLoaded())
            return true;
        else
            return false;
    }

    public void  showKidOzInterstitial(){
        // When nothing is loaded, this call shows nothing and only starts a load, so the caller
        // must call again later to show. For example, a call right after a close finds
        // mInterstitialAd null, because the reload in onAdClosed has cleared it.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            LoadKidOzInterstitial(ClassActivity);
        }
    }

    public void  showKidOzRewardedAd(){
        // Works like showKidOzInterstitial for the rewarded ad: it shows a loaded ad, and
        // otherwise only requests a load.
        if (mRewardedAd != null && mRewardedAd.isLoaded()) {
            mRewardedAd.show();
        } else {
            LoadKidOzRewardedAd(ClassActivity);
        }
    }
}
