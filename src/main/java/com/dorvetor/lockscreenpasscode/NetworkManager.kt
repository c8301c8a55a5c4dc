/*
 * Tracks whether the device has a Wi-Fi, cellular or Ethernet connection and publishes the answer
 * as a Boolean StateFlow. The flow starts from one call to isNetworkAvailable. The init block then
 * registers a single ConnectivityManager callback that overwrites it. On API 24 and later this
 * callback follows the system default network. Below that level it listens for any network that
 * carries one of the three transports. NetworkReceiver gives a broadcast path into the same check.
 */
package com.dorvetor.lockscreenpasscode

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.util.Log

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class NetworkManager(context: Context) {

    val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Property initializers run top to bottom, so connectivityManager must stay declared above
     * this line, because isNetworkAvailable reads it during this initializer.
     */
    val networkState: MutableStateFlow<Boolean> = MutableStateFlow(isNetworkAvailable())
    val networkStateFlow: StateFlow<Boolean> = networkState.asStateFlow()

    var networkCallback: ConnectivityManager.NetworkCallback? = null

    class NetworkReceiver(private val networkManager: NetworkManager) : BroadcastReceiver() {

        /**
         * The intent's contents are ignored and the state is recomputed from the active network,
         * so every broadcast gives the same result as a fresh query.
         */
        override fun onReceive(context: Context, intent: Intent) {
            // Truyền trạng thái mạng hiện tại lên StateFlow
            networkManager.networkState.value = networkManager.isNetworkAvailable()
        }
    }

    init {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            networkCallback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    Log.d("NetworkManager", "Mạng đã kết nối")
                    // StateFlow emits only on change, so repeated onAvailable calls for an
                    // already-true state do not notify collectors again.
                    networkState.value = true
                }

                // onLost sets false even if another matching network is still up. The
                // request-based callback below checks the state again instead.
                override fun onLost(network: Network) {
                    Log.d("NetworkManager", "Mạng bị mất")
                    networkState.value = false
                }
            }

            connectivityManager.registerDefaultNetworkCallback(networkCallback!!)
        } else {
            networkCallback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    Log.d("NetworkManager", "Mạng đã kết nối")
                    networkState.value = true
                }

                override fun onLost(network: Network) {
                    Log.d("NetworkManager", "Mạng bị mất")
                    // Another matching network may still be up, so the state is checked again.
                    networkState.value = isNetworkAvailable()
                }
            }

            // Transports added to one request are alternatives, so a network matches if it has any
            // one of Wi-Fi, cellular or Ethernet.
            val networkRequest = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
                .build()

            connectivityManager.registerNetworkCallback(networkRequest, networkCallback!!)
        }
    }

    fun isNetworkAvailable(): Boolean {
        // No active network, or no capabilities for it, gives false. Capabilities can be missing
        // if the network goes away between the two calls.
        val network = connectivityManager.activeNetwork ?: return false
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        // Only the transport is checked, not whether internet access was validated, so a Wi-Fi
        // network without an internet route still returns true.
        return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
               networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
               networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }

}
