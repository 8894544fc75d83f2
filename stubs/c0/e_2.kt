// Stands for androidx.compose.runtime.internal.ComposableLambdaImpl built as e_2(key, block, tracked):
// composableLambdaInstance(key, tracked, block).
package c0

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

fun e_2(key: Int, block: Any, tracked: Boolean): ComposableLambda = composableLambdaInstance(key, tracked, block)
