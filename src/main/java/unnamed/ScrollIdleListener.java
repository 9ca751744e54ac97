/*
 * Snaps a RecyclerView to a target view once a scroll that actually moved comes to rest.
 * onScrolled marks movement, and onScrollStateChanged snaps once on reaching idle, then clears the
 * mark.
 */
package unnamed;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public final class ScrollIdleListener extends RecyclerView.OnScrollListener {
   public final PagerSnapHelper callback;
   public boolean scrolling;

   public ScrollIdleListener(PagerSnapHelper callback) {
      this.callback = callback;
      this.scrolling = false;
   }

   @Override
   public final void onScrollStateChanged(RecyclerView recyclerView, int state) {
      // State 0 is SCROLL_STATE_IDLE. Reaching idle without any movement since the last snap does
      // not snap.
      if(state == 0 && this.scrolling) {
         this.scrolling = false;
         this.callback.snapToTargetExistingView();
      }

   }

   @Override
   public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      if(dx != 0 || dy != 0) {
         this.scrolling = true;
      }

   }
}
