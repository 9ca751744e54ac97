/*
 * Abstract named operation with a read-only argument list and a required flag; subclasses
 * implement invoke on supplied arguments.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public abstract class Invocation {
	public final String name;
	public final List args;
	public final boolean required;

	public Invocation(String name, List args, boolean required) {
		this.name = name;
		this.args = Collections.unmodifiableList(args);
		this.required = required;
	}

	public abstract Object invoke(List args);
}
