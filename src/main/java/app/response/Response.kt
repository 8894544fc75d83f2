package app.response

/** A loaded response: payload.data holds its ResponseData (SwitchFunction case 17). */
class Response(val payload: Payload) {
    class Payload(val data: Any?)
}
