/*
 * Turns a finished TLS session into an OkHttp Handshake record, and reports an add-on's active
 * state to the native bridge and to the web page's console. handshake reads the cipher suite,
 * protocol and certificates from the session. notifyAddOnStatus builds a small JSON object and
 * posts its tasks to the activity's UI thread.
 */
package app.webview3

import app.bridge.NativeActionTask
import app.bridge.NativeBridge
import okhttp3.internal.immutableListOf
import org.json.JSONObject
import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession
import okhttp3.Handshake
import okhttp3.TlsVersion

fun handshake(session: SSLSession): Handshake {
    val cipherSuiteString = session.cipherSuite ?: throw IllegalStateException("cipherSuite == null")

    // These names mean no cipher suite was agreed, so they fail with IOException instead of being
    // mapped.
    if (cipherSuiteString == "TLS_NULL_WITH_NULL_NULL" ||
        cipherSuiteString == "SSL_NULL_WITH_NULL_NULL"
    ) {
        throw IOException("cipherSuite == $cipherSuiteString")
    }

    val cipherSuite = okhttp3.CipherSuite.forJavaName(cipherSuiteString)

    val tlsVersionString = session.protocol ?: throw IllegalStateException("tlsVersion == null")

    if (tlsVersionString == "NONE") {
        throw IOException("tlsVersion == NONE")
    }

    val tlsVersion = TlsVersion.forJavaName(tlsVersionString)
    // A peer that was not verified throws here and is recorded as an empty list, as is a null
    // array.
    val peerCertificatesCopy = try {
        session.peerCertificates?.let { immutableListOf(*it) } ?: emptyList()
    } catch (_: SSLPeerUnverifiedException) {
        emptyList()
    }
    val localCertificatesCopy = session.localCertificates?.let { immutableListOf(*it) } ?: emptyList()
    return Handshake.get(tlsVersion, cipherSuite, peerCertificatesCopy, localCertificatesCopy)
}

fun notifyAddOnStatus(dataManager: NativeBridge, addOnName: String, status: Boolean) {
    var statusText = "InActive"
    val addOnStatusObject = JSONObject()
    addOnStatusObject.put("addOnName", addOnName)
    if (status) {
        statusText = "Active"
    }

    addOnStatusObject.put("status", statusText)

    // This fallback payload is sent only if serializing the object throws.
    var jsonAsString = "{\"type\":\"RESPONSE_EXCEPTION\"}"

    try {
        jsonAsString = addOnStatusObject.toString()
    } catch (_: java.lang.Exception) {

    }
    dataManager.activity.runOnUiThread(NativeActionTask(dataManager, jsonAsString, 15))

    val addOnStatusLogInJS = "javascript:console.log($addOnStatusObject);"
    // The console echo is queued only while a WebView exists, but the status task above is queued
    // in every case.
    if (dataManager.webViewHolder.getWebView() != null) {
        dataManager.activity.runOnUiThread(NativeActionTask(dataManager, addOnStatusLogInJS, 14))
    }
}
