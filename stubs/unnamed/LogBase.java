// Stand-in for a piece of a bundled library's internals.
package unnamed;

import java.util.logging.Handler;
import java.util.logging.Level;

public class LogBase {
    public void log(String string, Level level, boolean booleanValue) {
    }
    public Formatter getFormatter() {
        return null;
    }
    public Handler getHandler() {
        return null;
    }
}
