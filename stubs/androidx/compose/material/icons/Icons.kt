// Stand-in for androidx.compose.material:material-icons-core's Icons (not on the class path): only the
// Filled set (Icons.Default) and the icons the app draws (see filled/).
package androidx.compose.material.icons

object Icons {
    object Filled

    val Default = Filled
}
