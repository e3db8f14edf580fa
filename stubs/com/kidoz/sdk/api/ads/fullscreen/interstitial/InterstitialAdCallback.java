// Stand-in for the KidOz SDK's interstitial callback.
package com.kidoz.sdk.api.ads.fullscreen.interstitial;

import com.kidoz.sdk.api.ads.fullscreen.FullScreenAd;

public interface InterstitialAdCallback extends FullScreenAd.Callback<InterstitialAd> {
}
