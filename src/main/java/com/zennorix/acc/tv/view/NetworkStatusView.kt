/*
 * Shows an icon for the current network connection and redraws it whenever the system broadcasts a
 * connectivity change or a Wi-Fi signal-strength change while the view is attached. Attaching
 * registers two receivers and draws once, and detaching unregisters both, so the two callbacks
 * must stay paired. Both receivers lead into one routine that picks a drawable: Wi-Fi bars by
 * signal level, an Ethernet icon, or a no-network icon. From API 23 it reads the active network's
 * capabilities, and below that it reads the type of the active NetworkInfo.
 */
package com.zennorix.acc.tv.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.zennorix.acc.tv.R

class NetworkStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val TAG = "NetworkStatusView"

    /**
     * The broadcast's extras are ignored, and the state is read again from the system services, so
     * any connectivity broadcast simply triggers a full redraw.
     */
    private val networkReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            updateNetworkStatus()
        }
    }

    /**
     * RSSI broadcasts let the bar icon move between signal levels even when the connection itself
     * does not change.
     */
    private val wifiReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            updateNetworkStatus()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val filter = IntentFilter().apply {
            addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        }
        // Registered on the view's own context; unregistering in onDetachedFromWindow must use
        // this same context or the receiver stays registered.
        context.registerReceiver(networkReceiver, filter)

        val wifiFilter = IntentFilter().apply {
            addAction(WifiManager.RSSI_CHANGED_ACTION)
        }
        context.registerReceiver(wifiReceiver, wifiFilter)

        // Initial update
        updateNetworkStatus()
    }

    private fun updateNetworkStatus() {
        // Both managers are looked up again on every update and not cached in fields.
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

        // Capabilities exist only from API 23, so older devices take the NetworkInfo branch
        // further down, which maps to the same icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = connectivityManager.activeNetwork
            val capabilities = connectivityManager.getNetworkCapabilities(network)

            // A null result means no active network or no capabilities for it, which shows the
            // no-network icon.
            if (capabilities != null) {
                // Wi-Fi is tested before Ethernet, so a network that reports both transports shows
                // Wi-Fi bars.
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    val wifiInfo = wifiManager.connectionInfo
                    // With 3 levels the result is 0, 1 or 2. Level 2 picks signal_2, level 1 picks
                    // signal_1, and level 0 or any other value falls through to signal_0.
                    val signalStrength = WifiManager.calculateSignalLevel(wifiInfo.rssi, 3)

                    when (signalStrength) {
                        2 -> setImageResource(R.drawable.ic_wifi_signal_2)
                        1 -> setImageResource(R.drawable.ic_wifi_signal_1)
                        else -> setImageResource(R.drawable.ic_wifi_signal_0)
                    }
                } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    setImageResource(R.drawable.ic_ethernet)
                } else {
                    // Any other transport, such as cellular, still counts as no network for this
                    // icon.
                    setImageResource(R.drawable.ic_no_network)
                }
            } else {
                setImageResource(R.drawable.ic_no_network)
            }
        } else {
            val networkInfo = connectivityManager.activeNetworkInfo
            // A network that exists but is not yet connected shows the no-network icon.
            if (networkInfo != null && networkInfo.isConnected) {
                when (networkInfo.type) {
                    ConnectivityManager.TYPE_WIFI -> {
                        val wifiInfo = wifiManager.connectionInfo
                        val signalStrength = WifiManager.calculateSignalLevel(wifiInfo.rssi, 3)

                        when (signalStrength) {
                            2 -> setImageResource(R.drawable.ic_wifi_signal_2)
                            1 -> setImageResource(R.drawable.ic_wifi_signal_1)
                            else -> setImageResource(R.drawable.ic_wifi_signal_0)
                        }
                    }
                    ConnectivityManager.TYPE_ETHERNET -> {
                        setImageResource(R.drawable.ic_ethernet)
                    }
                    else -> {
                        setImageResource(R.drawable.ic_no_network)
                    }
                }
            } else {
                setImageResource(R.drawable.ic_no_network)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Both receivers were registered on this context on attach, so they stop driving a
        // detached view until it is attached again.
        context.unregisterReceiver(networkReceiver)
        context.unregisterReceiver(wifiReceiver)
    }
}
