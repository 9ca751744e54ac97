// Stand-in for a piece of a bundled library's internals.
package unnamed;

import java.util.Collection;

public class SpeakerRegistry {
    public static final SpeakerRegistry INSTANCE = new SpeakerRegistry();
    public Collection speakers;
}
