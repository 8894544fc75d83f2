/*
 * Bundles many small two-argument functions into one class, selected by kind. Most take a save
 * scope as the first argument and a value as the second, and turn the value into plain lists,
 * numbers or strings. Compound values are broken into fields, and nested fields go back through
 * TextSavers.save with the matching saver and the same scope, so one save can pass through several
 * savers. Kinds 0, 7 and 8 differ: one renders the notification screen, and the other two fold
 * coroutine context elements into a string or into a combined context.
 */
package app.webview2

import app.webview3.NotificationScreen
import app.webview3.ListFactory
import app.webview3.NumberRanges
import coroutines.ChainedContext
import font.FontStyleValue
import font.FontSynthesisValue
import font.FontWeightValue
import geometry.packed
import runtime.current
import composeinterop.callComposable
import graphics.PackedColor
import graphics.ShadowSpec
import grid.GridState
import grid.SpanSize
import locale.LocaleListValue
import locale.LocaleValue
import pager.PageState
import registry.SaveableRegistry
import saveable.StateSaveScope
import sheet.BottomSheetHolder
import sheet.SheetPosition
import style.AlignmentStyle
import style.BreakStyle
import style.DecorationStyle
import style.DirectionStyle
import style.GeometricTransform
import style.ShiftStyle
import style.TextIndentValue
import text.AnnotatedText
import text.AnnotationKind
import text.AnnotationRange
import text.ClickableAnnotation
import text.LinkUrlAnnotation
import text.PackedTextRange
import text.ParagraphStyle
import text.SpanStyle
import text.StringAnnotation
import text.TextSavers
import text.UrlAnnotation
import text.VerbatimTtsAnnotation
import units.ScalarUnit
import units.ScalarUnitType
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.ui.geometry.Offset
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableFloatState

class SaverFunction(val kind: Int, marker: Byte) : (Any?, Any?) -> Any? {

    // This form ignores its argument and always selects kind 0
    constructor(kind: Int) : this(0, 0)

    // Each kind is a separate two-argument function; most save a value for the given scope
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            0 -> {
                val composer = first as Composer
                // Kind 0 treats first as the Composer, renders the notification screen inside it
                // and returns Unit.
                callComposable(composer) { NotificationScreen.render() }
                Unit
            }
            1 -> {
                val listState = second as GridState
                // Scroll state is saved as a two-item list of the current index and its offset;
                // kinds 1 and 3 give the same shape.
                ListFactory.listOf(
                    listState.scrollPosition.index.current(),
                    listState.scrollPosition.offset.current()
                )
            }
            // Kind 2 ignores both arguments and always returns a span size of 1.
            2 -> SpanSize(1)
            3 -> {
                val gridState = second as GridState
                ListFactory.listOf(
                    gridState.scrollPosition.index.current(),
                    gridState.scrollPosition.offset.current()
                )
            }
            4 -> {
                val map = (second as SaveableRegistry).snapshot()
                // An empty snapshot saves as null rather than as an empty map.
                if (map.isEmpty()) null else map
            }
            5 -> {
                val pageState = second as PageState
                // Saved as [page, offset, page count]; the offset is clamped to -0.5..0.5, so 0.8
                // saves as 0.5.
                ListFactory.listOf(
                    (pageState.scrollPosition.page as MutableIntState).intValue,
                    NumberRanges.clamp((pageState.scrollPosition.pageOffset as MutableFloatState).floatValue, -0.5f, 0.5f),
                    pageState.pageCount()
                )
            }
            // Saves only the sheet's current swipe position.
            6 -> (second as BottomSheetHolder).swipeState.currentValue.value as SheetPosition
            7 -> {
                val acc = first as String
                val element = second as CoroutineContext.Element
                // Folds context elements into a comma-separated string: from an empty accumulator,
                // elements A then B give "A" and then "A, B".
                if (acc.length == 0) element.toString() else "$acc, $element"
            }
            8 -> {
                val acc = first as CoroutineContext
                val element = second as CoroutineContext.Element
                var plus: CoroutineContext = element
                // Any entry with the same key is removed first, so the new element replaces it; if
                // nothing else remains, the element alone is the result.
                val rest: CoroutineContext = acc.minusKey(element.key)
                if (rest !== EmptyCoroutineContext) {
                    // When an interceptor remains, it is lifted out and wrapped around everything
                    // else, so it always ends up as the outermost link of the chain.
                    val coroutineInterceptor = rest[ContinuationInterceptor]
                    plus = if (coroutineInterceptor == null) {
                        ChainedContext(element, rest)
                    } else {
                        val restWithoutInterceptor: CoroutineContext = rest.minusKey(ContinuationInterceptor)
                        if (restWithoutInterceptor === EmptyCoroutineContext) {
                            // Here plus is still the element, so the result is the interceptor
                            // wrapped around the element.
                            ChainedContext(coroutineInterceptor, plus)
                        } else {
                            ChainedContext(
                                coroutineInterceptor,
                                ChainedContext(element, restWithoutInterceptor)
                            )
                        }
                    }
                }
                plus
            }
            9 -> {
                val scope = first as StateSaveScope
                val annotatedText = second as AnnotatedText
                // Saved as the plain text followed by its annotation ranges, saved with
                // annotationRangesSaver.
                ListFactory.arrayListOf(
                    annotatedText.text,
                    TextSavers.save(annotatedText.ranges, TextSavers.annotationRangesSaver, scope)
                )
            }
            10 -> (second as AlignmentStyle).value
            11 -> {
                val transform = second as GeometricTransform
                // Only scaleX and skewX are kept, in that order.
                ListFactory.arrayListOf(
                    transform.scaleX,
                    transform.skewX
                )
            }
            12 -> {
                val scope = first as StateSaveScope
                val indent = second as TextIndentValue
                val unitSaver = TextSavers.textUnitSaver
                // Both indents are wrapped as ScalarUnit and saved through the text unit saver,
                // giving [first line, rest lines].
                ListFactory.arrayListOf(
                    TextSavers.save(ScalarUnit(indent.firstLine), unitSaver, scope),
                    TextSavers.save(ScalarUnit(indent.restLine), unitSaver, scope)
                )
            }
            // Kind 13 saves the bare numeric weight.
            13 -> (second as FontWeightValue).weight
            14 -> {
                val scope = first as StateSaveScope
                val link = second as LinkUrlAnnotation
                ListFactory.arrayListOf(
                    link.url,
                    TextSavers.save(link.styles, TextSavers.linkStylesSaver, scope)
                )
            }
            15 -> (second as ShiftStyle).value
            16 -> {
                val scope = first as StateSaveScope
                val ranges = second as List<*>
                // Each range is saved on its own, in the original order; an empty list saves as an
                // empty list.
                val saved = ArrayList<Any?>(ranges.size)
                val size = ranges.size
                for (index in 0 until size) {
                    saved.add(TextSavers.save(ranges[index] as AnnotationRange, TextSavers.annotationRangeSaver, scope))
                }
                saved
            }
            17 -> {
                val range = second as PackedTextRange
                // The two 32-bit halves of the packed range become [high, low]; a packed value of
                // (5 shl 32) or 9 saves as [5, 9].
                ListFactory.arrayListOf(
                    (range.packed shr 32).toInt(),
                    (range.packed and 0xffffffffL).toInt()
                )
            }
            18 -> {
                val scope = first as StateSaveScope
                val shadow = second as ShadowSpec
                // Saved as [color, offset, blur radius], with color and offset going through their
                // own savers.
                ListFactory.arrayListOf(
                    TextSavers.save(PackedColor(shadow.color), TextSavers.colorSaver, scope),
                    TextSavers.save(Offset(shadow.offset), TextSavers.offsetSaver, scope),
                    shadow.blurRadius
                )
            }
            // Kinds 19 to 23 each save only the wrapped value of the style.
            19 -> (second as DecorationStyle).value
            20 -> (second as DirectionStyle).value
            21 -> (second as BreakStyle).value
            22 -> (second as FontStyleValue).value
            23 -> (second as FontSynthesisValue).value
            24 -> {
                val scope = first as StateSaveScope
                val unit = second as ScalarUnit?
                val unspecified = ScalarUnit.UNSPECIFIED
                // An unspecified unit saves as false instead of a list; any other unit saves as
                // [magnitude, saved unit type].
                if (unit != null && ScalarUnit.areEqual(unit.packed, unspecified)) {
                    false
                } else {
                    val packed = unit!!.packed
                    ListFactory.arrayListOf(
                        ScalarUnit.magnitudeOf(packed),
                        TextSavers.save(ScalarUnitType(ScalarUnit.typeOf(packed)), TextSavers.textUnitTypeSaver, scope)
                    )
                }
            }
            25 -> {
                val scope = first as StateSaveScope
                val clickable = second as ClickableAnnotation
                ListFactory.arrayListOf(
                    clickable.tag,
                    TextSavers.save(clickable.styles, TextSavers.linkStylesSaver, scope)
                )
            }
            26 -> {
                val packed = (second as ScalarUnitType).packed
                // The first of the two known packed types saves as 0, the second as 1, and any
                // other type as false.
                if (ScalarUnitType.areEqual(packed, 8589934592L)) {
                    0
                } else if (ScalarUnitType.areEqual(packed, 4294967296L)) {
                    1
                } else {
                    false
                }
            }
            27 -> {
                val offset = second as Offset?
                // The packed value marks an unspecified offset
                if (offset != null && offset.packedValue == Offset.Unspecified.packedValue) {
                    false
                } else {
                    // Each 32-bit half of the packed offset is read back as float bits, giving
                    // [high-half float, low-half float].
                    val packed = offset!!.packed
                    ListFactory.arrayListOf(
                        Float.fromBits((packed shr 32).toInt()),
                        Float.fromBits((packed and 0xffffffffL).toInt())
                    )
                }
            }
            28 -> {
                val scope = first as StateSaveScope
                val range = second as AnnotationRange
                val item = range.item
                // The item's class picks the kind; a type outside these seven throws
                // UnsupportedOperationException.
                val annotationKind: AnnotationKind = when (item) {
                    is ParagraphStyle -> AnnotationKind.Paragraph
                    is SpanStyle -> AnnotationKind.Span
                    is VerbatimTtsAnnotation -> AnnotationKind.VerbatimTts
                    is UrlAnnotation -> AnnotationKind.Url
                    is LinkUrlAnnotation -> AnnotationKind.Link
                    is ClickableAnnotation -> AnnotationKind.Clickable
                    is StringAnnotation -> AnnotationKind.String
                    else -> throw UnsupportedOperationException()
                }
                val saved: Any? = when (annotationKind) {
                    AnnotationKind.Paragraph -> TextSavers.save(item as ParagraphStyle, TextSavers.paragraphStyleSaver, scope)
                    AnnotationKind.Span -> TextSavers.save(item as SpanStyle, TextSavers.spanStyleSaver, scope)
                    AnnotationKind.VerbatimTts -> TextSavers.save(item as VerbatimTtsAnnotation, TextSavers.verbatimTtsSaver, scope)
                    AnnotationKind.Url -> TextSavers.save(item as UrlAnnotation, TextSavers.urlAnnotationSaver, scope)
                    AnnotationKind.Link -> TextSavers.save(item as LinkUrlAnnotation, TextSavers.linkUrlSaver, scope)
                    AnnotationKind.Clickable -> TextSavers.save(item as ClickableAnnotation, TextSavers.clickableSaver, scope)
                    // String annotations save their raw value without a saver.
                    AnnotationKind.String -> (item as StringAnnotation).value
                }
                // Saved as [kind, saved item, start, end, tag].
                ListFactory.arrayListOf(annotationKind, saved, range.start, range.end, range.tag)
            }
            else -> {
                val scope = first as StateSaveScope
                // Any other kind saves a locale list, each locale through localeSaver, into a list
                // the same length as the input.
                val locales = (second as LocaleListValue).locales
                val saved = ArrayList<Any?>(locales.size)
                val size = locales.size
                for (index in 0 until size) {
                    saved.add(TextSavers.save(locales[index] as LocaleValue, TextSavers.localeSaver, scope))
                }
                saved
            }
        }
    }
}
