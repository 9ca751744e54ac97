/*
 * Shows each chat group as one bold, padded TextView holding the name, with the description on a
 * second line when there is one. A recycled row is reused only when it is a TextView, and any item
 * that is not a Group gets an empty row.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import tellalin.malipo.activities.MagroupActivity;

/** The chat groups of MagroupActivity: one row each with the name over the description. */
public final class GroupAdapter extends ArrayAdapter<Object> {
    public MagroupActivity host;

    public GroupAdapter(Context context, int resource, List<Object> groups) {
        super(context, resource, groups);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
        // 12 dp is turned into pixels, so at density 2.0 each side gets 24 px. The padding and
        // typeface are set again on every call.
        int padding = Math.round(12 * getContext().getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        row.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        Object item = getItem(position);
        if (item instanceof Group) {
            Group group = (Group) item;
            // A null description counts as empty, so such a group shows only its name, with no
            // trailing newline.
            String description = group.groupDescription == null ? "" : group.groupDescription;
            row.setText(description.isEmpty() ? group.groupName : group.groupName + "\n" + description);
        } else {
            row.setText("");
        }
        return row;
    }
}
