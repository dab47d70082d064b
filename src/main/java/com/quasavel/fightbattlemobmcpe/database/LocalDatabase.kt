/*
 * Keeps items, per-item unlock flags and ad settings in one SQLite database, and notifies
 * registered listeners after writes. Items and unlock flags live in separate tables joined at read
 * time, so replacing an item row keeps its unlock state. Writes go through write, which wraps them
 * in a transaction and then runs the listeners; reads use rows to turn a cursor into a list.
 */
package com.quasavel.fightbattlemobmcpe.database

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.quasavel.fightbattlemobmcpe.model.ResourceDto
import com.quasavel.fightbattlemobmcpe.model.ResourceItem
import java.util.concurrent.CopyOnWriteArraySet

class LocalDatabase(context: Context) : SQLiteOpenHelper(context, "local.db", null, 1) {

    /**
     * The copy-on-write set lets a listener add or remove itself during notification; adding the
     * same listener twice keeps one copy.
     */
    private val listeners = CopyOnWriteArraySet<() -> Unit>()

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE item(id INTEGER PRIMARY KEY, name TEXT, description TEXT, type TEXT, image TEXT, file TEXT, locked INTEGER)")
        db.execSQL("CREATE TABLE entity(id INTEGER PRIMARY KEY, unlocked INTEGER)")
        db.execSQL("CREATE TABLE ad(network TEXT, adUnitId TEXT, nativeAdUnitId TEXT, interstitialAdUnitId TEXT, appOpenAdUnitId TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    fun addListener(listener: () -> Unit) = listeners.add(listener)

    fun removeListener(listener: () -> Unit) = listeners.remove(listener)

    // Runs block in one transaction, then tells the listeners that rows changed
    fun write(block: SQLiteDatabase.() -> Unit) {
        writableDatabase.apply {
            beginTransaction()
            try {
                block()
                setTransactionSuccessful()
            } finally {
                endTransaction()
            }
        }
        // Listeners run only after the transaction has ended and only if block did not throw,
        // since an exception skips this line.
        listeners.forEach { it() }
    }

    fun saveItems(items: List<ResourceItem>) = write {
        items.forEach {
            insertWithOnConflict("item", null, ContentValues().apply {
                put("id", it.id)
                put("name", it.name)
                put("description", it.description)
                put("type", it.type)
                put("image", it.image)
                put("file", it.file)
                put("locked", it.isLocked)
            }, SQLiteDatabase.CONFLICT_REPLACE)
        }
    }

    // An existing unlocked state is kept
    fun saveEntities(entities: List<ResourceDto>) = write {
        entities.forEach { execSQL("INSERT OR IGNORE INTO entity VALUES(?,?)", arrayOf<Any>(it.id, if (it.isUnlocked) 1 else 0)) }
    }

    /**
     * Sets the flag to 1 whether or not a row exists, overriding the state that saveEntities kept.
     */
    fun unlock(id: Int) = write { execSQL("INSERT OR REPLACE INTO entity VALUES(?,1)", arrayOf<Any>(id)) }

    /**
     * IFNULL makes items with no entity row read as not unlocked, and type matches
     * case-insensitively. Example: page("skins", 20, 40) returns items 41 to 60 in id order.
     */
    fun page(type: String, limit: Int, offset: Int): List<ResourceDto> = readableDatabase.rawQuery(
        "SELECT i.id,name,description,type,image,file,locked,IFNULL(unlocked,0) FROM item i LEFT JOIN entity e ON i.id=e.id " +
            "WHERE type=? COLLATE NOCASE ORDER BY i.id LIMIT ? OFFSET ?", arrayOf(type, "$limit", "$offset")
    ).rows { ResourceDto(getInt(0), getString(1), getString(2), getString(3), getString(4), getString(5), getInt(6) != 0, getInt(7) != 0) }
}

/**
 * use closes the cursor once every row is read, even if row throws.
 */
fun <T : Any> Cursor.rows(row: Cursor.() -> T): List<T> = use { generateSequence { if (moveToNext()) row() else null }.toList() }
