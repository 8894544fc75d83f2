// Stand-in for the barcode scanner (camera scanning SDK), which cannot run here. scan(onResult)
// answers at once with nextResult: null (nothing scanned) unless a test sets a value first.
package scanner

class ScanManager {
    fun scan(onResult: (String?) -> Unit) {
        onResult(nextResult)
    }

    companion object {
        /** What the next scan reads; null means the user cancelled. Only tests set it. */
        @JvmStatic
        var nextResult: String? = null
    }
}
