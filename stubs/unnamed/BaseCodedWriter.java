// Stand-in for a piece of protobuf's runtime.
package unnamed;

import java.io.IOException;

/**
 * Every write method here discards its arguments and writes nothing, unlike protobuf's
 * CodedOutputStream, which encodes each value to its output.
 */
public class BaseCodedWriter {
    public void writeInt64Field(long value) throws IOException {
    }

    public void writeRawByte(byte value) throws IOException {
    }

    public void writeBoolField(int fieldNumber, boolean value) throws IOException {
    }

    public void writeByteArrayField(byte[] bytes, int length) throws IOException {
    }

    public void writeMessageField(int fieldNumber, ByteString3 byteString3) throws IOException {
    }

    public void writeMessageBody(ByteString3 byteString3) throws IOException {
    }

    public void writeFixed32Field(int fieldNumber, int value) throws IOException {
    }

    public void writeFixed32Value(int value) throws IOException {
    }

    public void writeFixed64Field(int fieldNumber, long value) throws IOException {
    }

    public void writeFixed64Value(long value) throws IOException {
    }

    public void writeInt32Field(int fieldNumber, int value) throws IOException {
    }

    public void writeInt32Value(int value) throws IOException {
    }

    public void writeRawBytesChunk(byte[] bytes, int offset, int length) throws IOException {
    }

    public void writeGroupField(int fieldNumber, GroupMessage groupMessage, SerializationSchema schema) throws IOException {
    }

    public void writeGroupBody(GroupMessage groupMessage) throws IOException {
    }

    public void writeStringField(int fieldNumber, String str) throws IOException {
    }

    public void writeStringValue(String str) throws IOException {
    }

    /**
     * Gives 0 in this stub, while protobuf counts 1 to 5 bytes for a 32-bit varint.
     */
    public static int varintSize(int intValue) {
        return 0;
    }

    public void writeWireTag(int fieldNumber, int wireType) throws IOException {
    }

    public void writeUInt32Field(int fieldNumber, int value) throws IOException {
    }

    public void writeUInt32Value(int value) throws IOException {
    }

    public void writeUInt64Field(int fieldNumber, long value) throws IOException {
    }

    public void writeLazy(byte[] byteArray, int intValue, int intValue2) {
    }

    public void writeTag(int intValue, int intValue2) {
    }

    public void writeBytesNoTag(ByteString3 byteString3) {
    }

    public void writeByteArrayNoTag(byte[] byteArray, int intValue) {
    }

    public void writeStringNoTag(String text) {
    }

    public void writeInt32NoTag(int intValue) {
    }

    public void writeFixed64NoTag(long longValue) {
    }

    public void writeFixed32NoTag(int intValue) {
    }

    public void writeUInt64NoTag(long longValue) {
    }

    public void writeUInt32NoTag(int intValue) {
    }

    public boolean unsafeArraysSupported;

    public Object writer;

    public void writeStringFallback(String text, Utf8EncodeException utf8EncodeException) {
    }

    public void writeMessageNoTag(GroupMessage groupMessage) {
    }
}
