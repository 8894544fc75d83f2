// Stand-in for WorkManager's Data (WorkManager is not a dependency; only merged library lambdas name it).
package androidx.work

open class Data
