// Stands for androidx.swiperefreshlayout.widget.SwipeRefreshLayout: a real (open) subclass, since Java
// callers name it; setCanChildScrollUpCallback is the real setOnChildScrollUpCallback.
package swipe

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

open class RefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs) {
    fun setCanChildScrollUpCallback(callback: OnChildScrollUpCallback?) {
        setOnChildScrollUpCallback(callback)
    }
}
