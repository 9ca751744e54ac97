/*
 * Supplies the list sizes and item comparisons a list diff needs for the education catalogue,
 * reading every item as a JSONObject. Identity and content are checked separately, so a page that
 * keeps its id but changes can be updated in place.
 */
package unnamed;

import org.json.JSONObject;

import java.util.List;

/** Compares the education catalogue before and after a filter pass: items match by page id. */
public final class DiffCallback {
    public final List oldItems;
    public final List newItems;

    public DiffCallback(List oldItems, List newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    public int getOldListSize() {
        return oldItems.size();
    }

    public int getNewListSize() {
        return newItems.size();
    }

    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        // Items without a pageId get an empty string, so two such items count as the same item.
        return ((JSONObject) oldItems.get(oldPosition)).optString("pageId")
                .equals(((JSONObject) newItems.get(newPosition)).optString("pageId"));
    }

    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        // Contents match only when the whole JSON text is equal, so any changed field counts as a
        // change.
        return oldItems.get(oldPosition).toString().equals(newItems.get(newPosition).toString());
    }
}
