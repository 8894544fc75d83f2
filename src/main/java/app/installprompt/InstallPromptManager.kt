package app.installprompt

import app.bridge.WebAppController

/**
 * The custom install prompt (settings installPrompt.items): the prompts the config lists, and
 * which of them were shown in this session.
 */
class InstallPromptManager(private val host: WebAppController) {
    private val shown = HashSet<Int>()

    /** The configured prompts. */
    val items: List<*>
        get() = host.settings().installPrompt?.items ?: emptyList<Any?>()

    /** Marks prompt [index] as shown; false when it was already shown. */
    fun markShown(index: Int): Boolean = shown.add(index)
}
