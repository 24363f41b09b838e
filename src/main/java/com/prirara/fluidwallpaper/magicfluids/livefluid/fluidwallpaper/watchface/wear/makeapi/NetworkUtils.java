/*
 * Reports whether the active network travels over Wi-Fi or cellular. It checks the transport type
 * only, not whether the internet can actually be reached.
 */
package com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.makeapi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public class NetworkUtils {
    // Method to check internet connectivity
    public static boolean isConnectingToInternet(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service falls through to false.
        if (connectivityManager != null) {
            Network network = connectivityManager.getActiveNetwork();
            // With no active network the capabilities come back null, which gives false.
            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
            // Other transports, such as Ethernet, count as not connected.
            return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR));
        }
        return false;
    }
}
