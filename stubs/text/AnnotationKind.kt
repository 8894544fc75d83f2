// Stand-in for androidx.compose.ui.text's internal AnnotationType (the kind tag its Savers write).
package text

enum class AnnotationKind { Paragraph, Span, VerbatimTts, Url, Link, Clickable, String }
