package listener;

/**
 * Host of a web page that takes the URL of an image the user chose to download.
 */
public interface ImageDownloadListener {
    void onDownloadImage(String url);
}
