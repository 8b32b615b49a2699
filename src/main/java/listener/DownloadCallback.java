package listener;

/**
 * Result of a download: the path of the saved file, or a failure.
 */
public interface DownloadCallback {
    void onSuccess(String filePath);

    void onFailure();
}
