/*
 * Value object pairing a default message with an extension registry; equals, hashCode and toString
 * are all derived from both fields, and the constructor rejects a null registry.
 */
package unnamed;

public final class ProtoSerializer {
    public final MessageValue defaultValue;
    public final ExtensionLookup extensionRegistry;

    public ProtoSerializer(MessageValue defaultValue, ExtensionLookup extensionRegistry) {
        this.defaultValue = defaultValue;
        if (extensionRegistry != null) {
            this.extensionRegistry = extensionRegistry;
        } else {
            // If failNull returns, throw null raises a NullPointerException, so construction never
            // completes without a registry.
            Logger3.failNull("Null extensionRegistryLite");
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ProtoSerializer)) {
            return false;
        }
        ProtoSerializer that = (ProtoSerializer) obj;
        return this.defaultValue.equals(that.defaultValue)
                && this.extensionRegistry.equals(that.extensionRegistry);
    }

    @Override
    public final int hashCode() {
        int hash = this.defaultValue.hashCode();
        // Combines both field hashes so that objects equal under equals get the same hash; the
        // constant multiplier spreads the first hash before the XOR.
        return this.extensionRegistry.hashCode() ^ ((hash ^ 1000003) * 1000003);
    }

    @Override
    public final String toString() {
        String obj = this.defaultValue.toString();
        int length = obj.length();
        String obj2 = this.extensionRegistry.toString();
        // Capacity is both field strings, plus 53 characters for the two fixed labels, plus 1 for
        // the closing brace.
        StringBuilder o = new StringBuilder(length + 53 + obj2.length() + 1);
        StringHelper.appendAll(o, "ProtoSerializer{defaultValue=", obj, ", extensionRegistryLite=", obj2);
        return o.append("}").toString();
    }
}
