// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class gc9 {
    public Object owner;
    public String text;
    public Object[] objectArray;

    public gc9(Object owner, String text, Object[] objectArray) {
        this.owner = owner;
        this.text = text;
        this.objectArray = objectArray;
    }

}
