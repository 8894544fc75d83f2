// Stand-in for a foundation lazy-grid internal (a span value: a is its packed size).
package F

class b_2(@JvmField val a: Long)
