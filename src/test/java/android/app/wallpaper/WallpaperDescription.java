package android.app.wallpaper;

/** Test host's stand-in: Robolectric's wallpaper shadow names this API 36 class, absent from SDK 35. */
public final class WallpaperDescription {
}
