/*
 * Room database for the local catalogue, kept as one lazily built process-wide instance through
 * double-checked locking. It uses the application context so that no Activity is retained.
 */
package com.quavelio.core

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * The local catalogue database; LiaDatabase_Impl holds its schema (version 3).
 */
abstract class LiaDatabase : RoomDatabase() {
    abstract fun dao(): LiaDao

    companion object {
        @Volatile
        private var instance: LiaDatabase? = null

        fun getDatabase(context: Context): LiaDatabase = instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(context.applicationContext, LiaDatabase::class.java, "lia_database")
                .build().also { instance = it }
        }
    }
}
