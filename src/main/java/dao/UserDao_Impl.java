/*
 * Implements UserDao over the RoomDatabase it is given. The constructor builds one insertion
 * adapter and two shared UPDATE statements, and every later call reuses them. The suspend methods
 * appear here as methods that take a Continuation and return Object, and each runs its write
 * through CoroutinesRoom.execute inside a transaction. The two queries return Flows that rerun
 * readUsers whenever yemi_user changes, and readUsers turns every cursor row into a YemiUser by
 * column name.
 */
package dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zentanex.social.video.persistence.YemiUser;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/** What Room 2.4 generates for UserDao, written out by hand. */
public final class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  /**
   * Writes one YemiUser with INSERT OR IGNORE: a row that breaks a table constraint, such as an
   * already stored key, is skipped rather than replacing the stored row and its follow and block
   * flags.
   */
  private final EntityInsertionAdapter<YemiUser> __insertionAdapterOfYemiUser;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFollowed;

  private final SharedSQLiteStatement __preparedStmtOfUpdateBlocked;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfYemiUser = new EntityInsertionAdapter<YemiUser>(__db) {
      @Override
      public String createQuery() {
        // The column list sets the placeholder order 1 to 10 that bind below follows, so adding a
        // column means changing both.
        return "INSERT OR IGNORE INTO `yemi_user` (`userid`,`yxId`,`name`,`male`,`age`,`avatar`,`signature`,`hobby`,`follow`,`block`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, YemiUser value) {
        // Text columns go through bindString below, so a null field becomes SQL NULL; the int
        // columns are bound directly.
        bindString(stmt, 1, value.userid);
        bindString(stmt, 2, value.yxId);
        bindString(stmt, 3, value.name);
        stmt.bindLong(4, value.male);
        stmt.bindLong(5, value.age);
        bindString(stmt, 6, value.avatar);
        bindString(stmt, 7, value.signature);
        bindString(stmt, 8, value.hobby);
        stmt.bindLong(9, value.follow);
        stmt.bindLong(10, value.block);
      }
    };
    // Shared statements are compiled once and handed out by acquire; update() must release each
    // one it acquires so that the next call can reuse it.
    this.__preparedStmtOfUpdateFollowed = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE yemi_user SET follow = ? WHERE userid = ?";
      }
    };
    this.__preparedStmtOfUpdateBlocked = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE yemi_user SET block = ? WHERE userid = ?";
      }
    };
  }

  /**
   * Null strings are bound with bindNull instead of being passed to the statement's bindString.
   */
  private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public Object insert(final YemiUser user, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful is reached only when insert returns, so a thrown error rolls
        // the insert back in endTransaction.
        __db.beginTransaction();
        try {
          __insertionAdapterOfYemiUser.insert(user);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateFollowed(final String userId, final int follow,
      final Continuation<? super Unit> continuation) {
    // Both flag updates share update(); with follow 1 a user shows up in findFollowed, and with
    // any other value they drop out of it.
    return update(__preparedStmtOfUpdateFollowed, userId, follow, continuation);
  }

  @Override
  public Object updateBlocked(final String userId, final int block,
      final Continuation<? super Unit> continuation) {
    return update(__preparedStmtOfUpdateBlocked, userId, block, continuation);
  }

  /** Runs "UPDATE … SET flag = ?1 WHERE userid = ?2" in a transaction. */
  private Object update(final SharedSQLiteStatement statement, final String userId, final int flag,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Placeholder 1 is the flag and 2 is the userId, matching SET x = ? WHERE userid = ?; the
        // statement is released in the finally, after the transaction ends, even when the update
        // throws.
        final SupportSQLiteStatement _stmt = statement.acquire();
        _stmt.bindLong(1, flag);
        bindString(_stmt, 2, userId);
        __db.beginTransaction();
        try {
          // The count of changed rows is not used: a userId with no stored row changes nothing and
          // raises no error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          statement.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Flow<YemiUser> findById(final String userId) {
    // One query object is made per findById call and bound once; the flow reruns that same
    // statement on each change, and it is released only in finalize, when the callable is
    // garbage-collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM yemi_user WHERE userid = ?", 1);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    // createFlow watches the yemi_user table, so any insert or flag update on any user reruns the
    // query and emits the row again.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"yemi_user"}, new Callable<YemiUser>() {
      @Override
      public YemiUser call() throws Exception {
        final List<YemiUser> _rows = readUsers(_statement);
        // When there is no row yet, for example before insert, this gives null; otherwise it gives
        // the first row.
        return _rows.isEmpty() ? null : _rows.get(0);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<YemiUser>> findFollowed() {
    // The query has no arguments, so nothing is bound; the flow emits the whole followed list
    // again after each change to yemi_user.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM yemi_user WHERE follow = 1", 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"yemi_user"}, new Callable<List<YemiUser>>() {
      @Override
      public List<YemiUser> call() throws Exception {
        return readUsers(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  private List<YemiUser> readUsers(RoomSQLiteQuery statement) {
    final Cursor _cursor = DBUtil.query(__db, statement, false, null);
    try {
      // Columns are found by name and a missing one throws, so the order in which SELECT * returns
      // them does not matter.
      final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
      final int _cursorIndexOfYxId = CursorUtil.getColumnIndexOrThrow(_cursor, "yxId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMale = CursorUtil.getColumnIndexOrThrow(_cursor, "male");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
      final int _cursorIndexOfHobby = CursorUtil.getColumnIndexOrThrow(_cursor, "hobby");
      final int _cursorIndexOfFollow = CursorUtil.getColumnIndexOrThrow(_cursor, "follow");
      final int _cursorIndexOfBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "block");
      final List<YemiUser> _result = new ArrayList<YemiUser>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Arguments follow the order of YemiUser's constructor, userid through block; the cursor
        // is closed in the finally even if a read throws.
        _result.add(new YemiUser(
            _cursor.getString(_cursorIndexOfUserid),
            _cursor.getString(_cursorIndexOfYxId),
            _cursor.getString(_cursorIndexOfName),
            _cursor.getInt(_cursorIndexOfMale),
            _cursor.getInt(_cursorIndexOfAge),
            _cursor.getString(_cursorIndexOfAvatar),
            _cursor.getString(_cursorIndexOfSignature),
            _cursor.getString(_cursorIndexOfHobby),
            _cursor.getInt(_cursorIndexOfFollow),
            _cursor.getInt(_cursorIndexOfBlock)));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
