// Stands for the compiled form's restart-lambda assignment on a RecomposeScopeImpl (scope.d = block):
// ScopeUpdateScope.updateScope(block). Reading gives null.
package app.webview3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope

var ScopeUpdateScope.d: ((Composer, Int) -> Unit)?
    get() = null
    set(value) {
        if (value != null) updateScope(value)
    }
