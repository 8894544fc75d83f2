package initializers

import app.bridge.WebAppController
import app.bridge.WebAppHelper

/**
 * The initializer of the controller's lazy helpers. Kind 2 builds the WebAppHelper that
 * getLazyHelper() returns; kind 3 the one built and dropped at construction (also a WebAppHelper).
 */
class LazyInitializer(val controller: WebAppController, val kind: Int) : () -> Any {
    override fun invoke(): Any = WebAppHelper(controller)
}
