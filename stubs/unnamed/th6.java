// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class th6 {
    public Object[] objects;
    public String text;
    public q6a defaultInstance;
    public th6(q6a defaultInstance, String text, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.text = text;
        this.objects = objects;
    }
}
