package app.files

/** Starts a request with a string input (an activity-result launcher's launch, or any action). */
class FileLauncher(private val action: (String) -> Unit) {
    fun submit(input: String) {
        action(input)
    }
}
