// Stands for kotlinx.coroutines.CoroutineScope.
package m8

typealias w_2 = kotlinx.coroutines.CoroutineScope
