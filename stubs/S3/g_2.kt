// Stands for androidx.webkit's no-op WebSettings adapter used when the settings can't be converted
// (short name S3.g_2): every call on it does nothing.
package S3

@Suppress("UNUSED_PARAMETER")
fun g_2(kind: Int, boundary: Any?): C2.M_2 = C2.M_2(kind, null)
