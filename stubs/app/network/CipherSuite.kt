// Stands for okhttp3.CipherSuite (CipherSuite.forJavaName is its companion's).
package app.network

typealias CipherSuite = okhttp3.CipherSuite
