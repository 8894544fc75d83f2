// Stand-in for a Room internal (table info).
package g0

open class g_2
