// Test host glue: Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 (API 36) class in
// a method signature, but the android-all 15 jar the tests run on lacks it, so WallpaperManager could
// not even load. The name alone is needed; nothing on API 35 creates one.
package android.app.wallpaper;

public final class WallpaperDescription {
}
