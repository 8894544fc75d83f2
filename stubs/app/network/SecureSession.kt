// Stands for okhttp3.Handshake, the TLS session's parameters. Its constructor is internal to
// OkHttp, so SecureSession(...) is a function that builds one through Handshake.get (its lists
// typed with nullable elements only so that it does not clash with that constructor).
package app.network

import java.security.cert.Certificate

typealias SecureSession = okhttp3.Handshake

fun SecureSession(
    tlsVersion: okhttp3.TlsVersion,
    cipherSuite: okhttp3.CipherSuite,
    localCertificates: List<Certificate?>,
    peerCertificates: () -> List<Certificate?>,
): okhttp3.Handshake = okhttp3.Handshake.get(tlsVersion, cipherSuite, peerCertificates().filterNotNull(), localCertificates.filterNotNull())
