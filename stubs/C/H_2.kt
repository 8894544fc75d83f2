// Stand-in for a library internal pair of values (current, other).
package C

class H_2(@JvmField val current: Any?, @JvmField val other: Any?)
