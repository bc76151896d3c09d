/*
 * Opens the local SQLite file GAME.db at schema version 1 through one lazily created helper, and
 * creates the login_user table the first time the file is opened. LoginUserCache wraps each of its
 * database accesses in a synchronized block on the public lock array and closes what it opened
 * through closeQuietly. onUpgrade is empty, so raising the version number would leave the existing
 * table unchanged.
 */
package com.cydarex.gamespirit.logic.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cydarex.gamespirit.common.util.LogUtils;

public final class GameDatabaseHelper extends SQLiteOpenHelper {
    private static GameDatabaseHelper instance;
    /**
     * Used by LoginUserCache only as the monitor for its synchronized blocks; the single byte it
     * holds is never read.
     */
    public static byte[] lock = new byte[1];
    
    private GameDatabaseHelper(Context context) {
        super(context, "GAME.db", null, 1);
    }
    
    public static GameDatabaseHelper getInstance(Context context) {
        // The context is used only on the first call; every later call returns the helper built
        // then, whatever context it passes.
        if (instance == null) {
            instance = new GameDatabaseHelper(context);
        }
        return instance;
    }
    
    @Override
    public final void onCreate(SQLiteDatabase db) {
        StringBuilder sql = new StringBuilder();
        sql.append("CREATE TABLE IF NOT EXISTS login_user(");
        sql.append("_id integer primary key autoincrement,");
        sql.append("id varchar(100),");
        sql.append("username varchar(100),");
        sql.append("golds varchar(100),");
        sql.append("phone varchar(30),");
        // The column order fixes the indexes LoginUserCache reads: 0 is _id, 1 id, 2 username, 3
        // golds, 4 phone, 5 avatar.
        sql.append("avatar varchar(30)");
        sql.append(");");
        db.execSQL(sql.toString());
    }
    
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion,
                                int newVersion) {
    
    }
    
    /**
     * 关闭连接
     */
    public static void closeQuietly(Cursor cur, SQLiteDatabase db) {
        // Either argument may be null; both closes share one try, so if the cursor close throws,
        // the database is not closed.
        try {
            if (cur != null) {
                cur.close();
            }
            if (db != null) {
                db.close();
            }
        } catch (Exception e) {
            LogUtils
                    .log(LogUtils.LOG_ENUM.ERROR,
                            "Create Sqlite DBConnection is error");
            e.printStackTrace();
        }
    }
    
}
