package app.print

import android.app.Activity
import android.content.Context
import android.print.PrintAttributes

/**
 * Printing of the page (JsBridge.createWebPagePrint): remembers the paper size the user last
 * chose (prefs "print_prefs"), so the next print starts with it. Kind 19 is the only kind.
 */
class PrintHelper(val kind: Int, val activity: Activity) {
    companion object {
        private const val PREFS = "print_prefs"
        private const val KEY_MEDIA_SIZE = "media_size"

        /** The saved paper size, else ISO A4. */
        @JvmStatic
        fun s(context: Context): PrintAttributes.MediaSize {
            val id = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_MEDIA_SIZE, null)
            return mediaSizes().firstOrNull { it.id == id } ?: PrintAttributes.MediaSize.ISO_A4
        }

        /** Saves the paper size chosen in the print dialog. */
        @JvmStatic
        fun saveMediaSize(context: Context, mediaSize: PrintAttributes.MediaSize) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(KEY_MEDIA_SIZE, mediaSize.id)
                .apply()
        }

        private fun mediaSizes(): List<PrintAttributes.MediaSize> = listOf(
            PrintAttributes.MediaSize.ISO_A3,
            PrintAttributes.MediaSize.ISO_A4,
            PrintAttributes.MediaSize.ISO_A5,
            PrintAttributes.MediaSize.NA_LETTER,
            PrintAttributes.MediaSize.NA_LEGAL,
            PrintAttributes.MediaSize.NA_TABLOID,
        )
    }
}
