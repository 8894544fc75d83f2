// Stand-in for a library internal that only a library case of app.dispatch2.SwitchFunction uses: compose animation-core's Float VectorConverter (k; o its convertFromVector).
package v

object d_2 {
    @JvmField val k: Converter = Converter()

    class Converter {
        @JvmField val o: Function1<Any?, Any?> = { it }
    }
}
