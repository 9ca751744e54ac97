package unnamed;

public final class RadioMicHolder {
}
