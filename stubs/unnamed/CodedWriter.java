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

    /** Bytes that longValue takes as a varint: 7 bits a byte, 1 to 10 bytes. */
    public static int varint64Size(long longValue) {
        return (640 - Long.numberOfLeadingZeros(longValue) * 9) / 64;
    }

    /** Bytes that intValue takes as an unsigned varint: 1 to 5. */
    public static int varint32Size(int intValue) {
        return (352 - Integer.numberOfLeadingZeros(intValue) * 9) / 64;
    }
}
