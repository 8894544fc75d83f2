// Stand-in for a Compose runtime internal record (a value and its template).
package S

class T_2(@JvmField val value: Any?, @JvmField val template: Any?)
