/*
 * Object-typed value whose entries sit in a map from StringValue keys to BaseValue values, with
 * findByKey for lookups by plain string.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class MapValue extends BaseValue {
    public final HashMap map;

    public MapValue(HashMap hashMap) {
        this.map = hashMap;
    }

    @Override
    public int size() {
        throw new NotImplementedException("An operation is not implemented: Not yet implemented");
    }

    @Override
    public ValueType getType() {
        return ValueType.OBJECT;
    }

    @Override
    public void readFrom(InputStream inputStream) {
        throw new NotImplementedException("An operation is not implemented: Not yet implemented");
    }

    @Override
    public void writeTo(ByteArrayOutputStream byteArrayOutputStream) {
        throw new NotImplementedException("An operation is not implemented: Not yet implemented");
    }

    /**
     * Walks the entries in the map's own iteration order and returns the first value whose key
     * text ParcelWriter.matches accepts, or null; each key must be a StringValue or the cast
     * throws ClassCastException.
     */
    public final BaseValue findByKey(String str) {
        for (Map.Entry entry : (Set<Map.Entry>) this.map.entrySet()) {
            StringValue stringValue = (StringValue) entry.getKey();
            if (ParcelWriter.matches(stringValue.value, str)) {
                return (BaseValue) entry.getValue();
            }
        }
        return null;
    }
}
