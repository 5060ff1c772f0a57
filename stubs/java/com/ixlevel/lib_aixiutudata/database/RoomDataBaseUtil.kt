package com.ixlevel.lib_aixiutudata.database

import android.app.Application
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.ixlevel.lib_aixiutudata.draft.DraftEntity
import com.torvato.lib_base.BaseApplication

/**
 * Stand-in for lib_aixiutudata's Room database: the draft table in plain SQLite, in the running
 * application's database folder.
 */
class RoomDataBaseUtil private constructor(private val app: Application) :
    SQLiteOpenHelper(app, "aixiutu_data.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE draft (id INTEGER PRIMARY KEY AUTOINCREMENT, draftName TEXT, createTime INTEGER, " +
                "cover TEXT, type INTEGER, jsonData TEXT)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    fun draftDao() = DraftDao(writableDatabase)

    companion object {
        private var instance: RoomDataBaseUtil? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): RoomDataBaseUtil {
            val app = BaseApplication.getApplication()
            return instance?.takeIf { it.app === app } ?: RoomDataBaseUtil(app).also { instance = it }
        }
    }
}

/**
 * The draft DAO: insert replaces the row of the same id (Room's OnConflictStrategy.REPLACE), id 0
 * makes a new row.
 */
class DraftDao(private val db: SQLiteDatabase) {
    fun insert(draft: DraftEntity) {
        val values = ContentValues()
        if (draft.id != 0) {
            values.put("id", draft.id)
        }
        values.put("draftName", draft.draftName)
        values.put("createTime", draft.createTime)
        values.put("cover", draft.cover)
        values.put("type", draft.type)
        values.put("jsonData", draft.jsonData)
        db.insertWithOnConflict("draft", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    fun delete(draft: DraftEntity) {
        db.delete("draft", "id = ?", arrayOf(draft.id.toString()))
    }
}
