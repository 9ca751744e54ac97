package unnamed;

import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

/**
 * Name and id clean-up helpers of the screens. As a base class it finds views inside a fragment.
 */
public abstract class NameUtil {
    public abstract View findViewById(int id);

    public abstract boolean hasView();

    // Blank values and the text "null" fall back to the default; others are trimmed.
    public static String orDefault(String value, String fallback) {
        if (value == null) {
            return fallback;
        }
        String trimmed = value.trim();
        return trimmed.isEmpty() || "null".equalsIgnoreCase(trimmed) ? fallback : trimmed;
    }

    public static String displayName(String name) {
        return name == null ? "" : name.trim();
    }

    public static String formatName(String name) {
        return name == null ? "" : name.trim();
    }

    public static String normalize(String value) {
        return value == null ? "" : value.trim();
    }

    public static String normalizeId(String id) {
        return id == null ? "" : id.trim();
    }

    // A preference-key-safe form of the id: characters other than letters, digits, _ and - become _.
    public static String cacheKey(String id) {
        return normalizeId(id).replaceAll("[^A-Za-z0-9_-]", "_");
    }

    public static String toLowerInvariant(String value) {
        return value.toLowerCase(Locale.ROOT);
    }
}
