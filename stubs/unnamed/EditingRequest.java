// Stand-in for media3's editing request as the metrics see it, under its renamed name.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class EditingRequest extends CallbackConfig {
    public List<Object> items = new ArrayList<>();
}
