// Stand-in for the push messaging service, a host service that can't run here: send() hands one
// message (title, body, url, deepLink) to the app's receiver (app.webview2.NotificationReceiver,
// declared in the manifest for ACTION_MESSAGE), as the service does when a message arrives. Only the
// launcher's "push" line or a test's own call sends one.
package push

import android.content.Context
import android.content.Intent

object PushService {
    const val ACTION_MESSAGE = "com.evrodex.push.MESSAGE"

    fun send(context: Context, title: String?, body: String?, url: String?, deepLink: String?) {
        context.sendBroadcast(
            Intent(ACTION_MESSAGE).setPackage(context.packageName)
                .putExtra("title", title).putExtra("body", body).putExtra("url", url).putExtra("deepLink", deepLink)
        )
    }
}
