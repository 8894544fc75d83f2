// Stand-in for compose-ui Constraints boxed from a packed value.
package e1

class a_2(@JvmField val value: Any?)
