// Stand-in for a compose-ui internal value (a pointer position passed to a launched animation).
package o0

open class t_2
