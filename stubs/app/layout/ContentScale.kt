// Stand-in for Coil 3's coil3.size.Scale (Coil 3 is not on the class path): how content is scaled
// into a target, FIT inside it or CROP (fill) it.
package app.layout

enum class ContentScale { FIT, CROP }
