/*
 * Checks a permission together with its app op, and wraps okio sources, sinks, sockets and input
 * streams into the app's buffered or timed I/O types. checkPermissionAndOp first asks the Context
 * about the runtime permission, then maps it to an app op and asks AppOpsManager, giving
 * PackageManager.PERMISSION_DENIED, PERMISSION_GRANTED, or -2 when the permission holds but the op
 * is not allowed. Each socket helper builds one SocketTimeout per call and passes that same object
 * to both wrapper layers it creates.
 */
package app.webview3

import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Build
import android.os.Process
import app.compat.AttributionTagUtils
import app.io.InputSource
import app.io.OutputSink
import app.io.internal.SocketTimeout
import java.io.IOException
import java.io.InputStream
import java.net.Socket
import java.util.Objects
import okio.Sink
import okio.Source
import okio.BufferedSink
import okio.BufferedSource
import okio.buffer

object NetPermissionUtils {

    /**
     * Check both Android platform *and* app op for a permission
     */
    fun checkPermissionAndOp(
        context: Context, permission: String, pid: Int, uid: Int, packageName: String?
    ): Int {
        if (context.checkPermission(permission, pid, uid) == PackageManager.PERMISSION_DENIED) {
            return PackageManager.PERMISSION_DENIED
        }

        // A permission with no matching app op is decided by the platform check alone.
        val appOpStr = AppOpsManager.permissionToOp(permission) ?: return PackageManager.PERMISSION_GRANTED
        var packageNameToUse = packageName
        if (packageNameToUse == null) {
            // With no package given, the first package registered for the uid is used; a uid with
            // no packages is denied.
            val packages = context.getPackageManager().getPackagesForUid(uid)
            if (packages == null || packages.size <= 0) {
                return PackageManager.PERMISSION_DENIED
            }
            packageNameToUse = packages[0]
        }

        // Only a check on this app's own uid and package name, on SDK 29 or later, takes the
        // checkOpNoThrow path; any other caller, or an older SDK, uses noteProxyOpNoThrow, which
        // also records the op.
        val appOpsMode = if (Process.myUid() == uid && Objects.equals(
                context.getPackageName(),
                packageNameToUse
            )
        ) {
            if (Build.VERSION.SDK_INT >= 29) {
                val appOpsManager = context.getSystemService(
                    AppOpsManager::class.java
                )

                // A missing AppOpsManager counts as MODE_IGNORED, so the result becomes -2; when
                // this first check is MODE_ALLOWED, a second check against uid with the
                // AttributionTagUtils value decides.
                var appOpsMode = appOpsManager?.checkOpNoThrow(
                    appOpStr, Binder.getCallingUid(), packageNameToUse!!
                ) ?: AppOpsManager.MODE_IGNORED
                if (appOpsMode == AppOpsManager.MODE_ALLOWED) {
                    val attributionTag = AttributionTagUtils.get(context)
                    appOpsMode = appOpsManager?.checkOpNoThrow(appOpStr, uid, attributionTag!!) ?: AppOpsManager.MODE_IGNORED
                }
                appOpsMode
            } else {
                val appOpsManager = context.getSystemService(
                    AppOpsManager::class.java
                )

                appOpsManager!!.noteProxyOpNoThrow(appOpStr, packageNameToUse!!)
            }
        } else {
            val appOpsManager = context.getSystemService(
                AppOpsManager::class.java
            )

            appOpsManager!!.noteProxyOpNoThrow(appOpStr, packageNameToUse!!)
        }
        if (appOpsMode != AppOpsManager.MODE_ALLOWED) {
            // Permission granted, but the app op was denied
            return -2
        }

        return PackageManager.PERMISSION_GRANTED
    }

    /**
     * Same as checkPermissionAndOp, but auto filling pid, uid and packageName
     */
    fun checkSelfPermissionAndOp(context: Context, permission: String): Int {
        return checkPermissionAndOp(
            context, permission, Process.myPid(), Process.myUid(), context.packageName
        )
    }

    fun Source.asSource(): BufferedSource = buffer()

    fun Sink.asSink(): BufferedSink = buffer()

    /**
     * Returns a sink that writes to this socket's output stream, with timeouts
     * backed by this socket.
     */
    @Throws(IOException::class)
    fun Socket.createSocketSinks(): OutputSink {
        val timeout = SocketTimeout(this)
        val sink = OutputSink(1, outputStream, timeout)
        return OutputSink(0, timeout, sink)
    }

    /**
     * Returns a source that reads from this stream.
     */
    fun InputStream.wrapAsSource(): InputSource {
        // A new okio.Timeout has no deadline or timeout set, so reads through the returned source
        // never time out on their own.
        return InputSource(this, okio.Timeout())
    }

    /**
     * Returns a source that reads from this socket's input stream, with timeouts
     * backed by this socket.
     */
    @Throws(IOException::class)
    fun Socket.createSocketSource(): InputSource {
        val timeout = SocketTimeout(this)
        val source = InputSource(inputStream, timeout)
        return InputSource(timeout, source)
    }
}
