package com.zentanex.social.video.persistence

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A user stored on this device (table yemi_user): the profile last seen and the local follow and
 * block flags, 1 = set. male is 1 for a man, 0 otherwise.
 */
@Entity(tableName = "yemi_user")
data class YemiUser(
        @JvmField @PrimaryKey val userid: String,
        @JvmField val yxId: String,
        @JvmField val name: String,
        @JvmField val male: Int,
        @JvmField val age: Int,
        @JvmField val avatar: String,
        @JvmField val signature: String,
        @JvmField val hobby: String,
        @JvmField val follow: Int,
        @JvmField val block: Int
) {
    val isFollowed: Boolean get() = follow == 1
    val isBlocked: Boolean get() = block == 1
}
