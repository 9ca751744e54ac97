/*
 * Exposes a map of header names to lists of HeaderValue as a map of names to joined strings. The
 * joined map is built on the first getHeaders call and then cached. equals, hashCode and toString
 * use only the source map, so building the cache never changes equality.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LazyHeaders implements HeadersProvider {
  /**
   * volatile lets the double-checked read in getHeaders see a fully built map.
   */
  public volatile Map headersCache;
  public final Map headers;

  public LazyHeaders(Map map) {
    // Wraps the caller's map without copying it.
    this.headers = Collections.unmodifiableMap(map);
  }

  @Override
  public final Map getHeaders() {
    // The outer check skips locking once the cache is built; the inner one stops two threads from
    // both building it.
    if (this.headersCache == null) {
      synchronized (this) {
        if (this.headersCache == null) {
          this.headersCache = Collections.unmodifiableMap(buildHeaders());
        }
      }
    }
    return this.headersCache;
  }

  /** Joins the non-empty values of each header with commas. */
  public final HashMap buildHeaders() {
    HashMap hashMap = new HashMap();
    for (Map.Entry entry : (Set<Map.Entry>) this.headers.entrySet()) {
      List list = (List) entry.getValue();
      StringBuilder builder = new StringBuilder();
      int size = list.size();
      for (int i = 0; i < size; i++) {
        String str = ((HeaderValue) list.get(i)).value;
        if (!TextUtils.isEmpty(str)) {
          builder.append(str);
          // The comma depends on position, not on the next value: values a then empty give "a,",
          // and empty then b give "b".
          if (i != list.size() - 1) {
            builder.append(',');
          }
        }
      }
      String sb = builder.toString();
      // Headers whose values are all empty are left out.
      if (!TextUtils.isEmpty(sb)) {
        hashMap.put((String) entry.getKey(), sb);
      }
    }
    return hashMap;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj instanceof LazyHeaders) {
      return this.headers.equals(((LazyHeaders) obj).headers);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return this.headers.hashCode();
  }

  @Override
  public final String toString() {
    return "LazyHeaders{headers=" + this.headers + "}";
  }
}
