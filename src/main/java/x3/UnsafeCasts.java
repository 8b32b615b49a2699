package x3;

/** Hilt's UnsafeCasts: a cast the compiler cannot check. x3.d is the same class under another name. */
public class UnsafeCasts {
    @SuppressWarnings("unchecked")
    public static <T> T a(Object object) {
        return (T) object;
    }
}
