/*
 * Runnable tied to an owner: kind 0 only null-checks the owner, while kind 1 passes a keepalive
 * failure status to an object reached through the owner.
 */
package unnamed;

public final class KeepaliveTask implements Runnable {
	public final int kind;
	public final um2 owner;

	public KeepaliveTask(um2 owner, long delay) {
		this.kind = 0;
		this.owner = owner;
	}

	@Override
	public final void run() {
		um2 owner = this.owner;
		switch(this.kind) {
			case 0:
				owner.getClass();
				return;
			default:
				((xi3)owner.a.b).a(nt4.n.h("Keepalive failed. The connection is likely gone"));
				return;
		}
	}

	public KeepaliveTask(um2 owner, Throwable cause) {
		this.kind = 1;
		this.owner = owner;
	}
}
