// Stand-in for a library internal value class.
package C

open class v0_2
