// Stand-in for kotlin.coroutines.jvm.internal.BaseContinuationImpl (internal to the standard library):
// the base of compiled suspend lambdas; only its type is tested.
package S7

abstract class a_2
