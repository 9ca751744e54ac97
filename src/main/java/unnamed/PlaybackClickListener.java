package unnamed;

public final class PlaybackClickListener {
}
