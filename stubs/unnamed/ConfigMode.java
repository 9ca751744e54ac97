// Stand-in for a piece of Tink: the output prefix types of the key proto.
package unnamed;

public enum ConfigMode {
    UNKNOWN_PREFIX(0), TINK(1), LEGACY(2), RAW(3), CRUNCHY(4);

    public final int number;

    ConfigMode(int number) {
        this.number = number;
    }

    public int getValue() {
        return number;
    }

    public int getNumber() {
        return number;
    }
}
