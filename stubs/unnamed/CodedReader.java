// Stand-in for a piece of protobuf's runtime.
package unnamed;

import java.io.IOException;

public class CodedReader {
    public int intValue;

    public CodedReader(int intValue) {
        this.intValue = intValue;
    }

    /**
     * Never throws; protobuf throws on a mismatched last tag.
     */
    public void checkLastTagWas(int value) throws InvalidProtocolException {
    }

    public int getTotalBytesRead() {
        return 0;
    }

    public boolean isAtEnd() {
        return false;
    }

    public void popLimit(int limit) {
    }

    public int pushLimit(int byteLimit) throws InvalidProtocolException {
        return 0;
    }

    public boolean readBool() throws InvalidProtocolException {
        return false;
    }

    public ByteString2 readBytes() throws InvalidProtocolException {
        return null;
    }

    public double readDouble() throws InvalidProtocolException {
        return 0;
    }

    public int readInt32() throws InvalidProtocolException {
        return 0;
    }

    public int readFixed32() throws InvalidProtocolException {
        return 0;
    }

    public long readFixed64() throws InvalidProtocolException {
        return 0;
    }

    public float readFloat() throws InvalidProtocolException {
        return 0;
    }

    public int readUInt32() throws InvalidProtocolException {
        return 0;
    }

    public long readInt64() throws InvalidProtocolException {
        return 0;
    }

    public int readSFixed32() throws InvalidProtocolException {
        return 0;
    }

    public long readSFixed64() throws InvalidProtocolException {
        return 0;
    }

    public int readSInt32() throws InvalidProtocolException {
        return 0;
    }

    public long readSInt64() throws InvalidProtocolException {
        return 0;
    }

    public String readString() throws InvalidProtocolException {
        return null;
    }

    public String readStringRequireUtf8() throws InvalidProtocolException {
        return null;
    }

    /**
     * Always 0, protobuf's end-of-input tag, so tag loops stop at once.
     */
    public int readTag() throws InvalidProtocolException {
        return 0;
    }

    public int readEnum() throws InvalidProtocolException {
        return 0;
    }

    public long readUInt64() throws InvalidProtocolException {
        return 0;
    }

    /**
     * Always false, skipping nothing; protobuf gives false only for an end-group tag.
     */
    public boolean skipField(int tag) throws IOException {
        return false;
    }

    public void skipGroup() {
    }
}
