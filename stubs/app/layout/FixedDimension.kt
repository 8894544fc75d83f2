// Stand-in for Coil 3's coil3.size.Dimension.Pixels (Coil 3 is not on the class path).
package app.layout

class FixedDimension(val value: Int) : Dimension
