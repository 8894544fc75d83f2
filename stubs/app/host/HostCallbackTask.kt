// Stand-in for the task that runs a HostCallback on its host's executor (DispatchRunnable case 12).
package app.host

class HostCallbackTask(@JvmField val callback: HostCallback, @JvmField val host: HostHandle) : Runnable {
    override fun run() {
        callback.onHost(host)
    }
}
