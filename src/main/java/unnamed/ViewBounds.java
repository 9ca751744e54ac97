/*
 * Static helper that sets a view's left, top, right and bottom edges in one call.
 */
package unnamed;

import android.view.View;

public abstract class ViewBounds {

  public static void setBounds(View view, int left, int top, int right, int bottom) {
    view.setLeftTopRightBottom(left, top, right, bottom);
  }
}
