// Stand-in for a compose-ui internal event value.
package R0

open class c_2
