// Stand-in for WorkManager's Room entity WorkName (only merged library lambdas name it).
package androidx.work.impl.model

open class WorkName
