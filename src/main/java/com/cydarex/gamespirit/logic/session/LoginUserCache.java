/*
 * Keeps the signed-in user as the one row of the login_user table, and reads it back through the
 * shared GameDatabaseHelper. Each method synchronizes on GameDatabaseHelper.lock, opens a
 * database, does its work and closes the database in finally, so no connection stays open between
 * calls. Saving deletes every row and inserts one inside a transaction, so after a successful save
 * the table holds exactly one user. Reading returns that first row, or null when the table is
 * empty or the query fails.
 */
package com.cydarex.gamespirit.logic.session;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cydarex.gamespirit.GameApplication;
import com.cydarex.gamespirit.common.bean.User;
import com.cydarex.gamespirit.common.util.LogUtils;
import com.cydarex.gamespirit.logic.database.GameDatabaseHelper;

/**
 * 登录用户本地缓存
 */
public final class LoginUserCache {
    
    private static LoginUserCache instance;
    private GameDatabaseHelper dbHelper;
    
    private LoginUserCache(){
        // GameDatabaseHelper ignores the context after it is first created, so this only matters
        // if no helper exists yet.
        dbHelper = GameDatabaseHelper.getInstance(GameApplication.getContext());
    }
    
    public static LoginUserCache getInstance() {
        if (instance == null) {
            instance = new LoginUserCache();
        }
        return instance;
    }
    
    /**
     * 获取本地登录用户
     */
    public final User getLoginUser() {
        synchronized (GameDatabaseHelper.lock) {
            SQLiteDatabase db = null;
            Cursor cursor = null;
            User loginUser = null;
            try {
                db = dbHelper.getReadableDatabase();
                // select * returns columns in CREATE TABLE order, so the indexes below start at 1
                // to skip the _id column.
                cursor = db.rawQuery("select * from login_user ", null);
                // The break limits the read to the first row; if the table is empty, loginUser
                // stays null and null is returned.
                while (cursor.moveToNext()) {
                    loginUser = new User();
                    loginUser.setId(cursor.getString(1));
                    loginUser.setUsername(cursor.getString(2));
                    loginUser.setGolds(cursor.getString(3));
                    loginUser.setPhone(cursor.getString(4));
                    loginUser.setAvatar(cursor.getString(5));
                    break;
                }
            } catch (Exception ex) {
                // Query errors are swallowed, and the method still returns null.
                ex.printStackTrace();
            } finally {
                GameDatabaseHelper.closeQuietly(cursor, db);
            }
            return loginUser;
        }
    }
    
    /**
     * 保存登录用户信息
     */
    public final boolean saveLoginUser(User loginUser) {
        synchronized (GameDatabaseHelper.lock) {
            boolean succ = true;
            SQLiteDatabase db = null;
            try {
                db = dbHelper.getWritableDatabase();
                db.beginTransaction();
                // The delete runs before the insert, inside the same transaction, so the table
                // never ends up holding two users.
                db.execSQL("delete from login_user");
                LogUtils.log(LogUtils.LOG_ENUM.INFO, "已删除本地登陆用户数据缓存");
                db.execSQL(
                        "insert into login_user(id,username,golds,phone,avatar) values(?,?,?,?,?)",
                        new Object[] {
                                loginUser.getId(), loginUser.getUsername(),
                                loginUser.getGolds(), loginUser.getPhone(),
                                loginUser.getAvatar()
                        });
                LogUtils.log(LogUtils.LOG_ENUM.INFO, "已成功插入本地登陆用户数据缓存：" + "id=" + loginUser.getId()
                        + ",username=" + loginUser.getUsername() + ",golds="
                        + loginUser.getGolds() + ",phone=" + loginUser.getPhone()
                        + ",avatar=" + loginUser.getAvatar());
                // Without this mark, endTransaction would roll back both the delete and the
                // insert.
                db.setTransactionSuccessful();
                db.endTransaction();
            } catch (Exception ex) {
                ex.printStackTrace();
                // An exception after beginTransaction ends the transaction here, which rolls it back.
                if (db != null && db.inTransaction()) {
                    db.endTransaction();
                }
                succ = false;
                LogUtils.log(LogUtils.LOG_ENUM.INFO, "本地插入登陆用户数据缓存失败");
            } finally {
                // No cursor is used here, so only the database is closed.
                GameDatabaseHelper.closeQuietly(null, db);
            }
            return succ;
        }
    }
    
    /**
     * 清除登录用户
     */
    public final boolean clearLoginUser() {
        synchronized (GameDatabaseHelper.lock) {
            boolean succ = true;
            SQLiteDatabase db = null;
            try {
                db = dbHelper.getWritableDatabase();
                db.beginTransaction();
                // Removes the cached user; after this, getLoginUser returns null.
                db.execSQL("delete from login_user");
                db.setTransactionSuccessful();
                db.endTransaction();
            } catch (Exception ex) {
                ex.printStackTrace();
                succ = false;
            } finally {
                GameDatabaseHelper.closeQuietly(null, db);
            }
            return succ;
        }
    }
    
}
