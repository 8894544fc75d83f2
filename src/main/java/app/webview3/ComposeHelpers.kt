package app.webview3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

/** Helpers for the layouts written in compiled-Compose form (ContentLayoutLambda). */
object ComposeHelpers {
    /** Resolves composed modifiers at the caller's position (Compose's materialize). */
    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}
