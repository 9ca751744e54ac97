// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class SpeakerRegistry {
    public static Object INSTANCE;
}
