package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;

/**
 * Collects serializers and parsers keyed by index objects. Each key is registered once, and a
 * repeat is accepted only if it is the very same instance.
 */
public final class RegistryBuilder {
    public final HashMap keySerializers;
    public final HashMap keyParsers;
    public final HashMap parameterSerializers;
    public final HashMap parameterParsers;

    /**
     * Creates a builder with empty maps; both variants are set up the same way.
     */
    public RegistryBuilder(int variant) {
        switch (variant) {
            case 1:
                this.keySerializers = new HashMap<>();
                this.keyParsers = new HashMap<>();
                this.parameterSerializers = new HashMap<>();
                this.parameterParsers = new HashMap<>();
                return;
            default:
                this.keySerializers = new HashMap<>();
                this.keyParsers = new HashMap<>();
                this.parameterSerializers = new HashMap<>();
                this.parameterParsers = new HashMap<>();
                return;
        }
    }

    /**
     * Creates a builder holding copies of the given registry's maps.
     */
    public RegistryBuilder(EncodingRegistry immutableRegistry) {
        // The maps are copied, so adding to this builder never changes the given registry's maps.
        // The entries themselves are shared.
        this.keySerializers = new HashMap(immutableRegistry.keySerializers);
        this.keyParsers = new HashMap(immutableRegistry.keyParsers);
        this.parameterSerializers = new HashMap(immutableRegistry.parameterSerializers);
        this.parameterParsers = new HashMap(immutableRegistry.parameterParsers);
    }

    /**
     * Creates a builder holding copies of the given registry's maps.
     */
    public RegistryBuilder(SerializationRegistry immutableRegistry) {
        this.keySerializers = new HashMap(immutableRegistry.keySerializers);
        this.keyParsers = new HashMap(immutableRegistry.keyParsers);
        this.parameterSerializers = new HashMap(immutableRegistry.parameterSerializers);
        this.parameterParsers = new HashMap(immutableRegistry.parameterParsers);
    }

    /**
     * Adds a key serializer.
     *
     * @param serializer serializer for a key class.
     * @throws GeneralSecurityException on errors.
     */
    public void addKeyTypeSerializer(KeySerializer serializer)
            throws GeneralSecurityException {
        // Ensure this registration is new or the same as the previous one. One
        // accepted case of registering an equal serializer twice is registering
        // the same instance twice.
        SerializerIndex key = new SerializerIndex(serializer.keyClass, SerializedKey.class);
        // Serializers are keyed by their object class together with the serialized form.
        // keySerializers holds both SerializerIndex and EncoderIndex keys.
        if (this.keySerializers.containsKey(key)) {
            KeySerializer var =
                    (KeySerializer) this.keySerializers.get(key);
            // Throws unless the stored entry both equals the new one and is the same instance. An
            // equal but distinct object is therefore rejected.
            if (!var.equals(serializer) || serializer != var) {
                throw new GeneralSecurityException(
                        "Attempt to register non-equal serializer for already existing object of type: "
                                .concat(key.toString()));
            }
        } else {
            // The first registration for a key is stored without any comparison.
            this.keySerializers.put(key, serializer);
        }
    }

    /**
     * Adds a key serializer.
     *
     * @param serializer serializer for a key class.
     * @throws GeneralSecurityException on errors.
     */
    public void addKeyTypeSerializer(
            KeyEncoder serializer)
            throws GeneralSecurityException {
        // Ensure this registration is new or the same as the previous one. One
        // accepted case of registering an equal serializer twice is registering
        // the same instance twice.
        EncoderIndex key =
                new EncoderIndex(serializer.keyClass,
                        EncodedKey.class);
        if (this.keySerializers.containsKey(key)) {
            KeyEncoder var =
                    (KeyEncoder) this.keySerializers.get(key);
            // The same rule as for SerializedKey serializers applies: only the already stored
            // instance may be registered again.
            if (!var.equals(serializer) || serializer != var) {
                throw new GeneralSecurityException(
                        "Attempt to register non-equal serializer for already existing object of type: "
                                + key);
            }
        } else {
            this.keySerializers.put(key, serializer);
        }
    }

    /**
     * Adds a key parser.
     *
     * @param parser parser for a key.
     * @throws GeneralSecurityException on errors.
     */
    public void addKeyParser(KeyDecoder parser)
            throws GeneralSecurityException {
        // Throws NullPointerException on a null parser before the key is built.
        parser.getClass();
        // Parsers are keyed by the serialized form and the object identifier, so two parsers for
        // one identifier collide.
        DecoderIndex key = new DecoderIndex(EncodedKey.class,
                parser.objectIdentifier);
        if (this.keyParsers.containsKey(key)) {
            KeyDecoder var =
                    (KeyDecoder) this.keyParsers.get(key);
            // A second parser for an identifier that is already registered is accepted only if it
            // is the stored instance itself.
            if (!var.equals(parser) || parser != var) {
                throw new GeneralSecurityException(
                        "Attempt to register non-equal parser for already existing object of type: "
                                + key);
            }
        } else {
            this.keyParsers.put(key, parser);
        }
    }

    /**
     * Adds a ParametersSerializer.
     *
     * @param serializer serializer for a parameters class.
     * @throws GeneralSecurityException on errors.
     */
    public void addParametersSerializer(ParametersEncoder serializer)
            throws GeneralSecurityException {
        // Ensure this registration is new or the same as the previous one. One
        // accepted case of registering an equal serializer twice is registering
        // the same instance twice.
        EncoderIndex key = new EncoderIndex(serializer.parametersClass, EncodedParameters.class);
        // Parameters serializers are keyed by the parameters class and the encoded form, in a map
        // separate from the key serializers.
        if (this.parameterSerializers.containsKey(key)) {
            ParametersEncoder var =
                    (ParametersEncoder) this.parameterSerializers.get(key);
            if (!var.equals(serializer) || serializer != var) {
                throw new GeneralSecurityException(
                        "Attempt to register non-equal serializer for already existing object of type: "
                                + key);
            }
        } else {
            this.parameterSerializers.put(key, serializer);
        }
    }

    /**
     * Adds a ParametersParser.
     *
     * @param parser parser for parameters.
     * @throws GeneralSecurityException on errors.
     */
    public void addParametersParser(ParametersDecoder parser)
            throws GeneralSecurityException {
        // Throws NullPointerException on a null parser before the key is built.
        parser.getClass();
        DecoderIndex key =
                new DecoderIndex(EncodedParameters.class,
                        parser.objectIdentifier);
        if (this.parameterParsers.containsKey(key)) {
            ParametersDecoder var =
                    (ParametersDecoder) this.parameterParsers.get(key);
            if (!var.equals(parser) || parser != var) {
                throw new GeneralSecurityException(
                        "Attempt to register non-equal parser for already existing object of type: "
                                + key);
            }
        } else {
            this.parameterParsers.put(key, parser);
        }
    }

    /**
     * Adds a KeyParser.
     *
     * @param parser parser for a key.
     * @throws GeneralSecurityException on errors.
     */
    public void addKeyParser(KeyParser parser)
            throws GeneralSecurityException {
        // Throws NullPointerException on a null parser before the key is built.
        parser.getClass();
        ParserIndex key =
                new ParserIndex(SerializedKey.class,
                        parser.objectIdentifier);
        // This overload writes ParserIndex keys into the same keyParsers map that holds
        // DecoderIndex keys.
        if (this.keyParsers.containsKey(key)) {
            KeyParser var =
                    (KeyParser) this.keyParsers.get(key);
            if (!var.equals(parser) || parser != var) {
                throw new GeneralSecurityException(
                        "Attempt to register non-equal parser for already existing object of type: "
                                + key);
            }
        } else {
            this.keyParsers.put(key, parser);
        }
    }

    /**
     * Adds a ParametersSerializer.
     *
     * @param serializer serializer for a parameters class.
     * @throws GeneralSecurityException on errors.
     */
    public void addParametersSerializer(ParametersSerializer serializer)
            throws GeneralSecurityException {
        // Ensure this registration is new or the same as the previous one. One
        // accepted case of registering an equal serializer twice is registering
        // the same instance twice.
        SerializerIndex key = new SerializerIndex(serializer.parametersClass, SerializedParameters.class);
        if (this.parameterSerializers.containsKey(key)) {
            ParametersSerializer var =
                    (ParametersSerializer) this.parameterSerializers.get(key);
            if (!var.equals(serializer) || serializer != var) {
                throw new GeneralSecurityException(
                        "Attempt to register non-equal serializer for already existing object of type: "
                                + key);
            }
        } else {
            this.parameterSerializers.put(key, serializer);
        }
    }

    /**
     * Adds a ParametersParser.
     *
     * @param parser parser for parameters.
     * @throws GeneralSecurityException on errors.
     */
    public void addParametersParser(ParametersParser parser)
            throws GeneralSecurityException {
        // Throws NullPointerException on a null parser before the key is built.
        parser.getClass();
        ParserIndex key =
                new ParserIndex(SerializedParameters.class,
                        parser.objectIdentifier);
        if (this.parameterParsers.containsKey(key)) {
            ParametersParser var =
                    (ParametersParser) this.parameterParsers.get(key);
            // Only the instance already stored for this identifier may be registered again;
            // anything else throws and leaves the map unchanged.
            if (!var.equals(parser) || parser != var) {
                throw new GeneralSecurityException(
                        "Attempt to register non-equal parser for already existing object of type: "
                                + key);
            }
        } else {
            this.parameterParsers.put(key, parser);
        }
    }
}
