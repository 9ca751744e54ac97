/*
 * Inflates its layout, applies the window-insets listener to the root view, and gives each of six
 * buttons a DatabaseClickListener. Each listener gets this activity and an index from 0 to 5 in
 * wiring order. Adding or reordering buttons therefore means keeping these indices in step with
 * what the listener expects for each.
 */
package tellalin.malipo.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import tellalin.malipo.R;

import unnamed.BaseActivity;
import unnamed.DatabaseClickListener;
import unnamed.ErrorReporter;
import unnamed.ThemeHelper;
import unnamed.ViewCompatHelper;

public class VoucherDatabase extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeHelper.apply(this);
        setContentView(R.layout.activity_voucher_database);

        // The insets listener is attached to the view with id main, and ErrorReporter is built
        // with code 23.
        View mainView = findViewById(R.id.main);
        ErrorReporter windowInsetsListener = new ErrorReporter(23);
        ViewCompatHelper.setOnApplyWindowInsetsListener(mainView, windowInsetsListener);

        Button btnWalletControls = findViewById(R.id.btnWalletControls);
        Button btnVoucherAdmin = findViewById(R.id.btnVoucherAdmin);
        Button btnSubmitVouchers = findViewById(R.id.btnSubmitVouchers);
        Button btnCustomerMessages = findViewById(R.id.btnCustomerMessages);
        Button btnAdminNotifications = findViewById(R.id.btnAdminNotifications);
        Button btnUsers = findViewById(R.id.btnUsers);

        // Each index is used by exactly one button, from 0 for wallet controls to 5 for users.
        btnWalletControls.setOnClickListener(new DatabaseClickListener(this, 0));
        btnVoucherAdmin.setOnClickListener(new DatabaseClickListener(this, 1));
        btnSubmitVouchers.setOnClickListener(new DatabaseClickListener(this, 2));
        btnCustomerMessages.setOnClickListener(new DatabaseClickListener(this, 3));
        btnAdminNotifications.setOnClickListener(new DatabaseClickListener(this, 4));
        btnUsers.setOnClickListener(new DatabaseClickListener(this, 5));
    }
}
