/*
 * Decides whether ads can load by asking ConnectivityManager for the active network through the
 * application context that AppController stores in onCreate, so it needs that to have run;
 * isAvailable is the same check under another name.
 */
package com.lorbelor.qubilivetvapp.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Whether ads and links can be reached: whether the device has a connected network. */
public final class AdAvailability {
    private AdAvailability() {
    }

    public static boolean isAvailable() {
        return isNetworkAvailable();
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) AppController.context().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // With no active network the manager returns null, which counts as unavailable instead of
        // throwing.
        return network != null && network.isConnected();
    }
}
