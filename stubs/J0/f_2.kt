// Stands for androidx.compose.ui.node.ComposeUiNode.Companion: b = Constructor, d = SetMeasurePolicy,
// f = SetResolvedCompositionLocals, c = SetCompositeKeyHash, e = SetModifier, a = ApplyOnDeactivatedNodeAssertion.
// ComposeUiNode is published only for inlined library code, so its companion is reached by name.
package J0

@Suppress("UNCHECKED_CAST")
object f_2 {
    private val companionClass = Class.forName("androidx.compose.ui.node.ComposeUiNode\$Companion")
    private val companion: Any = Class.forName("androidx.compose.ui.node.ComposeUiNode")
        .getField("Companion").get(null)

    private fun get(getter: String): Any = companionClass.getMethod(getter).invoke(companion)

    @JvmStatic fun b(): () -> Any = get("getConstructor") as () -> Any
    @JvmStatic fun d(): Any?.(Any?) -> Unit = get("getSetMeasurePolicy") as Any?.(Any?) -> Unit
    @JvmStatic fun f(): Any?.(Any?) -> Unit = get("getSetResolvedCompositionLocals") as Any?.(Any?) -> Unit
    @JvmStatic fun c(): Any?.(Any?) -> Unit = get("getSetCompositeKeyHash") as Any?.(Any?) -> Unit
    @JvmStatic fun e(): Any?.(Any?) -> Unit = get("getSetModifier") as Any?.(Any?) -> Unit
    @JvmStatic fun a(): Any?.() -> Unit = get("getApplyOnDeactivatedNodeAssertion") as Any?.() -> Unit
}
