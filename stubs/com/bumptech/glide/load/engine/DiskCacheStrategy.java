// Stand-in for Glide's disk cache strategies.
package com.bumptech.glide.load.engine;

public final class DiskCacheStrategy {
    // The automatic strategy.
    public static final DiskCacheStrategy AUTOMATIC = new DiskCacheStrategy();
}
