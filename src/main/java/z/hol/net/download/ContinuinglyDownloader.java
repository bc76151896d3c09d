package z.hol.net.download;

/**
 * A downloader that resumes from a stored position; DownloadListener hears about its tasks.
 */
public class ContinuinglyDownloader {
    /**
     * A marker interface with no methods, so any type can serve as a listener.
     */
    public interface DownloadListener {
    }
}
