package app.webview3

/**
 * The splash layout for the device: phone or tablet (smallest width 600dp or more), portrait or
 * landscape. The four variants are app.webview4.PhonePortrait, PhoneLandscape, TabletPortrait and
 * TabletLandscape.
 */
interface LayoutVariant
