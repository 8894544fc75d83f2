package items

/** An action entry shown by AppWidgets.actionSection. */
open class ActionItem(val label: String? = null, val url: String? = null)
