// Stand-in for a Compose runtime internal (a recompose scope entry).
package o8

open class x_2
