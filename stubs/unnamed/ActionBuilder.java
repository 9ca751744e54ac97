// Stands in for a renamed Play Billing / protobuf message builder.
package unnamed;

public class ActionBuilder {
    public Object builder;

    public void prepare() {
    }

    public Object build() {
        return builder;
    }
}
