// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class CodedWriter {
    public static Object a(int iValue) {
        return null;
    }

    public void writeUInt64(int iValue, Long lValue) {
    }

    public void writeFixed64(int iValue, Long lValue) {
    }

    public void writeBytes(int iValue, ByteData byteData) {
    }

    public void writeTag(int iValue, int iValue2) {
    }

    public void writeFixed32(int iValue, Integer integer) {
    }

    public static Object varint64Size(long lValue) {
        return null;
    }

    public static Object varint32Size(int iValue) {
        return null;
    }
}
