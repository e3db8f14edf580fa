// Stand-in for the KidOz SDK's interstitial ad (see FullScreenAd).
package com.kidoz.sdk.api.ads.fullscreen.interstitial;

import android.app.Activity;

import com.kidoz.sdk.api.ads.fullscreen.FullScreenAd;

public class InterstitialAd extends FullScreenAd {
    private InterstitialAd(Activity activity, InterstitialAdCallback callback) {
        super(activity, callback);
    }

    public static void load(Activity activity, InterstitialAdCallback callback) {
        new InterstitialAd(activity, callback).load();
    }
}
