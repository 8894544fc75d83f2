package app.icons

/**
 * Material icon names of the bottom navigation ("md-home", "gmd-home" become "home"/"gmd_home")
 * mapped to the bitmap asset that draws them (assets/material_icons/<name>.png).
 */
object MaterialIcons {
    private val baseNames = listOf(
        "home", "search", "settings", "person", "account_circle", "favorite", "favorite_border",
        "shopping_cart", "shopping_bag", "notifications", "menu", "info", "help", "mail", "email",
        "phone", "call", "chat", "message", "star", "bookmark", "share", "location_on", "map",
        "calendar_today", "event", "list", "dashboard", "explore", "store", "local_offer", "category",
        "history", "receipt", "payment", "wallet", "language", "public", "play_arrow", "videocam",
        "photo", "camera_alt", "music_note", "download", "upload", "cloud", "lock", "logout", "login",
        "arrow_back", "arrow_forward", "close", "add", "edit", "delete", "refresh", "more_vert", "more_horiz",
    )

    /** Icon name, with and without the "gmd_" prefix, to asset path. */
    val names: Map<String, String> = buildMap {
        for (name in baseNames) {
            val path = "material_icons/$name.png"
            put(name, path)
            put("gmd_$name", path)
        }
    }
}
