package unnamed;

public final class StationShareListener {
}
