/*
 * Value of type STRING carrying a public string field; getSize, readFrom and writeTo each throw
 * UnsupportedMigrationException on every call, so only getType and the field itself give results.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public final class StringValue extends BaseValue {
    public String value;

    @Override
    public ValueType getType() {
        return ValueType.STRING;
    }

    @Override
    public int getSize() {
        throw new UnsupportedMigrationException("An operation is not implemented: Not yet implemented");
    }

    @Override
    public void readFrom(InputStream is) {
        throw new UnsupportedMigrationException("An operation is not implemented: Not yet implemented");
    }

    @Override
    public void writeTo(ByteArrayOutputStream os) {
        throw new UnsupportedMigrationException("An operation is not implemented: Not yet implemented");
    }
}
