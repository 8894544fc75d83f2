// Stand-in for the Font Awesome brands typeface of later fontawesome-typeface releases. The served
// 5.9.0.0-kotlin artifact holds the brand glyphs in FontAwesome.Icon under the "faw_" prefix, so
// Icon.valueOf("fab_x") answers FontAwesome.Icon.faw_x (IllegalArgumentException when unknown, like an enum).
package com.mikepenz.iconics.typeface.library.fontawesome

import com.mikepenz.iconics.typeface.IIcon

object FontAwesomeBrand {
    object Icon {
        @JvmStatic
        fun valueOf(name: String): IIcon = FontAwesome.Icon.valueOf("faw_" + name.removePrefix("fab_"))
    }
}
