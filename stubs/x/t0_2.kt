// Stand-in for compose-foundation's ScrollState (value state a, max value e, fractional carry f), only for the library case 16 of app.dispatch2.SwitchFunction.
package x

class t0_2 {
    @JvmField val a: IntValue = IntValue()
    @JvmField val e: IntValue = IntValue()
    @JvmField var f: Float = 0f

    class IntValue {
        private var value = 0
        fun e(): Int = value
        fun f(newValue: Int) { value = newValue }
    }
}
