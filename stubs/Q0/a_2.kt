// Stand-in for compose-ui AccessibilityAction(label, action).
package Q0

class a_2(@JvmField val label: String?, @JvmField val action: Any?)
