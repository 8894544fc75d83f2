// Stand-in for compose-runtime's internal RememberEventDispatcher (slot removal callbacks).
package widgets

class RememberTracker {
    @JvmField var pendingCallbacks: Any? = null
    fun forget(value: Any?) {}
}
