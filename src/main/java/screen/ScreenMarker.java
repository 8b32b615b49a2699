package screen;

/**
 * Marks a class as a full screen of the app. It has no members.
 */
public interface ScreenMarker {
}
