package dao

import androidx.room.Dao

/** The yemi_hobby table; nothing in the app queries it yet. */
@Dao
interface HobbyDao
