// Stands in for Room's query-interceptor database (package-private in room-runtime): the callback
// it logs each query to.
package db;

import androidx.room.RoomDatabase;

public class QueryLoggingDatabase {
    public RoomDatabase.QueryCallback queryCallback;
}
