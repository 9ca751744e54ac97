// Stand-in for a piece of gRPC.
package unnamed;

public class FieldValueBuilder extends BaseSession {
    public void setDoubleValue(double doubleValue) {
    }

    public Object build() {
        return null;
    }

    public void setIntegerValue(long longValue) {
    }
}
