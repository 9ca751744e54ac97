// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class ThreadPoolBackend extends Backend {
    public byte flag;
    public int value;
    public ThreadPoolBackend(int value, byte flag) {
        this.value = value;
        this.flag = flag;
    }
}
