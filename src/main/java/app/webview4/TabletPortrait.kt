package app.webview4

import app.webview3.LayoutVariant

/** Splash layout variant: tablet, portrait. */
object TabletPortrait : LayoutVariant
