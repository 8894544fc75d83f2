// Stand-in for foundation-layout's OffsetNode (x = A, y = B, rtlAware = E).
package C

open class Z_2 {
    @JvmField var A: Float = 0f
    @JvmField var B: Float = 0f
    @JvmField var E: Boolean = true
}
