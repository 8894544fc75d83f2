// Stand-in for androidx.compose.ui.text.intl.Locale as its Saver reads it.
package locale

class LocaleValue(val languageTag: String)
