/*
 * Gives each MediaCodecInfo an integer priority for ranking codecs.
 */
package unnamed;

import android.media.MediaCodecInfo;

public interface CodecRanker
{
    int getCodecPriority(final MediaCodecInfo codecInfo);
}
