/*
 * Reacts to a spinner selection by dispatching on kind to one of several targets. Depending on
 * kind it reloads an admin or merchant activity's list, runs a Runnable, unhides a dropdown
 * popup's list selection, reschedules a marketplace fill task, or shows or hides an EditText. The
 * target is cast by kind, so kind and target type must match or the first selection throws a
 * ClassCastException.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import tellalin.malipo.activities.AdminMerchantApplicationsActivity;
import tellalin.malipo.activities.AdminSettlementRequestsActivity;
import tellalin.malipo.activities.MarketplaceHubActivity;
import tellalin.malipo.activities.MerchantPaymentLinksActivity;

public final class ItemSelectionHandler implements AdapterView.OnItemSelectedListener {
    /**
     * Picks the branch and thus the type target is cast to; every value above 5 uses the EditText
     * branch.
     */
    public final int kind;
    public final Object target;

    public ItemSelectionHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kinds 0, 1, 2, 4 and 5 ignore position and id; only kind 3 and the default branch read
     * position.
     */
    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        boolean wasObsolete = false;
        switch (this.kind) {
            case 0:
                AdminMerchantApplicationsActivity activity = (AdminMerchantApplicationsActivity) this.target;
                int defaultCode = AdminMerchantApplicationsActivity.DEFAULT_CODE;
                activity.loadApplications();
                return;
            case 1:
                AdminSettlementRequestsActivity activity2 = (AdminSettlementRequestsActivity) this.target;
                int defaultCode2 = AdminSettlementRequestsActivity.DEFAULT_CODE;
                activity2.loadRequests();
                return;
            case 2:
                ((Runnable) this.target).run();
                return;
            case 3:
                // Position -1 is AdapterView.INVALID_POSITION, so only a real item clears the
                // hidden state, and a null popup is skipped.
                if (position != -1) {
                    DropdownHolder dropdownHolder = (DropdownHolder) this.target;
                    DropdownPopup dropdownPopup = dropdownHolder.popup;
                    if (dropdownPopup != null) {
                        dropdownPopup.setListSelectionHidden(false);
                        return;
                    }
                    return;
                }
                return;
            case 4:
                MarketplaceHubActivity activity3 = (MarketplaceHubActivity) this.target;
                // Removing the pending task before posting again means rapid selections collapse
                // into one run, 80 ms after the last one.
                activity3.mainHandler.removeCallbacks(activity3.fillTask);
                Handler handler = activity3.mainHandler;
                DeferredRunnable callback = activity3.fillTask;
                handler.postDelayed(callback, 80L);
                return;
            case 5:
                MerchantPaymentLinksActivity activity4 = (MerchantPaymentLinksActivity) this.target;
                int noFlags = MerchantPaymentLinksActivity.NO_FLAGS;
                activity4.refreshLinks();
                return;
            default:
                EditText editText = (EditText) this.target;
                // Only position 4 keeps the field visible (0); any other position hides it with 8,
                // View.GONE. For example, selecting item 2 hides it.
                if (position != 4) {
                    wasObsolete = true;
                }
                editText.setVisibility(wasObsolete ? 8 : 0);
                return;
        }
    }

    /**
     * The switch has no cases, so clearing the selection does nothing for any kind.
     */
    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView parent) {
        switch (this.kind) {
        }
    }
}
