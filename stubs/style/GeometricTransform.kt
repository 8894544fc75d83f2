// Stand-in for androidx.compose.ui.text.style.TextGeometricTransform as its Saver reads it.
package style

class GeometricTransform(@JvmField val scaleX: Float, @JvmField val skewX: Float)
