/*
 * Before a key event goes to the page, checks whether the page defines handleKeyEvent.
 * KeyEventResultCallback receives that check's result.
 */
package app.bridge

class KeyEventDispatcher(val dataObject: WebAppController) {

    var pending: Boolean = false
    var enabled = true

    fun dispatchKeyEvent(keyCode: Int, eventType: String) {
        // Nothing is evaluated when webView is null.
        dataObject.webView?.evaluateJavascript(
            "typeof handleKeyEvent === 'function'",
            KeyEventResultCallback(this, eventType, keyCode)
        )
    }
}
