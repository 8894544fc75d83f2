// Stand-in for WorkManager's Room entity Dependency (only merged library lambdas name it).
package androidx.work.impl.model

open class Dependency
