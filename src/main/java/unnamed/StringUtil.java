/*
 * Static string helpers for joining, for a fallback on blank values, and for MIME types. normalize
 * trims and lower-cases a type; requireMime and the audio and video checks rely on it, so "
 * Video/MP4 " counts as video.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Locale;

/** Holds only static members: strings and MIME types. */
public final class StringUtil {
    private StringUtil() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    // The value, or the fallback when the value is blank.
    public static String orDefault(String value, String fallback) {
        return value == null || value.trim().isEmpty() ? fallback : value;
    }

    public static String normalize(String mimeType) {
        return mimeType == null ? null : mimeType.trim().toLowerCase(Locale.US);
    }

    public static String normalizeMimeType(String mimeType) {
        return normalize(mimeType);
    }

    public static String requireMime(String mimeType) {
        // Only null and "" are rejected; a value of only spaces passes and normalizes to "".
        if (TextUtils.isEmpty(mimeType)) throw new IllegalArgumentException("No MIME type");
        return normalize(mimeType);
    }

    public static boolean isAudioMime(String mimeType) {
        return mimeType != null && normalize(mimeType).startsWith("audio/");
    }

    public static boolean isVideoMime(String mimeType) {
        return mimeType != null && normalize(mimeType).startsWith("video/");
    }
}
