package app.loader

import app.dispatch2.SwitchFunction
import app.response.Response

/** A remote text load; [callback] (a WebActions) gets the loaded text (SwitchFunction case 17). */
class Loader(val callback: Any?) {
    /** Hands a loaded response's text (payload.data as ResponseData) to [callback]. */
    fun deliver(response: Response) {
        SwitchFunction(17, this).invoke(response)
    }
}
