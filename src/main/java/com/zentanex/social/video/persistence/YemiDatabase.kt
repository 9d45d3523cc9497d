/*
 * Room database over yemi_user and yemi_hobby, stored in the file yemi.db, exposing profileDao and
 * hobbyDao and reached through getInstance.
 */
package com.zentanex.social.video.persistence

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import dao.HobbyDao
import dao.UserDao

/** The local profile store; Room builds YemiDatabase_Impl for it. */
@Database(entities = [YemiUser::class, YemiHobby::class], version = 1, exportSchema = false)
abstract class YemiDatabase : RoomDatabase() {

    abstract fun profileDao(): UserDao

    abstract fun hobbyDao(): HobbyDao

    companion object {
        @Volatile
        private var instance: YemiDatabase? = null

        @JvmStatic
        fun getInstance(context: Context): YemiDatabase =
                instance ?: synchronized(this) {
                    instance ?: Room.databaseBuilder(context.applicationContext, YemiDatabase::class.java, "yemi.db")
                            .build()
                            .also { instance = it }
                }
    }
}
