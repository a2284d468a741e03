/*
 * Declares the app's Room database, with tables for chat messages, parent categories and search
 * data, at schema version 1 without an exported schema. getInstance builds it once under a lock
 * and hands the same object to every later caller.
 */
package com.shop.ini.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.chat.listeners.ChatMessage
import app.db.dao.ChatMsgDao
import app.db.dao.ParentCategoryDao
import app.db.dao.SearchDataDao
import app.search.SearchData
import com.shop.ini.webservice.response.category.parentCategory.Data

@Database(
    entities = [ChatMessage::class, Data::class, SearchData::class],

    version = 1,
    exportSchema = false
)
abstract class ShopiniPlusDatabase : RoomDatabase() {
    abstract val firstDao: ChatMsgDao
    abstract val secondDao: ParentCategoryDao
    abstract val thirdDao: SearchDataDao

    companion object {
        @Volatile
        private var INSTANCE_NULL: ShopiniPlusDatabase? = null

        private val lock = Any()

        fun getInstance(context: Context): ShopiniPlusDatabase {
            // This lock-free fast path is correct because @Volatile makes the write below visible
            // to other threads.
            INSTANCE_NULL?.let { return it }

            return synchronized(lock)
            {
                // Checked again under the lock so that two threads which both saw null build only
                // one database.
                INSTANCE_NULL?.let { return it }
                val instance = buildDatabase(context)
                INSTANCE_NULL = instance
                instance
            }
        }

        private fun buildDatabase(context: Context): ShopiniPlusDatabase {
            // applicationContext keeps the long-lived instance from holding an Activity context.
            val builder = Room.databaseBuilder(
                context.applicationContext,
                ShopiniPlusDatabase::class.java, "shopiniPlusdb"
            )

            return builder.build()
        }

    }


}
