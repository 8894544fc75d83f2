// Stand-in for a foundation lazy-layout internal holding a continuation (n; K(value) resumes it).
package G

open class e_2 {
    @JvmField var n: Resumable? = null

    open class Resumable {
        open fun K(value: Any?) {}
    }
}
