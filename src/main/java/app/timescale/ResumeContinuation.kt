/*
 * Keeps the state of a suspended call to ResumeHelper.awaitResume: the lifecycle, a shared
 * reference, the last result and a label. invokeSuspend passes itself back into awaitResume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.timescale

import androidx.lifecycle.Lifecycle
import app.webview3.ResumeHelper
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class ResumeContinuation(completion: Continuation<Any?>) : ContinuationImpl(completion) {
    @JvmField var owner: Lifecycle? = null
    @JvmField var ref: Ref.ObjectRef<Any?>? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // This sets the sign bit and keeps the lower bits, so label 1 becomes Int.MIN_VALUE + 1.
        label = label or Int.MIN_VALUE
        return ResumeHelper.awaitResume(null, this)
    }
}
