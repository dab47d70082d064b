package com.quasavel.fightbattlemobmcpe.repository

import android.content.Context
import android.content.SharedPreferences

// Next remote page per item type; 0 (or none) means no page to load
class ItemSource(context: Context) {
    private val prefs = context.getSharedPreferences("item_source", Context.MODE_PRIVATE)
    val editor: SharedPreferences.Editor get() = prefs.edit()

    fun getNextPage(type: String) = prefs.getInt(type, 0)

    fun setNextPage(type: String, page: Int) = editor.putInt(type, page).commit()
}
