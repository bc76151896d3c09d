/*
 * Contract for storing download tasks. It adds a task, updates single fields by task id, removes a
 * task, and reads back one task or all of them. It also gives direct access to the database and to
 * its transaction calls.
 */
package z.hol.net.download.file;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import z.hol.model.SimpleFile;
import z.hol.net.download.ContinuinglyDownloader;

/**
 * Keeps download tasks between runs. Rows are read by position in FILE_PROJECTION.
 */
public interface FileStatusSaver {
    /**
     * The order matches the CREATE TABLE in SimpleStateSaverDatabaseHelper column for column, so
     * index i here is column i there. Adding, removing or reordering an entry shifts every later
     * index and must be done in both places.
     */
    String[] FILE_PROJECTION = {"_id", "url", "len", "len_formated", "state", "save_file",
            "start_pos", "name", "_int1", "_int2", "_int3", "_int4", "data1", "data2", "data3",
            "data4", "data5", "add_time", "done_time", "sub_id", "sub_type"};

    void addTask(SimpleFile taskFile, String savePath);

    void changUrl(long id, String url);

    void updateTaskSize(long id, long len);

    void updateDownloadPos(long id, long pos);

    void changeTaskState(long id, int state);

    void removeTask(long id);

    FileDownloadTask getDownloadTask(long taskId, FileDownloadTask task);

    List getDownloadTaskList(FileStatusSaver fileStatusSaver,
                             ContinuinglyDownloader.DownloadListener listener);

    SQLiteDatabase getWriteableDb();

    SQLiteDatabase getReadableDb();

    boolean isOpened();

    void closeDb();

    void beginTransaction();

    void setTransactionSuccessful();

    void endTransaction();
}
