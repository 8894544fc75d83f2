// Stand-in for Compose runtime internals (ScopeMap remove helpers); no app path reaches them.
package J5

object f5_2 {
    @JvmStatic
    fun d(map: Any?, key: Any?, scope: Any?) {}

    @JvmStatic
    fun e(map: Any?, key: Any?) {}
}
