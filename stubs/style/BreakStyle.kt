// Stand-in for a text style value class (TextAlign, LineBreak, TextDecoration, TextDirection, BaselineShift) as its Saver reads it.
package style

class BreakStyle(@JvmField val value: Any?)
