/*
 * Pairs a ViewModel class with the lambda that builds it.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

public class InitializerEntry(
    val clazz: KClass<*>,
    val initializer: (CreationExtras) -> ViewModel
) {
}
