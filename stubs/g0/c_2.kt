// Stand-in for a Room internal (file info).
package g0

open class c_2
