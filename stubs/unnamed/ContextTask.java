// Stand-in for a piece of a bundled library.
package unnamed;

import android.content.Context;

public class ContextTask {
    public Object owner;
    public Object value1;
    public int intValue;

    public ContextTask(Object owner, Object value1, int intValue) {
        this.owner = owner;
        this.value1 = value1;
        this.intValue = intValue;
    }

}
