// Stand-in for compose-ui semantics setters (a = contentDescription).
package Q0

object v_2 {
    @JvmStatic
    fun a(receiver: x_2, description: String) {
        receiver.d("contentDescription", description)
    }
}
