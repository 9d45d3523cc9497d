package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zentanex.social.video.persistence.YemiUser
import kotlinx.coroutines.flow.Flow

/** The yemi_user table. A user already stored is kept as is by insert, with its flags. */
@Dao
interface UserDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(user: YemiUser)

    /** Emits the stored row, or null while there is none, and again after every change. */
    @Query("SELECT * FROM yemi_user WHERE userid = :userId")
    fun findById(userId: String): Flow<YemiUser?>

    /** The users followed on this device, in the order they were stored. */
    @Query("SELECT * FROM yemi_user WHERE follow = 1")
    fun findFollowed(): Flow<List<YemiUser>>

    @Query("UPDATE yemi_user SET follow = :follow WHERE userid = :userId")
    suspend fun updateFollowed(userId: String, follow: Int)

    @Query("UPDATE yemi_user SET block = :block WHERE userid = :userId")
    suspend fun updateBlocked(userId: String, block: Int)
}
