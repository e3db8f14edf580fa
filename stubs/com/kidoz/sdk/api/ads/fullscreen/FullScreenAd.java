// Stand-in for the KidOz SDK's full-screen ad: loads when the SDK is initialised and the device is
// online; show() puts a plain dialog on the activity it was loaded for, and closing the dialog
// closes the ad.
package com.kidoz.sdk.api.ads.fullscreen;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import com.kidoz.sdk.api.Kidoz;
import com.kidoz.sdk.api.general.KidozError;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class FullScreenAd {
    /** What the interstitial and rewarded callbacks have in common. */
    public interface Callback<T extends FullScreenAd> {
        void onAdLoaded(T ad);

        void onAdFailedToLoad(KidozError kidozError);

        void onAdShown(T ad);

        void onAdImpression();

        void onAdClosed(T ad);

        void onAdFailedToShow(KidozError kidozError);
    }

    private final Activity activity;
    protected final Callback callback;
    private boolean loaded;

    protected FullScreenAd(Activity activity, Callback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    protected void load() {
        boolean online = Kidoz.isOnline(activity);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!Kidoz.isInitialised()) {
                callback.onAdFailedToLoad(new KidozError(KidozError.NOT_INITIALISED));
            } else if (!online) {
                callback.onAdFailedToLoad(new KidozError(KidozError.NO_NETWORK));
            } else {
                loaded = true;
                callback.onAdLoaded(this);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded || activity.isFinishing() || activity.isDestroyed()) {
            callback.onAdFailedToShow(new KidozError(KidozError.CANNOT_SHOW));
            return;
        }
        loaded = false;
        new AlertDialog.Builder(activity)
                .setMessage(getClass().getSimpleName())
                .setOnDismissListener(dialog -> onClosed())
                .show();
        callback.onAdShown(this);
        callback.onAdImpression();
    }

    protected void onClosed() {
        callback.onAdClosed(this);
    }
}
