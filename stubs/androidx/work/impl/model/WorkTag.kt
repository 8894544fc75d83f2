// Stand-in for WorkManager's Room entity WorkTag (only merged library lambdas name it).
package androidx.work.impl.model

open class WorkTag
