package refresh

import androidx.lifecycle.MutableLiveData

/** Page load progress (0-100) for observers; resetState pushes 99 then 100. */
class LoadProgressIndicator {
    val progress: ProgressLiveData = ProgressLiveData()
}

class ProgressLiveData : MutableLiveData<Int>() {
    /** Sets the value (on the main thread) or posts it (elsewhere). */
    fun l(value: Int) {
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) setValue(value) else postValue(value)
    }
}
