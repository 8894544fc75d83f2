// Stand-in for WorkManager's Room entity WorkProgress (only merged library lambdas name it).
package androidx.work.impl.model

open class WorkProgress
