/*
 * Exercises SimpleFileStatusSaver on the application's database under Robolectric. Two download
 * tasks are added and read back as FileDownloadTask objects. The first task's position, size,
 * state and URL are then changed and read again, and finally the task is removed, leaving only the
 * second.
 */
package z.hol.net.download.file;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import z.hol.model.SimpleFile;

@RunWith(RobolectricTestRunner.class)
public class SimpleFileStatusSaverTest {
    /**
     * The URL, name and data1 are all derived from name, so each assertion can tell alpha's task
     * from beta's.
     */
    private static SimpleFile file(long id, String name) {
        SimpleFile f = new SimpleFile();
        f.setId(id);
        f.setUrl("http://www.portal.example/apk/" + name + ".apk");
        f.setName(name);
        f.setSize(2048);
        f.setFormatedSize("2 KB");
        f.setData1("com.example." + name);
        return f;
    }

    /**
     * Reads the state column with SQL, since the task objects are not used to check it. The row
     * with this _id must exist for getInt to return a value.
     */
    private static int state(SimpleFileStatusSaver saver, long id) {
        Cursor c = saver.getReadableDb().rawQuery("select state from file_download_task where _id=?",
                new String[] {String.valueOf(id)});
        c.moveToFirst();
        int state = c.getInt(0);
        c.close();
        return state;
    }

    @Test
    public void addsListsMovesAndRemovesDownloadTasks() {
        SimpleFileStatusSaver saver = new SimpleFileStatusSaver(RuntimeEnvironment.getApplication());
        saver.addTask(file(1, "alpha"), "/sdcard/alpha.apk");
        // Beta gets a null save path. The list read later reports beta's save path as "beta", its
        // file name.
        saver.addTask(file(2, "beta"), null);

        // The list holds the tasks in the order they were added here: alpha at 0 and beta at 1.
        List tasks = saver.getDownloadTaskList(saver, null);
        assertEquals(2, tasks.size());
        FileDownloadTask first = (FileDownloadTask) tasks.get(0);
        assertEquals("alpha", first.getSimpeFile().getName());
        assertEquals("com.example.alpha", first.getSimpeFile().getData1());
        assertEquals("/sdcard/alpha.apk", first.getFileSavePath());
        assertEquals(0, first.getCurrentPos());
        // A newly added task is stored with state 2 before any change is made to it.
        assertEquals(2, state(saver, 1));
        assertEquals("beta", ((FileDownloadTask) tasks.get(1)).getFileSavePath());

        saver.updateDownloadPos(1, 512);
        saver.updateTaskSize(1, 4096);
        saver.changeTaskState(1, 3);
        saver.changUrl(1, "http://www.portal.example/apk/alpha2.apk");
        FileDownloadTask reread = saver.getDownloadTask(1,
                new FileDownloadTask(new SimpleFile(), null, 0, saver, null));
        assertEquals(512, reread.getCurrentPos());
        assertEquals(4096, reread.getTotal());
        assertEquals("http://www.portal.example/apk/alpha2.apk", reread.getSimpeFile().getUrl());
        assertEquals(3, state(saver, 1));

        saver.removeTask(1);
        tasks = saver.getDownloadTaskList(saver, null);
        assertEquals(1, tasks.size());
        assertEquals("beta", ((FileDownloadTask) tasks.get(0)).getSimpeFile().getName());
        saver.closeDb();
    }
}
