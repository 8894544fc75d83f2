package app.webview4

import app.webview3.LayoutVariant

/** Splash layout variant: phone, landscape. */
object PhoneLandscape : LayoutVariant
