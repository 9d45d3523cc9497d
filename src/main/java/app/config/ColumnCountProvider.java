/*
 * Supplies a grid column count computed from an Android context.
 */
package app.config;

import android.content.Context;

public interface ColumnCountProvider {

    int getColumnCount(Context context);
}
