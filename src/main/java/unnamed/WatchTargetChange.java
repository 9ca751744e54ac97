/*
 * Watch-stream change naming a change type, the affected target ids, a resume token and an
 * optional error cause. The constructor asserts that a cause only comes with a removal, and keeps
 * the cause only when it is not OK, so an OK status is stored as null. Equality and hashing
 * compare the cause by its code alone.
 */
package unnamed;

import java.util.List;

public final class WatchTargetChange extends WatchStreamChange {
   public final WatchChangeType changeType;
   public final List targetIds;
   public final ByteString3 resumeToken;
   public final StreamStatus cause;

   public WatchTargetChange(WatchChangeType changeType, TargetIdList targetIds, ByteString3 resumeToken, StreamStatus cause) {
      // A removal may come without a cause, but any other change type that has a cause fails this
      // assertion.
      DatabaseUtils.hardAssert(cause == null || changeType == WatchChangeType.Removed, "Got cause for a target change that was not a removal");
      this.changeType = changeType;
      this.targetIds = targetIds;
      this.resumeToken = resumeToken;
      if (cause != null && !cause.isOk()) {
         this.cause = cause;
      } else {
         this.cause = null;
      }

   }

   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null && WatchTargetChange.class == o.getClass()) {
         WatchTargetChange that = (WatchTargetChange)o;
         if (this.changeType != that.changeType) {
            return false;
         } else if (!this.targetIds.equals(that.targetIds)) {
            return false;
         } else if (!this.resumeToken.equals(that.resumeToken)) {
            return false;
         } else {
            StreamStatus thatError = that.cause;
            StreamStatus thisError = this.cause;
            if (thisError != null) {
               // Two errors with the same code but different details still count as equal.
               return thatError != null && thisError.code.equals(thatError.code);
            } else {
               return thatError == null;
            }
         }
      } else {
         return false;
      }
   }

   public int hashCode() {
      int result = this.changeType.hashCode();
      result = 31 * result + this.targetIds.hashCode();
      result = 31 * result + this.resumeToken.hashCode();
      StreamStatus cause = this.cause;
      result = 31 * result + (cause != null ? cause.code.hashCode() : 0);
      return result;
   }

   public String toString() {
      // The resume token and cause are left out of the text.
      return "WatchTargetChange{changeType=" + this.changeType + ", targetIds=" + this.targetIds + "}";
   }
}
