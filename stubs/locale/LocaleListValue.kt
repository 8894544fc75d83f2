// Stand-in for androidx.compose.ui.text.intl.LocaleList as its Saver reads it.
package locale

class LocaleListValue(val locales: List<LocaleValue>)
