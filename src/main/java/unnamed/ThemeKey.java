/*
 * A value key that pairs Resources with a Theme, with equality and hashing over both fields so it
 * can serve as a map key.
 */
package unnamed;

import android.content.res.Resources;

import java.util.Objects;

public final class ThemeKey {
    public final Resources resources;
    public final Resources.Theme theme;

    public ThemeKey(Resources resources, Resources.Theme theme) {
        this.resources = resources;
        this.theme = theme;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, not just an instance of ThemeKey.
        if (obj == null || ThemeKey.class != obj.getClass()) {
            return false;
        }
        ThemeKey other = (ThemeKey) obj;
        // Resources is compared by calling equals on it, so it must be non-null. The theme may be
        // null because Objects.equals is used for it.
        if (this.resources.equals(other.resources) && Objects.equals(this.theme, other.theme)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, so equal keys get equal hashes.
        return Objects.hash(new Object[]{this.resources, this.theme});
    }
}
