package unnamed;

public final class ScrollChangeListener2 {
}
