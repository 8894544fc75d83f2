/*
 * Builds ViewModels by finding the entry whose class matches the requested one and calling that
 * entry's initializer with the given extras.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

public class ViewModelFactory(vararg val initializers: InitializerEntry) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val kClass = modelClass.kotlin
        var initializer: InitializerEntry? = null

        // Entries are checked in constructor order, and the first match wins when there are
        // duplicates.
        for (entry: InitializerEntry in initializers) {
            if (entry.clazz == kClass) {
                initializer = entry
                break
            }
        }

        val viewModel: ViewModel? = initializer?.initializer?.invoke(extras)

        // Thrown when no entry matches.
        if (viewModel == null){
            throw IllegalArgumentException("No initializer set for given class " +
                    kClass.qualifiedName)
        }

        // The cast holds only if the matched initializer returns an instance of the requested
        // class.
        @Suppress("UNCHECKED_CAST")
        return viewModel as T
    }

}
