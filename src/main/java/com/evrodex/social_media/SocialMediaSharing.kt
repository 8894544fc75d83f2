package com.evrodex.social_media

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.Keep
import androidx.lifecycle.lifecycleScope
import app.bridge.WebAppController
import kotlinx.coroutines.launch

@Keep
object SocialMediaSharing {

    /**
     * Shares to the app of the given platform; the work runs in the
     * lifecycle scope of the data object's host.
     */
    fun shareToSocial(
        context: Context,
        platform: SocialPlatform,
        type: ShareType,
        uri: String?,
        imageLink: String?,
        dataObject: WebAppController,
        caption: String? = null
    ) {
        // setPackage restricts the intent to this one app. If that app is not installed,
        // nothing is shared.
        val packageName = getPackageNameFromEnum(context, platform)
        dataObject.hostActivity.lifecycleScope.launch {
            // uri takes precedence over imageLink. With both null, the intent carries no stream.
            val shareUri = (uri ?: imageLink)?.let { Uri.parse(it) }
            val intent = createBaseIntent(shareUri, caption).apply { setPackage(packageName) }
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Create base intent with optional image/url, caption and FLAG_GRANT_READ_URI_PERMISSION
     */
    @Keep
    fun createBaseIntent(uri: Uri?, caption: String?): Intent {
        return Intent(Intent.ACTION_SEND).apply {
            type = "image/*"
            if (uri != null) putExtra(Intent.EXTRA_STREAM, uri)
            if (caption != null) putExtra(Intent.EXTRA_TEXT, caption)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    }

    // ---------------- UTILITY ----------------
    fun getPackageNameFromEnum(context: Context, platform: SocialPlatform): String {
        // The when is exhaustive, so a new SocialPlatform value needs a package name here.
        return when (platform) {
            SocialPlatform.INSTAGRAM -> "com.instagram.android"
            SocialPlatform.SNAPCHAT -> "com.snapchat.android"
            SocialPlatform.FACEBOOK -> "com.facebook.katana"
            SocialPlatform.WHATSAPP -> "com.whatsapp"
            SocialPlatform.X -> "com.twitter.android"
            SocialPlatform.LINKEDIN -> "com.linkedin.android"
        }
    }
}
