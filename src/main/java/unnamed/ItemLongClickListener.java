/*
 * Long-click listener that toggles selection of its text through MessageAdapter, using the host's
 * context.
 */
package unnamed;

import android.view.View;

public final class ItemLongClickListener implements View.OnLongClickListener {

  public final ClickHost host;
  public final String text;
  public final int kind;

  public ItemLongClickListener(ClickHost host, String text, int kind) {
    this.kind = kind;
    this.host = host;
    this.text = text;
  }

  @Override
  public final boolean onLongClick(final View view) {

    // Every kind takes the same action; returning true consumes the long click.
    switch (kind) {
      case 0:
        MessageAdapter.toggleSelection(host.context, text);
        return true;

      default:
        MessageAdapter.toggleSelection(host.context, text);
        return true;
    }
  }
}
