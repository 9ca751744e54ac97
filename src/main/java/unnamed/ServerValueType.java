/*
 * Maps server value kinds to protobuf enum numbers; UNRECOGNIZED has no number of its own, so
 * getNumber logs an error and returns 0 for it.
 */
package unnamed;

public enum ServerValueType implements ProtoEnum {
    SERVER_VALUE_UNSPECIFIED(0),
    REQUEST_TIME(1),
    UNRECOGNIZED(-1);

    public final int value;

    ServerValueType(int value) {
        this.value = value;
    }

    @Override // unnamed.ProtoEnum
    public final int getNumber() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        Logger6.error("Can't get the number of an unknown enum value.");
        return 0;
    }
}
