package r0;

/**
 * One image file found on storage: name, path, size in bytes and last-modified time.
 */
public class ImageFile {
    private final String name;
    private final String path;
    private final int size;
    private final long date;

    public ImageFile(String name, String path, int size, long date) {
        this.name = name;
        this.path = path;
        this.size = size;
        this.date = date;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public int getSize() {
        return size;
    }

    public long getDate() {
        return date;
    }
}
