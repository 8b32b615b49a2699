package compress;

import java.io.File;
import java.util.List;

/**
 * Receives the result of an ImageCompressTask on the main thread.
 */
public interface ImageCompressTaskListener {
    void onCompressed(List<File> compressed);

    void onError(Throwable error);
}
