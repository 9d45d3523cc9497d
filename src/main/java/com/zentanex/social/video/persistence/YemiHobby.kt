package com.zentanex.social.video.persistence

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A hobby option kept on this device (table yemi_hobby); checked is 1 when chosen. */
@Entity(tableName = "yemi_hobby")
data class YemiHobby(
        @JvmField @PrimaryKey val id: Int,
        @JvmField val name: String,
        @JvmField val checked: Int
)
