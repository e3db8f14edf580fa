// Stand-in for the KidOz SDK: initialize fails when the device is offline or an id is empty, and
// ads load only once it has succeeded.
package com.kidoz.sdk.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

public final class Kidoz {
    private static final String TAG = "Kidoz";
    private static boolean sInitialised;

    private Kidoz() {}

    public static void initialize(Context context, String publisherId, String securityToken, SDKInitializationListener listener) {
        boolean online = isOnline(context);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(publisherId) || TextUtils.isEmpty(securityToken)) {
                fail(listener, "publisher id and security token are needed");
            } else if (!online) {
                fail(listener, "no network");
            } else {
                sInitialised = true;
                Log.i(TAG, "SDK initialised");
                listener.onInitSuccess();
            }
        });
    }

    private static void fail(SDKInitializationListener listener, String errorMessage) {
        Log.w(TAG, "SDK not initialised: " + errorMessage);
        listener.onInitError(errorMessage);
    }

    public static boolean isInitialised() {
        return sInitialised;
    }

    public static boolean isOnline(Context context) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
