// Stand-in for a compose-foundation internal of the border drawing (BorderModifierNode / drawWithCache) that only the library case 15 of app.dispatch2.SwitchFunction uses: the cached-bitmap border draw lambda.
package x

class D_2(@JvmField val bounds: Any?, @JvmField val bitmapRef: kotlin.jvm.internal.Ref.ObjectRef<q0.e_2>, @JvmField val size: Long, @JvmField val colorFilter: q0.l_2?)
