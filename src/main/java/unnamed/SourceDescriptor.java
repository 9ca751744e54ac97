/*
 * Describes a source by name, a snapshot match test, targets and headers.
 */
package unnamed;

import java.util.List;

public abstract class SourceDescriptor {
   public abstract String getName();

   public abstract boolean matches(SnapshotInternal snapshotInternal);

   public abstract List getTargets();

   public abstract List getHeaders();
}
