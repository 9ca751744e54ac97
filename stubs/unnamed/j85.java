// Stand-in for ExoPlayer's track selection override, under its renamed name.
package unnamed;

import java.util.List;

public final class j85 {
    public final d85 group;
    public final List trackIndices;

    public j85(d85 group, List trackIndices) {
        this.group = group;
        this.trackIndices = trackIndices;
    }
}
