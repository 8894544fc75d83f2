package app.bridge

/** The connection state the network flow reports. */
enum class NetworkState {
    Available,
    Lost,
    Unavailable,
}
