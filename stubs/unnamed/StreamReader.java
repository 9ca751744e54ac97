// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class StreamReader extends cc0 {
    public byte flag;
    public ac0 input;
    public StreamReader(ac0 input, byte flag) {
        this.input = input;
        this.flag = flag;
    }
}
