// Stands in for Room's query-interceptor statement (package-private in room-runtime): its SQL, its
// bound arguments and the callback they are logged to.
package db;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

public class QueryLoggingStatement {
    public RoomDatabase.QueryCallback queryCallback;
    public String sql;
    public final List<Object> bindArgs = new ArrayList<>();
}
