// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class ConfigMessageBuilder {
    public Object owner;

    public ConfigMessageBuilder(Object owner) {
        this.owner = owner;
    }

}
