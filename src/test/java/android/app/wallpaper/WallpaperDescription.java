package android.app.wallpaper;

/**
 * Robolectric 4.18.1's WallpaperManager shadow names this Android 16 class in its methods, and
 * cannot be read without it on SDK 35, which lacks it; so the host gets an empty placeholder.
 */
public final class WallpaperDescription {
}
