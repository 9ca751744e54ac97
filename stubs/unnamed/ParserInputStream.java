// Stand-in for a piece of Bouncy Castle.
package unnamed;

public class ParserInputStream {
    public int read() {
        return 0;
    }
}
