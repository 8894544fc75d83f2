package model

/** A group of tabs: their labels and which one is selected (null: none). */
class TabGroup(
    @JvmField val items: List<Any?>? = null,
    @JvmField val selectedIndex: Int? = null,
)
