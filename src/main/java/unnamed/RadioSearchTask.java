package unnamed;

public final class RadioSearchTask {
}
