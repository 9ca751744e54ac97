/*
 * Builds an admin menu entirely in code, with no layout resource. The menu is a vertical
 * LinearLayout holding a title and one full-width button per destination screen. addMenuButton
 * creates each button and hands the destination class to a click listener, so the menu order on
 * screen is the order of the calls in onCreate.
 */
package tellalin.malipo.activities;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ActionClickListener3;
import unnamed.BaseActivity;

public class VipAdminActivity extends BaseActivity {
    public static final int DEFAULT_STATE = 0;

    /**
     * Appends a button that fills the container's width and wraps its text height. The listener
     * receives this activity and the destination class, so each button carries its own target.
     */
    public final void addMenuButton(LinearLayout container, String label, Class<?> destination) {
        Button button = new Button(this);
        button.setText(label);
        button.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        button.setOnClickListener(new ActionClickListener3(4, this, destination));
        container.addView(button);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // These sizes are set without resources, so the padding values are in pixels and the 23f
        // text size below is in scaled pixels.
        layout.setPadding(32, 48, 32, 32);

        TextView title = new TextView(this);
        title.setText("SAMPLEPAY ADMIN CONTROL CENTER");
        title.setTextSize(23f);
        title.setPadding(0, 0, 0, 20);
        layout.addView(title);

        addMenuButton(layout, "SYSTEM WALLET CONTROLS", TransactionsControlActivity.class);
        addMenuButton(layout, "MANAGE SINGLE USER", AdminUserControlActivity.class);
        addMenuButton(layout, "SUBMIT VOUCHERS", AdminVoucherSubmissionActivity.class);
        addMenuButton(layout, "MERCHANT APPLICATIONS & APPROVALS", AdminMerchantApplicationsActivity.class);
        addMenuButton(layout, "ADMIN NOTIFICATIONS", AdminNotificationsActivity.class);
        addMenuButton(layout, "T-PAY AGENT APPLICATIONS", TPayAgentAdminActivity.class);
        addMenuButton(layout, "INVESTORS LIST", AdminInvestorsListActivity.class);
        addMenuButton(layout, "PAYMENT DISPUTE RESOLUTION", AdminDisputeResolutionActivity.class);
        addMenuButton(layout, "OPERATIONS & RISK MANAGEMENT 2.0", AdminOperationsRiskActivity.class);

        // setContentView runs last, after every child is added, so the finished tree is attached
        // in one step.
        setContentView(layout);
    }
}
