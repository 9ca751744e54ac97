// Stand-in for a piece of a bundled library's internals.
package unnamed;

import java.util.logging.Level;

public class LogBase {
    public void log(String string, Level level, boolean booleanValue) {
    }
    public Object getFormatter() {
        return null;
    }
    public Object getHandler() {
        return null;
    }
}
