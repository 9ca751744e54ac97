// Stand-in for ExoPlayer's DataSpec, under a renamed name.
package unnamed;

import android.net.Uri;

import java.util.Map;

public class DataSpec {
    public final Uri uri;
    public final long uriPositionOffset;
    public final int httpMethod;
    public final byte[] httpBody;
    public final Map<String, String> httpRequestHeaders;
    public final long position;
    public final long length;
    public final String key;
    public final int flags;

    /**
     * Unlike ExoPlayer, this stub checks no position or length and keeps the header map as given,
     * not an unmodifiable copy.
     */
    public DataSpec(Uri uri, long uriPositionOffset, int httpMethod, byte[] httpBody, Map<String, String> httpRequestHeaders,
            long position, long length, String key, int flags) {
        this.uri = uri;
        this.uriPositionOffset = uriPositionOffset;
        this.httpMethod = httpMethod;
        this.httpBody = httpBody;
        this.httpRequestHeaders = httpRequestHeaders;
        this.position = position;
        this.length = length;
        this.key = key;
        this.flags = flags;
    }

    public Builder toBuilder() {
        Builder builder = new Builder();
        builder.uri = uri;
        builder.uriPositionOffset = uriPositionOffset;
        builder.httpMethod = httpMethod;
        builder.httpBody = httpBody;
        builder.httpRequestHeaders = httpRequestHeaders;
        builder.position = position;
        builder.length = length;
        builder.key = key;
        builder.flags = flags;
        return builder;
    }

    /**
     * ExoPlayer's builder starts with GET, an unset length and empty headers; here the fields
     * start at Java defaults.
     */
    public static class Builder {
        public Uri uri;
        public long uriPositionOffset;
        public int httpMethod;
        public byte[] httpBody;
        public Map<String, String> httpRequestHeaders;
        public long position;
        public long length;
        public String key;
        public int flags;

        public DataSpec build() {
            return new DataSpec(uri, uriPositionOffset, httpMethod, httpBody, httpRequestHeaders, position, length, key, flags);
        }
    }
}
