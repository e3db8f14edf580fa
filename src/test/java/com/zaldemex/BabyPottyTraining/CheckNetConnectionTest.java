/*
 * Covers the two connectivity probes. checkInternet is pointed at a host through the
 * checkInternet.host system property and is expected to dial port 53; isOnline follows the active
 * network that Robolectric reports.
 */
package com.zaldemex.BabyPottyTraining;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CheckNetConnectionTest {
    /**
     * System properties are process-wide, so the host is cleared after each test; otherwise it
     * would redirect checkInternet in later tests.
     */
    @After
    public void clearHost() {
        System.clearProperty("checkInternet.host");
    }

    @Test
    public void checkInternetDialsTheConfiguredHostOnPort53() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A listener on local port 53 stands in for a reachable server, and closing it at the end
        // of the block frees the port again.
        try (ServerSocket dns = new ServerSocket(53, 1, InetAddress.getByName("127.0.0.1"))) {
            System.setProperty("checkInternet.host", "127.0.0.1");
            assertTrue(CheckNetConnection.checkInternet(context));
        }
        System.setProperty("checkInternet.host", "127.0.0.9");
        assertFalse(CheckNetConnection.checkInternet(context));
    }

    @Test
    public void isOnlineFollowsTheActiveNetwork() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(CheckNetConnection.getInstance(context).isOnline());
        // Once goOffline has cleared the active network, isOnline must be false, whatever the
        // first call returned.
        App.goOffline();
        assertFalse(CheckNetConnection.getInstance(context).isOnline());
    }
}
