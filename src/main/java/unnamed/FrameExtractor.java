package unnamed;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

/** Frames of a video, taken at a given size. */
public final class FrameExtractor {
    private FrameExtractor() {
    }

    /**
     * The sync frame nearest timeUs, scaled to targetHeight pixels high with a 720-pixel width,
     * or null when the video has no frame there.
     */
    public static Bitmap scaledFrameAt(MediaMetadataRetriever retriever, long timeUs, int targetHeight) {
        return retriever.getScaledFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC, 720, targetHeight);
    }
}
