// Stand-in for the Font Awesome regular typeface of later fontawesome-typeface releases. The served
// 5.9.0.0-kotlin artifact holds the regular glyphs in FontAwesome.Icon as "faw_<name>1" (the outlined
// twin of "faw_<name>"); Icon.valueOf("far_x") answers that, else faw_x, else IllegalArgumentException.
package com.mikepenz.iconics.typeface.library.fontawesome

import com.mikepenz.iconics.typeface.IIcon

object FontAwesomeRegular {
    object Icon {
        @JvmStatic
        fun valueOf(name: String): IIcon {
            val base = "faw_" + name.removePrefix("far_")
            return try {
                FontAwesome.Icon.valueOf(base + "1")
            } catch (e: IllegalArgumentException) {
                FontAwesome.Icon.valueOf(base)
            }
        }
    }
}
