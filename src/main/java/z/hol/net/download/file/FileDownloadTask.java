/*
 * Pairs a SimpleFile with the download state that a saver restores: the save path, the position
 * reached, the total size, a status and a task id. The file, saver and listener are fixed for the
 * task's life. The other state changes only through the setters.
 */
package z.hol.net.download.file;

import z.hol.model.SimpleFile;
import z.hol.net.download.ContinuinglyDownloader;
import z.hol.net.download.task.FileTask;

/**
 * The download of one file, resumed from startPos; its state is kept by the saver.
 */
public class FileDownloadTask implements FileTask {
    private final SimpleFile file;
    private String saveFile;
    private long startPos;
    private long size;
    private int status;
    private long taskId;
    private final FileStatusSaver saver;
    private final ContinuinglyDownloader.DownloadListener listener;

    public FileDownloadTask(SimpleFile file, String saveFile, long startPos, FileStatusSaver saver,
                            ContinuinglyDownloader.DownloadListener listener) {
        this.file = file;
        this.saveFile = saveFile;
        this.startPos = startPos;
        this.saver = saver;
        this.listener = listener;
    }

    public SimpleFile getSimpeFile() {
        return file;
    }

    @Override
    public String getFileSavePath() {
        return saveFile;
    }

    @Override
    public String setFileSavePath(String path) {
        saveFile = path;
        // Returns the path just stored, so a caller can assign it and use it in one expression.
        return saveFile;
    }

    @Override
    public long getCurrentPos() {
        // Reports startPos, so the current position and the resume point are one value; after
        // setStartPos(500) this returns 500.
        return startPos;
    }

    @Override
    public long getTotal() {
        // Zero until setSize is called.
        return size;
    }

    @Override
    public void setStartPos(long pos) {
        startPos = pos;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }
}
