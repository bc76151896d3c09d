/*
 * Persists download tasks as rows of the file_download_task SQLite table and rebuilds them into
 * FileDownloadTask objects. The constructor opens one writable database handle that every method
 * shares. addTask inserts a row, and the state, URL, size and position setters each update one
 * column keyed by _id. getDownloadTask and getDownloadTaskList read rows back by projection
 * position. Callers can group writes with beginTransaction, setTransactionSuccessful and
 * endTransaction, and closeDb releases the shared handle.
 */
package z.hol.net.download.file;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import z.hol.db.CursorUtils;
import z.hol.model.SimpleFile;
import z.hol.net.download.ContinuinglyDownloader;
import z.hol.net.download.SimpleStateSaverDatabaseHelper;

public class SimpleFileStatusSaver implements FileStatusSaver{
	
	private SimpleStateSaverDatabaseHelper mDbHelper;
	private SQLiteDatabase mDb;
	
	public SimpleFileStatusSaver(Context context) {
		mDbHelper = new SimpleStateSaverDatabaseHelper(context);
		// Opened once here; every later call reuses this handle instead of asking the helper
		// again.
		mDb = getWriteableDb();
	}
	
	@Override
	public void addTask(SimpleFile taskFile, String savePath) {
		ContentValues values = new ContentValues();
		values.put("_id", taskFile.getId());
		values.put("url", taskFile.getUrl());
		values.put("start_pos", 0);
		values.put("state", 2);
		
		values.put("name", taskFile.getName());
		values.put("len", taskFile.getSize());
		values.put("len_formated", taskFile.getFormatedSize());
		// A null savePath falls back to the path the file object already carries.
		if (savePath == null) {
			savePath = taskFile.getFileSavePath();
		}
		values.put("save_file", savePath);
		values.put("_int1", taskFile.getLong1());
		values.put("_int2", taskFile.getLong2());
		values.put("_int3", taskFile.getLong3());
		values.put("_int4", taskFile.getLong4());
		values.put("data1", taskFile.getData1());
		values.put("data2", taskFile.getData2());
		values.put("data3", taskFile.getData3());
		values.put("data4", taskFile.getData4());
		values.put("data5", taskFile.getData5());
		values.put("sub_id", taskFile.getSubId());
		values.put("sub_type", taskFile.getType());
		
		// The same timestamp goes into the row and back onto taskFile, so the in-memory object
		// matches what a later list read returns; done_time starts at 0.
		long now = System.currentTimeMillis();
		values.put("add_time", now);
		values.put("done_time", 0);
		taskFile.setAddTime(now);
		mDb.insert("file_download_task", null, values);
		
	}

	@Override
	public void beginTransaction() {
		// Call setTransactionSuccessful before endTransaction; SQLite commits only if the
		// transaction was marked successful, otherwise it rolls back.
		mDb.beginTransaction();
	}

	@Override
	public void changUrl(long id, String url) {
		ContentValues values = new ContentValues();
		values.put("url", url);
		// The id is a long, so the concatenated where clause is a plain number such as _id=7; an
		// id with no row updates nothing.
		mDb.update("file_download_task", values, "_id="+id, null);
	}

	@Override
	public void changeTaskState(long id, int state) {
		ContentValues values = new ContentValues();
		values.put("state", state);
		mDb.update("file_download_task", values, "_id="+id, null);
	}

	@Override
	public void closeDb() {
		if (mDb != null && mDb.isOpen()) {
			mDb.close();
		}
	}

	@Override
	public void endTransaction() {
		mDb.endTransaction();
	}

	@Override
	public FileDownloadTask getDownloadTask(long taskId, FileDownloadTask task) {
		// Reads by column position in FILE_PROJECTION (1 url, 2 len, 6 start_pos); reordering that
		// projection breaks this method and the list reader.
		Cursor cursor = mDb.query("file_download_task", FILE_PROJECTION, "_id="+taskId, null, null, null, null);
		// With no matching row the task comes back unchanged; otherwise only size, url and start
		// position are refreshed, and the size goes to both the file and the task.
		if(cursor != null && cursor.moveToFirst()) {
			SimpleFile simpeFile = task.getSimpeFile();
			long len = cursor.getLong(2);
			simpeFile.setSize(len);
			simpeFile.setUrl(cursor.getString(1));
			task.setStartPos(cursor.getLong(6));
			
			task.setSize(len);
		}
		if (cursor != null) {
			cursor.close();
		}
		return task;
	}

	@Override
	public List getDownloadTaskList(FileStatusSaver fileStatusSaver, ContinuinglyDownloader.DownloadListener listener) {
		List dataList = new ArrayList();
		// Rows come back in ascending _id order; an empty table yields an empty list.
		Cursor cursor = mDb.query("file_download_task", FILE_PROJECTION, null, null, null, null, "_id ASC");
		if(cursor != null){
			while(cursor.moveToNext()){
				SimpleFile simpleFile = new SimpleFile();
				long taskId = cursor.getLong(0);
				simpleFile.setId(taskId);
				simpleFile.setUrl(cursor.getString(1));
				long len = cursor.getLong(2);
				simpleFile.setSize(len);
				simpleFile.setFormatedSize(cursor.getString(3));
				simpleFile.setName(cursor.getString(7));
				// Columns 8 to 16 are read through CursorUtils, while the other columns use the
				// cursor directly.
				simpleFile.setLong1(CursorUtils.getLong(cursor, 8));
				simpleFile.setLong2(CursorUtils.getLong(cursor, 9));
				simpleFile.setLong3(CursorUtils.getLong(cursor, 10));
				simpleFile.setLong4(CursorUtils.getLong(cursor, 11));
				simpleFile.setData1(CursorUtils.getString(cursor, 12));
				simpleFile.setData2(CursorUtils.getString(cursor, 13));
				simpleFile.setData3(CursorUtils.getString(cursor, 14));
				simpleFile.setData4(CursorUtils.getString(cursor, 15));
				simpleFile.setData5(CursorUtils.getString(cursor, 16));
				simpleFile.setSubId(cursor.getLong(19));
				simpleFile.setType(cursor.getInt(20));
				simpleFile.setAddTime(cursor.getLong(17));
				simpleFile.setDoneTime(cursor.getLong(18));
				
				String saveFile = cursor.getString(5);
				int state = cursor.getInt(4);
				long startPos = cursor.getLong(6);
				
				// Each task shares the passed-in saver and listener, and receives its stored
				// state, size and id after construction.
				FileDownloadTask task = new FileDownloadTask(simpleFile, saveFile, startPos, fileStatusSaver, listener);
				task.setStatus(state);
				task.setSize(len);
				task.setTaskId(taskId);
				dataList.add(task);
			}
		}
		
		if (cursor != null) {
			cursor.close();
		}
		
		return dataList;
	}

	@Override
	public SQLiteDatabase getReadableDb() {
		return mDbHelper.getWritableDatabase();
	}

	@Override
	public SQLiteDatabase getWriteableDb() {
		return mDbHelper.getWritableDatabase();
	}

	@Override
	public boolean isOpened() {
		// Returns false once closeDb has closed the shared handle.
		return mDb != null? mDb.isOpen():false;
	}

	@Override
	public void removeTask(long id) {
		mDb.delete("file_download_task", "_id="+id, null);
	}

	@Override
	public void setTransactionSuccessful() {
		mDb.setTransactionSuccessful();
	}

	@Override
	public void updateDownloadPos(long id, long pos) {
		ContentValues values = new ContentValues();
		values.put("start_pos", pos);
		// Stores the resume offset that getDownloadTask later loads as the task's start position.
		mDb.update("file_download_task", values, "_id="+id, null);
	}

	@Override
	public void updateTaskSize(long id, long len) {
		ContentValues values = new ContentValues();
		values.put("len", len);
		mDb.update("file_download_task", values, "_id="+id, null);
	}
}
