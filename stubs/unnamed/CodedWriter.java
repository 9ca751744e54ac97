// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class CodedWriter {
    public static int a(int intValue) {
        return 0;
    }

    public void writeUInt64(int intValue, Long longValue) {
    }

    public void writeFixed64(int intValue, Long longValue) {
    }

    public void writeBytes(int intValue, ByteData byteData) {
    }

    public void writeTag(int intValue, int intValue2) {
    }

    public void writeFixed32(int intValue, Integer integer) {
    }

    public static Object varint64Size(long longValue) {
        return null;
    }

    public static int varint32Size(int intValue) {
        return 0;
    }
}
