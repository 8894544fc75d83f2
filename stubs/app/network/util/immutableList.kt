// Stands for OkHttp's okhttp3.internal.immutableListOf.
package app.network.util

fun <T> immutableList(vararg elements: T): List<T> = okhttp3.internal.immutableListOf(*elements)
