/*
 * Builds a value key from formatting options, a name and a locale, and defines equals and hashCode
 * over exactly those three fields. The stored options are a rebuilt Format with sourceId and
 * cacheKey cleared.
 */
package unnamed;

import java.util.Objects;

public final class RequestKey {
    public final String locale;
    public final String name;
    public final Format options;

    public RequestKey(Format options, String name, String locale) {
        // Clearing sourceId and cacheKey before storing means two requests that differ only in
        // those fields produce equal keys and the same hash.
        FormatBuilder builder = options.toBuilder();
        builder.sourceId = null;
        builder.cacheKey = null;
        this.options = new Format(builder);
        this.name = name;
        this.locale = locale;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RequestKey)) {
            return false;
        }
        RequestKey requestKey = (RequestKey) o;
        return Objects.equals(this.options, requestKey.options) && Objects.equals(this.name, requestKey.name) && Objects.equals(this.locale, requestKey.locale);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.options, this.name, this.locale);
    }
}
