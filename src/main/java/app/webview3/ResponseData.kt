package app.webview3

/** The data of a loaded response: its text (SwitchFunction case 17). */
class ResponseData(val text: String?)
