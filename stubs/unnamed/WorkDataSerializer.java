// Stand-in for AndroidX WorkManager Data's byte form, read side.
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.LinkedHashMap;

public final class WorkDataSerializer {
    private WorkDataSerializer() {
    }

    /** Reads what DataSerializer.toByteArray wrote; no bytes give empty data. */
    public static WorkData fromByteArray(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return WorkData.EMPTY;
        }
        LinkedHashMap<String, Object> values = new LinkedHashMap<>();
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                values.put(in.readUTF(), in.readObject());
            }
        } catch (IOException | ClassNotFoundException e) {
            // A bad stream throws here, whereas WorkManager's Data logs the error and returns what
            // it had read.
            throw new IllegalStateException(e);
        }
        return new WorkData(values);
    }
}
