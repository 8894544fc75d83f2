package com.evrodex

import android.Manifest
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import app.webview3.WebViewUtils
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/** The page's permission requests, file input and geolocation prompt, on the main screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PermissionsTest {
    private lateinit var activity: MainActivity
    /**
     * A getter, so each use reads the chrome client of whichever web view is current at that
     * moment.
     */
    private val chrome get() = shadowOf(AppRun.webView(activity)).webChromeClient

    @Before
    fun start() {
        activity = AppRun.launch().get()
        AppRun.until(activity, "mainScreen")
        assertEquals("mainScreen", AppRun.route(activity))
        // The notification prompt of the start.
        AppRun.answerPermission(activity, "deny")
    }

    /** The page asks through a w2n://permission link; the user answers; the status the page gets. */
    private fun ask(type: String, answer: String): String {
        // The callbackId includes the type, so each answer can be matched to its own request in
        // the loaded URL.
        WebViewUtils.handleUrl(activity.dataObject, "w2n://permission?type=$type&callbackId=id-$type")
        AppRun.answerPermission(activity, answer)
        val hook = shadowOf(AppRun.webView(activity)).lastLoadedUrl
        assertTrue(hook, hook.contains("id-$type"))
        // The loaded URL holds escaped JSON, so the regex matches a backslash before each quote
        // around status and captures the word after it, for example ALLOWED.
        return Regex("""status\\":\\"(\w+)""").find(hook)!!.groupValues[1]
    }

    @Test
    fun eachAnswerReachesThePage() {
        assertEquals("ALLOWED", ask("camera", "grant"))
        assertEquals("NOT_ALLOWED", ask("microphone", "deny"))
        // "block" is expected to give PERMANENTLY_BLOCKED, unlike a plain deny, which gives
        // NOT_ALLOWED.
        assertEquals("PERMANENTLY_BLOCKED", ask("location", "block"))
        assertEquals("NOT_ALLOWED", ask("contacts", "deny"))
    }

    @Test
    fun theConfigAsksForTheAppsPermissionsAtStart() {
        activity = AppRun.launchShipped("permissionConfig" to JSONObject("""{"settings": {"requestOnStart": true}}""")).get()
        // Drains every activity started by the launch and collects the permission names from each
        // request intent's extra; the sequence ends when nextStartedActivity returns null.
        val asked = generateSequence { shadowOf(activity).nextStartedActivity }
            .flatMap { it.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES").orEmpty().asSequence() }.toList()
        assertTrue(asked.toString(), asked.containsAll(listOf(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION)))
    }

    @Test
    fun pickedFileThenCancelReachTheFileInput() {
        val results = mutableListOf<String?>()
        // The first round returns a content URI and the second returns null as a cancel. The
        // callback joins the URIs into one string, so the cancel is recorded as null.
        repeat(2) { time ->
            chrome.onShowFileChooser(AppRun.webView(activity), ValueCallback { results.add(it?.joinToString()) }, null as WebChromeClient.FileChooserParams?)
            AppRun.advance(1000)
            assertTrue(ShadowDialog.getLatestDialog().isShowing)
            AppRun.tap(activity, 303f, 612f) // the sheet's "File"
            AppRun.returnResult(activity, if (time == 0) Uri.parse("content://media/external/images/1") else null)
        }
        assertEquals(listOf("content://media/external/images/1", null), results)
    }

    @Test
    fun geolocationPromptIsAnswered() {
        var answer: Boolean? = null
        chrome.onGeolocationPermissionsShowPrompt("https://example.com/") { _, allow, _ -> answer = allow }
        // Button -1 is DialogInterface.BUTTON_POSITIVE, the dialog's accept; the system location
        // request that follows is then granted.
        ShadowAlertDialog.getLatestAlertDialog().getButton(-1).performClick()
        AppRun.advance(100)
        AppRun.answerPermission(activity, "grant")
        assertEquals(true, answer)
    }
}
