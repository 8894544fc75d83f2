// Stands for kotlin.collections first() of an iterable (x).
package N7

object m_2 {
    @JvmStatic
    fun x(elements: Iterable<*>): Any? = elements.first()
}
