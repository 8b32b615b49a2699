package x3;

/** Another name of x3.UnsafeCasts. */
public final class d extends UnsafeCasts {
}
