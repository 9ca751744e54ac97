// Stand-in for gRPC's Metadata.AsciiKey, under its renamed name.
package unnamed;

import java.nio.charset.StandardCharsets;

public final class HeaderEntry extends HeaderBits81 {
    public final HeaderMarshaller marshaller;

    public HeaderEntry(String name, HeaderMarshaller marshaller) {
        // Accepts names ending in -bin, which gRPC's AsciiKey rejects.
        super(name);
        this.marshaller = marshaller;
    }

    @Override
    public byte[] toBytes(Object value) {
        return marshaller.toAsciiString(value).getBytes(StandardCharsets.US_ASCII);
    }

    @Override
    public Object parseBytes(byte[] bytes) {
        return marshaller.parseAsciiString(new String(bytes, StandardCharsets.US_ASCII));
    }
}
