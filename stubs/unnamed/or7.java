// Stand-in for a piece of AndroidX.
package unnamed;

public class or7 {
    public void L() {
    }
}
