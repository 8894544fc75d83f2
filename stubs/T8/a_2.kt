// Stands for org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil (R8 name T8.a_2).
package T8

import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil
import java.lang.reflect.InvocationHandler

object a_2 {
    /** castToSuppLibClass */
    @JvmStatic
    fun <T> a(clazz: Class<T>, handler: Any?): T? =
        BoundaryInterfaceReflectionUtil.castToSuppLibClass(clazz, handler as InvocationHandler?)
}
