// Binding: androidx.lifecycle.q_2 is androidx.lifecycle.Lifecycle; its a(observer) is addObserver.
package androidx.lifecycle

typealias q_2 = Lifecycle

fun Lifecycle.a(observer: LifecycleObserver) = addObserver(observer)
