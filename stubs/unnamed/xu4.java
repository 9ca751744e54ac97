// Stand-in for a renamed piece of a bundled crypto library; its field is read only so that the
// class is loaded before the decoder runs.
package unnamed;

public class xu4 {
    public static int a;
}
