// Stand-in for androidx.compose.ui.text's internal Savers.kt: save(value, saver, scope) and the Saver values.
// Nothing in the app saves text state through it: save hands the value back as it is.
package text

object TextSavers {
    @JvmStatic
    fun save(value: Any?, saver: Any?, scope: Any?): Any? = value

    @JvmField val annotationRangesSaver: Any = Any()
    @JvmField val annotationRangeSaver: Any = Any()
    @JvmField val textUnitSaver: Any = Any()
    @JvmField val textUnitTypeSaver: Any = Any()
    @JvmField val linkStylesSaver: Any = Any()
    @JvmField val colorSaver: Any = Any()
    @JvmField val offsetSaver: Any = Any()
    @JvmField val paragraphStyleSaver: Any = Any()
    @JvmField val spanStyleSaver: Any = Any()
    @JvmField val verbatimTtsSaver: Any = Any()
    @JvmField val urlAnnotationSaver: Any = Any()
    @JvmField val linkUrlSaver: Any = Any()
    @JvmField val clickableSaver: Any = Any()
    @JvmField val localeSaver: Any = Any()
}
