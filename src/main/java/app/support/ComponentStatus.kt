/*
 * Turns the page's list of component names into a reply with one entry per name, in the given
 * order and with duplicates kept. Availability comes from the config or from views the controller
 * holds; visibility comes from the controller's flags, or for some names only from the hide list.
 */
package app.support

import app.bridge.WebAppController
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale

/**
 * The answer to the page's "getComponentStatus" (DispatchRunnable 17): for each component name the
 * page asked about, whether the config provides it ("available") and whether it is still shown
 * ("visible": false once the page hid it with "hideComponents", DispatchRunnable 16).
 */
object ComponentStatus {
    @JvmStatic
    fun build(dataObject: WebAppController, names: List<String>): JSONObject {
        val config = dataObject.config()
        val components = JSONArray()
        for (name in names) {
            // Lowercasing with Locale.ROOT makes "Header" match "header" on any device language,
            // and the reply echoes the lowercased name.
            val key = name.lowercase(Locale.ROOT)
            // A hide entry counts for every name, including names that have their own visibility
            // flag.
            val hidden = dataObject.hiddenComponents.any { it["hide"] == key }
            val (available, visible) = when (key) {
                "header" -> (dataObject.headerView != null) to dataObject.headerVisible
                "floating_action_menu" -> (dataObject.floatingActionMenu != null) to !hidden
                "metads" -> (config.metaAds?.data != null) to !hidden
                "secondary_navigation" -> (config.secondaryNavigation?.data?.items != null) to dataObject.secondaryNavigationVisible
                "admob" -> (config.admob?.data != null) to dataObject.admobVisible
                "floating_button" -> (config.floatingButton != null) to dataObject.floatingButtonVisible
                "connect" -> (config.connect?.data?.enabled == true) to dataObject.connectVisible
                "bottom_navigation" -> ((config.bottomNavigation?.items?.size ?: 0) > 0) to dataObject.bottomNavigationVisible
                "advanced_bottom_navigation" -> (dataObject.advancedBottomNavigation != null) to !hidden
                else -> false to false
            }
            // Example: "admob" with data and admobVisible true, but with a matching hide entry,
            // reports available true and visible false.
            components.put(
                JSONObject()
                    .put("name", key)
                    .put("available", available)
                    .put("visible", available && visible && !hidden)
            )
        }
        return JSONObject().put("type", "getComponentStatus").put("components", components)
    }
}
