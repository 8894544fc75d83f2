package app.webview2

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The local store of received notifications that the notification screen lists (oldest row first):
 * title, body, the notification's url, its deepLink, whether it was opened, when it arrived.
 * record(url) marks the notifications with that url opened; cursor() reads them all.
 */
class NotificationStore(context: Context) : SQLiteOpenHelper(context.applicationContext, "notifications.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE notifications (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, body TEXT, " +
                    "url TEXT, deepLink TEXT, opened INTEGER NOT NULL DEFAULT 0, receivedAt INTEGER NOT NULL)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    /** A received notification; its row id. */
    fun insert(title: String?, body: String?, url: String?, deepLink: String?): Long {
        val values = ContentValues().apply {
            put("title", title)
            put("body", body)
            put("url", url)
            put("deepLink", deepLink)
            put("receivedAt", System.currentTimeMillis())
        }
        return writableDatabase.insert("notifications", null, values)
    }

    /** The notification with this url was opened. */
    fun record(url: String) {
        val values = ContentValues().apply { put("opened", 1) }
        writableDatabase.update("notifications", values, "url = ?", arrayOf(url))
    }

    /** Every stored notification, oldest first. */
    fun cursor(): Cursor =
        readableDatabase.query("notifications", null, null, null, null, null, "receivedAt ASC, _id ASC")
}
