// Stands for androidx.lifecycle.LiveData.observe(owner, observer) under its R8 name e (WebActions).
package app.webview

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T> LiveData<T>.e(owner: LifecycleOwner, observer: Observer<in T>) {
    observe(owner, observer)
}
