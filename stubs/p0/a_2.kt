// Stand-in for androidx.compose.ui.geometry.Offset in its packed-Long form (a the packed value), only for the library case 18 of app.dispatch2.SwitchFunction.
package p0

class a_2(@JvmField val a: Long)
