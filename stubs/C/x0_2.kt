// Stand-in for foundation-layout's WindowInsetsHolder (a(view) = incrementAccessors).
package C

open class x0_2 {
    fun a(view: android.view.View) {}
}
