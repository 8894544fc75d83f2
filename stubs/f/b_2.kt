// Binding: f.b_2 is androidx.activity.result.ActivityResultCallback; its e(result) is onActivityResult.
package f

import androidx.activity.result.ActivityResultCallback

fun interface b_2<O> : ActivityResultCallback<O> {
    fun e(value: O)

    override fun onActivityResult(result: O) = e(result)
}
