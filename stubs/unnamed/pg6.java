// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class pg6 extends java.io.IOException {
}
