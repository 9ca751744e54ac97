// Stand-in for gRPC's Metadata.AsciiMarshaller, under its renamed name.
package unnamed;

public interface HeaderMarshaller {
    String toAsciiString(Object value);

    Object parseAsciiString(String serialized);
}
