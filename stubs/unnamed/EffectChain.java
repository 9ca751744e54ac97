// Stand-in for media3's effects of an edited item (audio processors and video effects), under a
// renamed name.
package unnamed;

import java.util.Collections;
import java.util.List;

public final class EffectChain {
    public static final EffectChain EMPTY = new EffectChain(Collections.EMPTY_LIST, Collections.EMPTY_LIST);

    public final List audioProcessors;
    public final List videoEffects;

    public EffectChain(List audioProcessors, List videoEffects) {
        this.audioProcessors = audioProcessors;
        this.videoEffects = videoEffects;
    }
}
