package app.webview2

import android.database.Cursor
import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState

class CursorPoller(
    val counter: MutableIntState,
    val sourceState: MutableState<Any?>,
    val cursorState: MutableState<Any?>
) {

    // Checks every second whether the row count changed and publishes the fresh cursor
    suspend fun poll() {
        // The first check happens one second after start. The loop never exits on its own and
        // stops only when the coroutine is cancelled at a delay.
        delay(1000L)
        while (true) {
            // The stored count is compared with a freshly fetched cursor's count on every pass.
            if (counter.intValue != (sourceState.value as NotificationStore).cursor().use { it.count }) {
                val cursor: Cursor = (sourceState.value as NotificationStore).cursor()
                // The cursor published before is read no more once this one replaces it.
                (cursorState.value as Cursor?)?.close()
                cursorState.value = cursor
                counter.intValue = cursor.count
            }
            delay(1000L)
        }
    }
}
