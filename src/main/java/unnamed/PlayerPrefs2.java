package unnamed;

public final class PlayerPrefs2 {
}
