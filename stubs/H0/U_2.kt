// Stand-in for a compose-ui layout internal (Placeable.PlacementScope): m is the placement flag, o places.
package H0

open class U_2 {
    @JvmField var m: Boolean = false

    /** Dp to whole pixels (roundToPx). */
    fun e0(dp: Float): Int = dp.toInt()

    /** place(placeable, x, y, zIndex) */
    fun h(placeable: V_2, x: Int, y: Int, zIndex: Float) {}

    companion object {
        @JvmStatic
        fun o(scope: U_2, placeable: V_2, x: Int, y: Int) {}

        /** placeRelative(placeable, x, y) */
        @JvmStatic
        fun k(scope: U_2, placeable: V_2, x: Int, y: Int) {}
    }
}
