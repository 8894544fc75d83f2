/*
 * Calls the page's JS bridge to print the current page. A shadowed print manager records job names
 * and applies the paper the test picks. The first print, on US Letter, must record a job, show
 * "Print Completed" and store the paper, which is read back with PrintHelper.s. The second print,
 * with no paper picked, must reuse the stored one.
 */
package com.evrodex

import android.print.PrintAttributes
import app.bridge.JsBridge
import app.print.PrintHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AppWebViewShadow::class, PrintManagerShadow::class])
class PrintTest {
    @Test
    fun pagePrintsRemembersThePaperAndSaysCompleted() {
        val activity = AppRun.launch().get()
        AppRun.until(activity, "mainScreen")
        val page = shadowOf(AppRun.webView(activity)).getJavascriptInterface("AppInterfaceFunction") as JsBridge
        // jobs is shared static state of the shadow, so it is cleared first and only this test's
        // jobs are counted.
        PrintManagerShadow.jobs.clear()

        // The user picks US Letter in the print dialog: the job prints on it and it is remembered.
        PrintManagerShadow.pickedPaper = PrintAttributes.MediaSize.NA_LETTER
        page.createWebPagePrint()
        AppRun.advance(300)
        assertEquals(listOf("W2N_DOC Document (NA_LETTER)"), PrintManagerShadow.jobs)
        assertEquals("Print Completed", ShadowToast.getTextOfLatestToast())
        assertEquals(PrintAttributes.MediaSize.NA_LETTER, PrintHelper.s(activity))

        // The next print starts on the remembered paper.
        PrintManagerShadow.pickedPaper = null
        page.createWebPagePrint()
        AppRun.advance(300)
        assertEquals("W2N_DOC Document (NA_LETTER)", PrintManagerShadow.jobs.last())
    }
}
