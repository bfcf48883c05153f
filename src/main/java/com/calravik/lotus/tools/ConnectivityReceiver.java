/*
 * Turns connectivity broadcasts into callbacks. A static list holds listeners, and onReceive reads
 * the active network once through isConnected, then passes that same boolean to each listener. A
 * listener stays in the list, strongly held, until it is unregistered.
 */
package com.calravik.lotus.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered in code for CONNECTIVITY_CHANGE; tells every registered listener whether the device
 * is online now.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    public interface ConnectivityListener {
        void onConnectivityChanged(boolean isConnected);
    }

    /**
     * Static, so every receiver instance notifies the same listeners.
     */
    private static final List<ConnectivityListener> listeners = new ArrayList<>();

    /**
     * Duplicates are detected with equals, so one listener is called at most once per broadcast.
     */
    public static void register(ConnectivityListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void unregister(ConnectivityListener listener) {
        listeners.remove(listener);
    }

    @SuppressWarnings("deprecation")
    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network (null) counts as offline.
        return info != null && info.isConnected();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean connected = isConnected(context);
        // Iterates a copy, so a listener may unregister itself or others during the callback
        // without a ConcurrentModificationException.
        for (ConnectivityListener listener : new ArrayList<>(listeners)) {
            listener.onConnectivityChanged(connected);
        }
    }
}
