// Stands for Okio's internal HEX_DIGIT_CHARS (okio.internal): the sixteen lower-case hex digits.
package app.io.internal

object HexDigits {
    @JvmField
    val CHARS: CharArray =
        charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')
}
