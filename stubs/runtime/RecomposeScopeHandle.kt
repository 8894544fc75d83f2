// Stand-in for compose-runtime's internal RecomposeScopeImpl (release on slot removal).
package runtime

interface RecomposeScopeHandle {
    fun release()
}
