/*
 * Fills a content cache for a data spec by walking its byte range, stepping over spans the cache
 * already holds and opening the upstream data source for each gap. The fields are typed Object and
 * serve two setups. The spec-based constructor prepares them for fetch, which casts them to
 * ContentCache, String and DataSpec. The no-argument constructor plus configure store other
 * objects in them instead. Checked exceptions from the source leave fetch through rethrow without
 * being declared.
 */
package unnamed;

import android.content.Context;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ChunkedStreamReader
{
    public Object               source;
    public Object               cache;
    public Object               spec;
    public final Serializable   key;
    public final Serializable   buffer;
    public long                 position;
    public long                 length;


    /**
     * The cache comes from the data source, and the key falls back to the spec URI's string when
     * the spec has none. Reading starts at the spec position. The 0x20_000-byte buffer (131072
     * bytes) is reused for every upstream read.
     */
    public ChunkedStreamReader( DataSource2 caching, DataSpec spec )
    {
        this.source = caching;
        this.cache = caching.cache;
        this.spec = spec;
        this.buffer = new byte[ 0x20_000 ];
        final var key = spec.key;
        this.key = key == null ? spec.uri.toString() : key;
        this.position = spec.position;
    }


    public void fetch() throws ReadException
    {
        try
        {
            final var cache = (ContentCache) this.cache;
            final var key = (String) this.key;
            final var spec = (DataSpec) this.spec;
            final var start = spec.position;

            // The first pass holds the cache lock while walking the range. readCached returns a
            // positive count for a cached span and the negated length of an uncached gap, so the
            // loop steps by the absolute value either way.
            synchronized ( cache )
            {
                final var length = spec.length;
                // For position 100 and length 50 the limit is 150. A length of -1 means read to
                // the end, so the limit becomes Long.MAX_VALUE.
                var limit = length == -1L ? Long.MAX_VALUE : start + length;
                // Guard against overflow of start + length.
                if ( limit < 0L ) limit = Long.MAX_VALUE;
                long position = start;

                for ( long bytes; position < limit; position += bytes > 0 ? bytes : -bytes )
                {
                    bytes = cache.readCached( position, limit - position, key );
                }
            }

            {
                final var currentSpec = (DataSpec) this.spec;
                final var length = currentSpec.length;
                final var contentCache = (ContentCache) this.cache;
                final var contentKey = (String) this.key;

                if ( length != -1L )
                {
                    // We know the length of the stream we're reading.
                    this.length = currentSpec.position + length;
                }

                else
                {
                    // With no length in the spec, the length the cache has recorded for the key is
                    // used, and -1 still means unknown.
                    final var contentLength = contentCache.getContentLength( contentKey );
                    final var normalizedContentLength = ContentLengthUtil.normalize( contentLength );
                    this.length = normalizedContentLength == -1 ? -1L : normalizedContentLength;
                }

                // While this.length is -1 the loop keeps going until an upstream open or read sets
                // it.
                while ( this.length == -1L || this.position < this.length )
                {
                    final var remaining = this.length == -1L ? Long.MAX_VALUE : this.length - this.position;
                    final var skipped = contentCache.readCached( this.position, remaining, contentKey );

                    if ( skipped > 0 )
                    {
                        this.position += skipped;
                        continue;
                    }

                    // A gap reported as Long.MAX_VALUE bytes runs to the end of the content, so it
                    // becomes an unbounded request (-1). setLength is true when the gap reaches
                    // the known end or is unbounded, for example position 200, gap 300, length
                    // 500, and only then may upstream results overwrite this.length.
                    final var chunkLength = -skipped == Long.MAX_VALUE ? -1L : -skipped;
                    final var position = this.position;
                    final var dataSourceSpec = currentSpec;
                    final var dataSource = (DataSource2) this.source;
                    final var setLength = this.position + chunkLength == this.length || chunkLength == -1L;
                    boolean opened = false;
                    long openedLength = -1L;

                    // A range request covering only the gap is tried first. If it fails, the
                    // source is closed quietly and the open is retried unbounded from the same
                    // position, and that second failure is rethrown after closing.
                    if ( chunkLength != -1L )
                    {
                        final var rangeBuilder = dataSourceSpec.toBuilder();
                        rangeBuilder.position = position;
                        rangeBuilder.length = chunkLength;
                        final var rangeSpec = rangeBuilder.build();
                        try
                        {
                            openedLength = dataSource.open( rangeSpec );
                            opened = true;
                        }
                        catch ( Exception ex )
                        {
                            CloseUtil.closeQuietly( dataSource );
                        }
                    }

                    if ( !opened )
                    {
                        // Unbounded request:
                        final var unboundedBuilder = dataSourceSpec.toBuilder();
                        unboundedBuilder.position = position;
                        unboundedBuilder.length = -1L;
                        final var unboundedSpec = unboundedBuilder.build();
                        try
                        {
                            openedLength = dataSource.open( unboundedSpec );
                        }
                        catch ( Exception ex )
                        {
                            CloseUtil.closeQuietly( dataSource );

                            // Just throw:
                            throw ex;
                        }
                    }

                    // Update the length if we just learnt the length:
                    if ( setLength && openedLength != -1L )
                    {
                        try
                        {
                            // Opening at 200 with 300 bytes reported sets the end to 500.
                            final long newLength = position + openedLength;
                            if ( this.length != newLength ) this.length = newLength;
                        }
                        catch ( Exception ex )
                        {
                            CloseUtil.closeQuietly( dataSource );

                            // Just throw:
                            throw ex;
                        }
                    }

                    // Data to cache:
                    int bytesToCache = 0;

                    // Bytes read
                    try
                    {
                        int bytesRead;
                        int cacheLength;
                        // Reads into the shared buffer until the source returns -1, counting
                        // bytes. The counter starts at 0, so nothing is added before the first
                        // real read.
                        for ( bytesRead = 0; bytesRead != -1; bytesRead = dataSource.read(
                                (byte[]) this.buffer, 0, ( (byte[]) this.buffer ).length ) )
                        {
                            cacheLength = bytesRead;
                            bytesToCache += cacheLength;
                        }
                        // When the gap reached the end, the bytes actually read set the final
                        // length.
                        if ( setLength )
                        {
                            final long newLength = position + bytesToCache;
                            if ( this.length != newLength ) this.length = newLength;
                        }
                    }
                    catch ( Exception ex )
                    {
                        CloseUtil.closeQuietly( dataSource );

                        // Just throw:
                        throw ex;
                    }

                    // The source is closed before the next gap is opened, and the position moves
                    // past the bytes read.
                    dataSource.close();
                    this.position = position + bytesToCache;
                }
            }
        }
        catch ( Throwable thrown )
        {
            throw rethrow( thrown );
        }

    }


    /**
     * Used with the no-argument constructor, whose key field is an AtomicBoolean acting as a
     * run-once flag, so every call after the first returns without changes. Position and length
     * are read as Long values from the shared ConfigProvider2 store.
     */
    public void configure( ConfigListener progressNotifier, ConfigHolder2 metadataCache, Context upstreamDataSource )
    {
        var configured  = (AtomicBoolean) this.key;

        if (configured.getAndSet( true ))
            // Already configured.
            return;

        this.source = progressNotifier;
        this.cache = metadataCache;

        final var positionKey = ConfigKeys.POSITION_KEY;
        final var config = ConfigProvider2.instance;
        position = ( (Long) config.store.getValue( positionKey ) ).longValue();

        final var lengthKey = ConfigKeys.LENGTH_KEY;
        length = ( (Long) config.store.getValue( lengthKey ) ).longValue();

        spec = upstreamDataSource;
    }


    public ChunkedStreamReader()
    {
        // Both flags start false, and position and length stay -1 until configure fills them.
        this.key        = new AtomicBoolean( false );
        this.buffer    = new AtomicBoolean( false );
        this.position           = -1L;
        this.length             = -1L;
    }


    // Rethrows checked exceptions from the data source without declaring them.
    private static <T extends Throwable> RuntimeException rethrow( Throwable thrown ) throws T
    {
        // T is inferred as RuntimeException at the call site, so the unchecked cast lets the
        // original throwable propagate unchanged. The method never returns normally.
        throw (T) thrown;
    }
}
