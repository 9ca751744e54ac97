/*
 * Mutable key matched by size and config; offer hands the key back to its pool through recycle so
 * it can be reused.
 */
package unnamed;

import android.graphics.Bitmap;

/** Pool key made of a bitmap size and config. */
public final class BitmapPoolKey implements Poolable
{
  public final BitmapPool pool;
  public Bitmap.Config config;
  public int size;

  public BitmapPoolKey(BitmapPool bitmapPool)
  {
    this.pool = bitmapPool;
  }

  @Override
  public final boolean equals(Object obj)
  {
    boolean matches = true;
    if (obj instanceof BitmapPoolKey)
    {
      BitmapPoolKey bitmapPoolKey = (BitmapPoolKey) obj;
      // Two keys match only when their sizes are equal and ObjectUtil.equal accepts both configs.
      if (this.size == bitmapPoolKey.size && ObjectUtil.equal(this.config, bitmapPoolKey.config))
      {
        return matches;
      }
    }
    matches = false;
    return matches;
  }

  @Override
  public final int hashCode()
  {
    int size = this.size;
    int h$ = (size * 31);
    Bitmap.Config config = this.config;
    // A null config adds 0, so a key of size 100 with no config hashes to 3100.
    h$ += (config != null ? config.hashCode() : 0);

    return h$;
  }

  @Override
  public final void offer()
  {
    this.pool.recycle(this);
  }

  @Override
  public final String toString()
  {
    return BitmapKeyFormat.describe(this.size, this.config);
  }

}
