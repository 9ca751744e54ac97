package unnamed;

public final class RadioPlayerHolder {
}
