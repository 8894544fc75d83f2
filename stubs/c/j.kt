// Stand-in for an unidentified library callback value.
package c

open class j
