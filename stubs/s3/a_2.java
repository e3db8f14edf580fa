// Stand-in for the Google Mobile Ads app-open ad: a load fails when the device has no active
// network, else it gives an ad; d(activity) shows a plain dialog on the activity and reports its
// dismissal, and with no activity the show fails.
package s3;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import q3.f_2;
import q3.l_2;
import q3.m_2;

public class a_2 {
    /** Error codes as the ads SDK gives them. */
    private static final int ERROR_CODE_NETWORK_ERROR = 2;
    private static final int ERROR_CODE_APP_NOT_FOREGROUND = 3;

    private l_2 callback;

    public abstract static class a_3 {
        public void a(m_2 loadAdError) {}

        public void b(a_2 ad) {}
    }

    public static void b(Context context, String adUnitId, f_2 request, int orientation, a_3 loadCallback) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        boolean online = network != null && network.isConnected();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (online) {
                loadCallback.b(new a_2());
            } else {
                loadCallback.a(new m_2(ERROR_CODE_NETWORK_ERROR));
            }
        });
    }

    public void c(l_2 fullScreenContentCallback) {
        callback = fullScreenContentCallback;
    }

    public void d(Activity activity) {
        if (activity == null) {
            callback.c(new q3.a_2(ERROR_CODE_APP_NOT_FOREGROUND));
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage("App open ad")
                .setOnDismissListener(dialog -> callback.b())
                .show();
        callback.e();
    }
}
