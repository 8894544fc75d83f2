// Stands for androidx.webkit.internal.WebSettingsAdapter (merged class C2.M_2, kind 9); A() turns on
// WebAuthn support for the app (WebSettingsCompat.WEB_AUTHENTICATION_SUPPORT_FOR_APP). A null boundary is the no-op adapter.
package C2

import androidx.webkit.WebSettingsCompat
import androidx.webkit.internal.WebSettingsAdapter
import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface

class M_2(val kind: Int, boundary: WebSettingsBoundaryInterface?) {
    private val adapter: WebSettingsAdapter? = boundary?.let { WebSettingsAdapter(it) }

    fun A() {
        adapter?.setWebAuthenticationSupport(WebSettingsCompat.WEB_AUTHENTICATION_SUPPORT_FOR_APP)
    }
}
