// Stand-in for androidx.compose.runtime.saveable.SaveableStateRegistry as its holder's Saver reads it.
package registry

class SaveableRegistry {
    fun snapshot(): Map<String, List<Any?>> = emptyMap()
}
