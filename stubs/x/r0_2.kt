// Stand-in for a compose-foundation internal (a scroll node): A.a.e() is the scroll extent, B says vertical.
package x

class r0_2 {
    @JvmField val A: Holder = Holder()
    @JvmField var B: Boolean = false

    class Holder {
        @JvmField val a: Extent = Extent()
    }

    class Extent {
        fun e(): Int = 0
    }
}
