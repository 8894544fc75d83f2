@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui2

import app.bridge.WebAppController
import P.d1_2
import P.c
import S.X_2

suspend fun webResetTask(repository: d1_2, host: WebAppController, flag: X_2) {
    repository.c()
    // Cleared only after c() returns; if c() throws, flag keeps its value.
    flag.value = false
}
