/*
 * Handles connectivity broadcasts by rereading the network state into the shared monitor's
 * isConnected field. It calls the monitor's listener only when that value changes.
 */
package com.baidu.newbridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;

/** Updates the monitor's connection state on connectivity broadcasts and notifies its listener of changes. */
public class ConnectivityReceiver extends BroadcastReceiver {
    public final ConnectivityMonitor monitor;

    public ConnectivityReceiver(ConnectivityMonitor connectivityMonitor) {
        this.monitor = connectivityMonitor;
    }

    @Override
    public void onReceive(@NonNull Context context, Intent intent) {
        // The old value is captured before it is overwritten: true then false calls the listener
        // with false, while true then true calls nothing.
        boolean wasConnected = monitor.isConnected;
        monitor.isConnected = monitor.isNetworkConnected(context);
        if (wasConnected != monitor.isConnected) {
            if (Log.isLoggable("ConnectivityMonitor", Log.DEBUG)) {
                new StringBuilder().append("connectivity changed, isConnected: ").append(monitor
                        .isConnected);
            }
            monitor.callback.onConnectivityChanged(monitor.isConnected);
        }
    }
}
