package unnamed;

public final class RadioTrackItem {
}
