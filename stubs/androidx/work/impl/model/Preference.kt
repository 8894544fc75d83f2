// Stand-in for WorkManager's Room entity Preference (only merged library lambdas name it).
package androidx.work.impl.model

open class Preference
