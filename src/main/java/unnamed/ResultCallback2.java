/*
 * Marker interface that adds nothing to what Labeled declares.
 */
package unnamed;

public interface ResultCallback2 extends Labeled {}
