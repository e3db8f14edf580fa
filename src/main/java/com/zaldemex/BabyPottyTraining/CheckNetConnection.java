/*
 * Offers two connectivity checks: a static socket probe that needs no setup, and an instance check
 * through the system connectivity service that needs getInstance to have stored a context first.
 */
package com.zaldemex.BabyPottyTraining;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;

public class CheckNetConnection {
    /**
     * Static and shared by all callers: isOnline writes it on success and returns its last value
     * when the check throws.
     */
    public static boolean connected;

    static Context context;
    NetworkInfo wifiInfo, mobileInfo;
    ConnectivityManager connectivityManager;
    public static ProgressDialog loading;
    private static CheckNetConnection instance = new CheckNetConnection();

    public static boolean checkInternet(Context context) {
        try {
            Socket sock = new Socket();
            // The host comes from the checkInternet.host system property when it is set. The
            // connect times out after 1500 ms, and any IOException, timeout included, yields
            // false.
            SocketAddress socketAddress = new InetSocketAddress(System.getProperty("checkInternet.host", "8.8.8.8"), 53);

            sock.connect(socketAddress, 1500);
            sock.close();

            Log.d("PackageName", "Internet active");
            return true;
        } catch (IOException e) {
            Log.d("PackageName", "Internet not active");
            return false;
        }
    }
    /**
     * Every call replaces the shared context with the application context of ctx and returns the
     * same single instance.
     */
    public static CheckNetConnection getInstance(Context ctx) {
        context = ctx.getApplicationContext();
        return instance;
    }

    public boolean isOnline() {
        try {
            connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);


            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            connected = (activeNetwork != null
                    && activeNetwork.isAvailable()
                    && activeNetwork.isConnected());

            return connected;

        } catch (Exception e) {
            System.out.println("CheckConnectivity Exception: " + e.getMessage());
            Log.v("connectivity", e.toString());
        }


        // Reached only after an exception, for example when getInstance was never called and
        // context is null; the value from the last successful check is returned, false if none
        // ran.
        return connected;
    }
}
