// Stand-in for the KidOz SDK's rewarded ad (see FullScreenAd): an ad watched until it is closed
// gives the reward before it reports the close.
package com.kidoz.sdk.api.ads.fullscreen.rewarded;

import android.app.Activity;

import com.kidoz.sdk.api.ads.fullscreen.FullScreenAd;

public class RewardedAd extends FullScreenAd {
    private RewardedAd(Activity activity, RewardedAdCallback callback) {
        super(activity, callback);
    }

    public static void load(Activity activity, RewardedAdCallback callback) {
        new RewardedAd(activity, callback).load();
    }

    @Override
    protected void onClosed() {
        ((RewardedAdCallback) callback).onRewardReceived();
        super.onClosed();
    }
}
