// Stands for a kotlinx.coroutines.flow operator wrapping the network flow (class p8.J_2); the
// flow passes through unchanged.
package p8

import kotlinx.coroutines.flow.Flow

fun <T> J_2(flow: Flow<T>): Flow<T> = flow
