package z.hol.net.download;

/**
 * The base of the download managers; Task is what they run.
 */
public abstract class AbsDownloadManager {
    /**
     * A marker interface that declares no methods.
     */
    public interface Task {
    }
}
