/*
 * Answers three connectivity questions: whether the active network offers internet, whether a
 * request to an ad host returns content, and whether an HTTP proxy is configured. NetworkListener
 * wraps a connectivity broadcast receiver and reports each change to a callback as connected or
 * disconnected, using the same isNetworkConnected test. register can be called again safely,
 * because it first drops any earlier receiver.
 */
package com.galtano.bqsdk.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Proxy;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class NetworkUtils {
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = cm.getActiveNetwork();
        // With no active network the method returns false without querying capabilities.
        if (network == null) {
            return false; // No active network
        }

        NetworkCapabilities nc = cm.getNetworkCapabilities(network);
        // A network counts only if it advertises internet capability. nc can be null if the
        // network disappears between the two calls.
        return nc != null && nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
    /**
     * Makes a real HTTPS request with 5000 ms connect and read timeouts, so it blocks the caller
     * and cannot run on the Android main thread.
     */
    public static boolean checkProxyBlockAds() {
        // Treated as blocked unless the ad host answers with content
        boolean blockAds = true;
        HttpURLConnection connection = null;
        try {
            URL url = new URL("https://ad.doubleclick.net");
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.connect();

            String contentLength = connection.getHeaderField("Content-Length");
            // An explicit Content-Length of 0 counts as blocked. A non-numeric header throws
            // NumberFormatException out of the method, since only IOException is caught.
            if (contentLength != null && Integer.parseInt(contentLength) == 0) {
                return true;
            }

            // Reading a single byte is enough to tell whether content arrived. End of stream, or
            // any IOException such as an error status from getInputStream, leaves blockAds true.
            if (connection.getInputStream().read() != -1) {
                blockAds = false;
            }

        } catch (IOException e) {
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return blockAds;
    }

    /**
     * Java system properties take precedence over android.net.Proxy. The property port is kept
     * only when the property host is also set. For example, a host property with no port property
     * leaves the port at -1, so the method returns false.
     */
    public static boolean isProxyEnabled(Context context) {
        String proxyAddress = null;
        int proxyPort = -1;

        String systemProxyAddress = System.getProperty("http.proxyHost");
        String systemProxyPort = System.getProperty("http.proxyPort");

        if (systemProxyPort != null) {
            // A non-numeric port property makes parseInt throw NumberFormatException.
            proxyPort = Integer.parseInt(systemProxyPort);
        }

        if (systemProxyAddress != null) {
            proxyAddress = systemProxyAddress;
        } else {
            proxyAddress = Proxy.getHost(context);
            proxyPort = Proxy.getPort(context);
        }

        return proxyAddress != null && !proxyAddress.isEmpty() && proxyPort != -1;
    }
    public static class NetworkListener {

        private Context context;
        private NetworkChangeListener networkChangeListener;
        private BroadcastReceiver networkReceiver;

        public NetworkListener(Context context, NetworkChangeListener listener) {
            this.context = context;
            this.networkChangeListener = listener;
        }

        public void register() {
            // Unregistering first means a second register call replaces the receiver instead of
            // leaving two attached.
            unregister();
            networkReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (isNetworkConnected(context)) {
                        networkChangeListener.onNetworkConnected();
                    } else {
                        networkChangeListener.onNetworkDisconnected();
                    }
                }
            };
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            context.registerReceiver(networkReceiver, filter);
        }

        public void unregister() {
            if (networkReceiver != null) {
                // Setting the field to null makes a repeated unregister a no-op, so the receiver
                // is never unregistered twice.
                context.unregisterReceiver(networkReceiver);
                networkReceiver = null;
            }
        }

        public interface NetworkChangeListener {
            void onNetworkConnected();
            void onNetworkDisconnected();
        }
    }
}
