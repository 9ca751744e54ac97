package unnamed;

import org.json.JSONException;

/**
 * Converts one object into another and may fail with JSON, conversion or mediation errors.
 */
public interface JsonConverter {
    Object convert(Object obj) throws JSONException, ConversionException, MediationException;
}
