/*
 * Pairs a target, rejected if null, with an entries list.
 */
package unnamed;

import java.util.ArrayList;

public final class PendingRequest {
	public final qp4 target;
	public final ArrayList entries;

	public PendingRequest(qp4 target, ArrayList entries) {
		target.getClass();
		this.target = target;
		this.entries = entries;
	}
}
