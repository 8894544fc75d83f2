// Stand-in for compose-ui's GraphicsLayerScope (ReusableGraphicsLayerScope): z = packed size, g/h = scaleX/Y,
// i = transform origin.
package q0

open class K_2 {
    @JvmField var z: Long = 0L
    fun g(scaleX: Float) {}
    fun h(scaleY: Float) {}
    fun i(transformOrigin: Long) {}
}
