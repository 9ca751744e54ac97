/*
 * Value key built from two ints and four nullable strings. equals and hashCode use the same six
 * fields, so equal keys always hash alike and can index hash-based collections.
 */
package unnamed;

import android.text.TextUtils;

public final class CacheKey {
    public final int typeId;
    public final int variant;
    public final String title;
    public final String subtitle;
    public final String path;
    public final String mimeType;

    public CacheKey(int typeId, int variant, String title, String subtitle, String path, String mimeType) {
        this.typeId = typeId;
        this.variant = variant;
        this.title = title;
        this.subtitle = subtitle;
        this.path = path;
        this.mimeType = mimeType;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && CacheKey.class == o.getClass()) {
            CacheKey other = (CacheKey)o;
            if (this.typeId != other.typeId) {
                return false;
            } else if (this.variant != other.variant) {
                return false;
            } else if (!TextUtils.equals(this.title, other.title)) {
                return false;
            } else if (!TextUtils.equals(this.subtitle, other.subtitle)) {
                return false;
            } else if (!TextUtils.equals(this.path, other.path)) {
                return false;
            } else {
                return TextUtils.equals(this.mimeType, other.mimeType);
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // The two ints serve directly as their own hash values.
        int typeHash = this.typeId;
        int variantHash = this.variant;
        String value = this.title;
        int mimeTypeHash = 0;
        int titleHash;
        if (value != null) {
            titleHash = value.hashCode();
        } else {
            titleHash = 0;
        }

        value = this.subtitle;
        int subtitleHash;
        if (value != null) {
            subtitleHash = value.hashCode();
        } else {
            subtitleHash = 0;
        }

        value = this.path;
        int pathHash;
        if (value != null) {
            pathHash = value.hashCode();
        } else {
            pathHash = 0;
        }

        String mime = this.mimeType;
        if (mime != null) {
            mimeTypeHash = mime.hashCode();
        }

        // Uses the usual 31-multiplier chain, with each null string hashing as 0; int overflow
        // wraps silently. Example: typeId 1, variant 2 and all strings null give 33 * 31^4 =
        // 30476193.
        return (((((typeHash * 31 + variantHash) * 31 + titleHash) * 31 + subtitleHash) * 31 + pathHash) * 31) + mimeTypeHash;
    }
}
