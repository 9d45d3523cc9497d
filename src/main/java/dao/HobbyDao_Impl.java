package dao;

import androidx.room.RoomDatabase;

/** What Room generates for HobbyDao, which declares no queries. */
public final class HobbyDao_Impl implements HobbyDao {
  private final RoomDatabase __db;

  public HobbyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }
}
