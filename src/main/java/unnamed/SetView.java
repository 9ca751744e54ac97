/*
 * ComponentHolder subclass whose constructor only passes the given Set to its superclass.
 */
package unnamed;

import java.util.Set;

public final class SetView extends ComponentHolder {
    public SetView(Set input) {
        super(input);
    }
}
