package app.evrodex.config

/** Holds a label text handed to a callback. */
class LabelHolder(
    var label1: String? = null,
)
