// Stand-in for kotlinx.coroutines' internal DispatchException: m is the exception the dispatcher threw.
package m8

class D_2(@JvmField val m: Throwable) : RuntimeException(m)
