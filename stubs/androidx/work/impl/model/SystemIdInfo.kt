// Stand-in for WorkManager's Room entity SystemIdInfo (only merged library lambdas name it).
package androidx.work.impl.model

open class SystemIdInfo
