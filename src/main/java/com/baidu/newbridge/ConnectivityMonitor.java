/*
 * Keeps a cached connected flag for the application context and listens for connectivity
 * broadcasts only between onStart and onStop. registerReceiver first seeds isConnected by asking
 * ConnectivityManager, then registers a ConnectivityReceiver that later rereads the state and
 * calls the listener when the flag flips. Both register and unregister check isReceiverRegistered,
 * so repeated lifecycle calls do nothing.
 */
package com.baidu.newbridge;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.ConnectivityMonitor.ConnectivityListener;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.util.Preconditions;

/**
 * Tracks whether the device is connected through a connectivity broadcast receiver and reports
 * changes to its listener while started.
 */
public final class ConnectivityMonitor implements LifecycleListener {
    public Context appContext;
    public boolean isConnected;
    public boolean isReceiverRegistered;
    public BroadcastReceiver receiver;
    public ConnectivityListener callback;

    public ConnectivityMonitor(@NonNull Context context,
                        @NonNull ConnectivityListener callback) {
        this.receiver = new ConnectivityReceiver(this);
        // The receiver is registered and unregistered on this one context, so both calls must keep
        // using it.
        this.appContext = context.getApplicationContext();
        this.callback = callback;
    }

    @SuppressLint("MissingPermission")
    public boolean isNetworkConnected(@NonNull Context context) {
        ConnectivityManager cm =
                Preconditions.checkNotNull(
                        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        // Starts as true so that a RuntimeException from the manager leaves the result as
        // connected.
        boolean connected = true;
        try {
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            // No active network gives a null NetworkInfo, which counts as disconnected.
            connected = networkInfo != null && networkInfo.isConnected();
        } catch (RuntimeException e) {
            // The network state can't be read; treat the device as connected.
        }
        return connected;
    }

    public final void registerReceiver() {
        if (isReceiverRegistered) {
            return;
        }

        // Initialize isConnected.
        isConnected = isNetworkConnected(appContext);

        try {
            appContext.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            // Set only once registration succeeds; after a SecurityException the flag stays false
            // and the next onStart tries again.
            isReceiverRegistered = true;
        } catch (SecurityException e) {
            // Registration was refused; stay unregistered.
        }
    }

    public final void unregisterReceiver() {
        if (!isReceiverRegistered) {
            return;
        }

        appContext.unregisterReceiver(receiver);
        // Clearing the flag lets a later onStart register again; isConnected keeps its last value
        // until that call seeds it afresh.
        isReceiverRegistered = false;
    }

    @Override
    public void onStart() {
        registerReceiver();
    }

    @Override
    public void onStop() {
        unregisterReceiver();
    }

    @Override
    public void onDestroy() {
        // Do nothing.
    }

}
