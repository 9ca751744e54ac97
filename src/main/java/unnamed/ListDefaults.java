/*
 * Holds a zero constant; its static block compiles a comma Pattern and discards it, once, at class
 * load.
 */
package unnamed;

import java.util.regex.Pattern;

public abstract class ListDefaults {
    public static final int DEFAULT_VALUE = 0;

    static {
        Pattern.compile(",");
    }
}
