package app.icons

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import org.json.JSONObject

/**
 * Loads the bottom-navigation icons from the app's assets: uploaded icon files ("img-" icons),
 * glyph maps and icon fonts (Phosphor, Lucide, Remix) and Material icon bitmaps.
 */
object IconLoader {

    /** Folders searched, in order, for an uploaded icon; "" is the assets root. */
    private val iconFolders = listOf("SVG", "svg", "icons", "images", "")

    private val iconExtensions = listOf(".svg", ".png", ".webp", ".jpg", ".jpeg", "")

    private val iconMaps = HashMap<String, Map<String, Any?>>()

    private val fonts = HashMap<String, Typeface>()

    /**
     * Finds the asset file of an uploaded icon: "img-home" looks for SVG/home.svg, SVG/home.png …
     * then the same names in icons/, images/ and the assets root. Null when there is none.
     */
    fun resolveAssetPath(context: Context, icon: String): String? {
        val name = icon.removePrefix("img-").trim()
        if (name.isEmpty()) return null
        for (folder in iconFolders) {
            val files = try {
                context.assets.list(folder)?.toSet() ?: emptySet()
            } catch (e: Exception) {
                emptySet()
            }
            for (extension in iconExtensions) {
                val fileName = name + extension
                if (fileName in files) {
                    return if (folder.isEmpty()) fileName else "$folder/$fileName"
                }
            }
        }
        return null
    }

    /**
     * Reads a glyph map such as "PhosphorIconMap.json" ({"house": 57344, ...}) from the assets
     * (root or fonts/); names map to code points. Read once, then cached. Missing file: empty map.
     */
    fun loadIconMap(context: Context, json: String): Map<String, Any?> {
        iconMaps[json]?.let { return it }
        val text = listOf(json, "fonts/$json", "icons/$json").firstNotNullOfOrNull { path ->
            try {
                context.assets.open(path).bufferedReader().use { it.readText() }
            } catch (e: Exception) {
                null
            }
        }
        val map = HashMap<String, Any?>()
        if (text != null) {
            val obj = JSONObject(text)
            val keys = obj.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                val value = obj.opt(key)
                // Code points may be written as numbers or as hex strings ("e900" or "0xe900").
                map[key] = when (value) {
                    is Number -> value.toInt()
                    is String -> value.removePrefix("0x").removePrefix("\\u").toIntOrNull(16)
                    else -> null
                }
            }
        }
        iconMaps[json] = map
        return map
    }

    /**
     * Draws one glyph of an icon font from the assets (ttfPath, e.g. "fonts/phosphor_bold.ttf")
     * into a bitmap. Null when the glyph is null; a missing font throws.
     */
    fun fontIconDrawable(context: Context, glyph: String?, ttfPath: String): Drawable? {
        if (glyph == null) return null
        val typeface = fonts[ttfPath] ?: Typeface.createFromAsset(context.assets, ttfPath).also {
            fonts[ttfPath] = it
        }
        val size = (24 * context.resources.displayMetrics.density).toInt().coerceAtLeast(24)
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.typeface = typeface
            textSize = size.toFloat()
            textAlign = Paint.Align.CENTER
            color = android.graphics.Color.BLACK
        }
        val canvas = Canvas(bitmap)
        // Centre the glyph vertically on its ascent/descent box.
        val y = size / 2f - (paint.descent() + paint.ascent()) / 2f
        canvas.drawText(glyph, size / 2f, y, paint)
        return BitmapDrawable(context.resources, bitmap)
    }

    /** Decodes an icon bitmap from the assets; throws when the file is missing or unreadable. */
    fun loadBitmap(context: Context, name: String): Bitmap {
        context.assets.open(name).use { stream ->
            return BitmapFactory.decodeStream(stream)
                ?: throw IllegalArgumentException("Not a bitmap: $name")
        }
    }
}
