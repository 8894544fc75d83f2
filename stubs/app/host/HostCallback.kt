// Stand-in for the callback an unidentified library host runs (DispatchRunnable case 12).
package app.host

fun interface HostCallback {
    fun onHost(host: HostHandle)
}
