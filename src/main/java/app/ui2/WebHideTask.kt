package app.ui2

import app.bridge.WebAppController
import P.d1_2
import S.X_2

suspend fun webHideTask(repository: d1_2, host: WebAppController, flag: X_2) {
    repository.c()
    // Cleared only after c() returns; if c() throws, flag keeps its value.
    flag.value = false
}
