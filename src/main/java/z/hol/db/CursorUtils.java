package z.hol.db;

import android.database.Cursor;

/**
 * Reads optional columns: a missing column or a null value gives 0 or null.
 */
public final class CursorUtils {
    private CursorUtils() {
    }

    public static long getLong(Cursor c, int col) {
        // For example, the -1 that getColumnIndex returns for an absent column gives 0, not an
        // exception.
        return col < 0 || col >= c.getColumnCount() || c.isNull(col) ? 0 : c.getLong(col);
    }

    public static String getString(Cursor c, int col) {
        return col < 0 || col >= c.getColumnCount() || c.isNull(col) ? null : c.getString(col);
    }
}
