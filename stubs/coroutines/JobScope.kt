// Binding: coroutines.JobScope is kotlinx.coroutines.CoroutineScope.
package coroutines

typealias JobScope = kotlinx.coroutines.CoroutineScope
