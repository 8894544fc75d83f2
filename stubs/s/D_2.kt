// Stand-in for a collection internal (androidx.collection MutableObjectIntMap layout): metadata words a,
// keys b, values c, and f(index) to remove a slot.
package s

class D_2 {
    @JvmField var a: LongArray = LongArray(0)
    @JvmField var b: Array<Any?> = arrayOfNulls(0)
    @JvmField var c: IntArray = IntArray(0)

    fun f(index: Int) {}
}
