// Stands for OkHttp's TlsVersion.forJavaName.
package app.webview3

fun tlsVersionForJavaName(javaName: String): okhttp3.TlsVersion = okhttp3.TlsVersion.forJavaName(javaName)
