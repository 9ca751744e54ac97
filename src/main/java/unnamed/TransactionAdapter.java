/*
 * Backs a ListView with a list of string maps, drawing each in the platform's two-line item
 * layout, with transactionMessage on the first line and transactionDate on the second. The
 * constructor keeps the caller's list itself, so edits to it appear once the adapter is told its
 * data changed.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

/** Lists transaction messages, each with its date, in a ListView. */
public final class TransactionAdapter extends BaseAdapter {
    public final Context context;
    public final List<Map<String, String>> transactions;

    public TransactionAdapter(Context context, List<Map<String, String>> transactions) {
        this.context = context;
        this.transactions = transactions;
    }

    @Override
    public final int getCount() {
        return transactions.size();
    }

    @Override
    public final Object getItem(int position) {
        return transactions.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are positions, so they are not stable across inserts or removals.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is and only a missing one is inflated; both get their texts
        // overwritten below.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        // A map without either key yields null, and setText then leaves that line empty.
        Map<String, String> transaction = transactions.get(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(transaction.get("transactionMessage"));
        ((TextView) view.findViewById(android.R.id.text2)).setText(transaction.get("transactionDate"));
        return view;
    }
}
