package model

/** What a tap was on (PointerInputHandler hands it to the tap callback): an id and an optional URL. */
class TapTarget(
    @JvmField val id: String? = null,
    @JvmField val url: String? = null,
)
