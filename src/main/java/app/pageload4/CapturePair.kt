package app.pageload4

/** Two values captured together (the controller and its page session for DispatchLambda 0). */
class CapturePair(val first: Any?, val second: Any?)
