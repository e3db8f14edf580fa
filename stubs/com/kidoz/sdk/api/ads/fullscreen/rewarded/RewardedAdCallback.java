// Stand-in for the KidOz SDK's rewarded ad callback.
package com.kidoz.sdk.api.ads.fullscreen.rewarded;

import com.kidoz.sdk.api.ads.fullscreen.FullScreenAd;

public interface RewardedAdCallback extends FullScreenAd.Callback<RewardedAd> {
    void onRewardReceived();
}
