// Stands for okio.RealBufferedSource (internal): the type is okio.BufferedSource and RealSource(source)
// is source.buffer().
package app.io

import okio.buffer

typealias RealSource = okio.BufferedSource

fun RealSource(source: okio.Source): okio.BufferedSource = source.buffer()
