// Stand-in for a library internal that only a library case of app.dispatch2.SwitchFunction uses: compose-foundation's ScrollingLogic (c performs a scroll: scope, delta, source).
package y

class U0_2 {
    @JvmField var k_2: Any? = null
    @JvmField var j: Int = 1

    fun c(scope: Any?, delta: Long, source: Int): Long = 0L
}
