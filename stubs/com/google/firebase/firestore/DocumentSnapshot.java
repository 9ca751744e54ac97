// Stand-in for Firestore's document snapshot: the fields of one document as read from the in-memory store.
package com.google.firebase.firestore;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

import unnamed.DocumentKey;
import unnamed.SnapshotInternal;

public class DocumentSnapshot {
    public final FirebaseFirestore firestore;
    public final String path;
    /** The fields, or null when the document does not exist. */
    public final Map<String, Object> data;
    /** The document's key. */
    public final DocumentKey key;
    /** The stored document, or null when it does not exist. */
    public final SnapshotInternal internalDocument;

    public DocumentSnapshot(FirebaseFirestore firestore, String path, Map<String, Object> data) {
        this.firestore = firestore;
        this.path = path;
        this.data = data;
        this.key = new DocumentKey(path);
        this.internalDocument = data == null ? null : new SnapshotInternal(path, data);
    }

    /** The value cast to the type, or null; a value of another type is an error naming the field. */
    public static <T> T castValue(Object value, String field, Class<T> type) {
        if (value == null) return null;
        if (!type.isInstance(value)) {
            throw new RuntimeException("Field '" + field + "' is not a " + type.getName());
        }
        return type.cast(value);
    }

    public boolean exists() {
        return data != null;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String field) {
        return data == null ? null : (T) data.get(field);
    }

    /** The field's value as the type. */
    public <T> T get(String field, Class<T> type) {
        return castValue(get(field), field, type);
    }

    public String getString(String field) {
        return castValue(get(field), field, String.class);
    }

    public Number getNumber(String field) {
        return castValue(get(field), field, Number.class);
    }

    public Long getLong(String field) {
        Number number = castValue(get(field), field, Number.class);
        return number == null ? null : number.longValue();
    }

    /** A new object of the type with its fields set from the document's fields of the same names. */
    public <T> T toObject(Class<T> type) {
        if (data == null) return null;
        try {
            java.lang.reflect.Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T object = constructor.newInstance();
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers) || !data.containsKey(field.getName())) continue;
                    field.setAccessible(true);
                    field.set(object, convert(data.get(field.getName()), field.getType()));
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object. Class " + type.getName() + " does not define a no-argument constructor", e);
        }
    }

    private static Object convert(Object value, Class<?> type) {
        if (value instanceof Number) {
            Number number = (Number) value;
            if (type == int.class || type == Integer.class) return number.intValue();
            if (type == long.class || type == Long.class) return number.longValue();
            if (type == double.class || type == Double.class) return number.doubleValue();
            if (type == float.class || type == Float.class) return number.floatValue();
            if (type == String.class) return String.valueOf(value);
        }
        return value;
    }
}
