package app.network

import android.net.ConnectivityManager

/** Holds the ConnectivityManager the network flow watches (MainActivity.serviceHolder). */
class ServiceHolder(val service: ConnectivityManager?)
