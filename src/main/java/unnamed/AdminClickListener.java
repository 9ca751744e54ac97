/*
 * Handles clicks for two admin screens. Built with the settlement screen, every click just reloads
 * that screen's requests. Built with the user-control screen, the mode picks the action: 0 looks
 * up a user, 1 checks the investment fields and opens a confirmation dialog, and any other value
 * asks for the administrator PIN. On the investment path, amount, days and percentage are checked
 * in order, each failure sets an error on its own field, and only valid input reaches
 * InvestmentConfirmListener through the dialog's CONTINUE button.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.text.DecimalFormat;

import tellalin.malipo.activities.AdminSettlementRequestsActivity;
import tellalin.malipo.activities.AdminUserControlActivity;

public final class AdminClickListener implements View.OnClickListener {
   /**
    * Chooses the user-control action: 0 is lookup, 1 is investment and anything else is the PIN
    * prompt. The settlement constructor stores it, but onClick never reads it there.
    */
   public final int mode;
   public final AdminUserControlActivity activity;
   // The settlement review's REFRESH uses this listener too, and reloads its list.
   public final AdminSettlementRequestsActivity settlementScreen;

   public AdminClickListener(AdminUserControlActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
      this.settlementScreen = null;
   }

   public AdminClickListener(AdminSettlementRequestsActivity settlementScreen, int mode) {
      this.mode = mode;
      this.activity = null;
      this.settlementScreen = settlementScreen;
   }

   @Override
   public final void onClick(View view) {
      // This check runs before the switch, so for the settlement screen the mode has no effect.
      if (this.settlementScreen != null) {
         this.settlementScreen.loadRequests();
         return;
      }
      switch (this.mode) {
         case 0:
            AdminUserControlActivity lookupScreen = this.activity;
            lookupScreen.lookupUser();
            break;
         case 1:
            AdminUserControlActivity screen = this.activity;
            // An investment needs a user chosen by an earlier lookup; an empty or null id stops
            // here with a toast.
            if (TextUtils.isEmpty(screen.selectedUserId)) {
               Toast.makeText(screen, "Find a user first", 1).show();
            } else {
               long amount = AdminUserControlActivity.parseAmount(screen.investmentAmountInput);
               // The long result is cast to int, so the period range check below sees the
               // truncated value.
               int days = (int)AdminUserControlActivity.parseAmount(screen.investmentPeriodInput);
               EditText percentInput = screen.returnPercentageInput;
               // NaN is the default so that blank or unparsable text fails the isFinite test
               // below. Commas are removed first, so "1,250.5" parses as 1250.5.
               double percent = Double.NaN;

               try {
                  String percentText = percentInput.getText().toString().trim().replace(",", "");
                  if (!TextUtils.isEmpty(percentText)) {
                     percent = Double.parseDouble(percentText);
                  }
               } catch (Exception ignored) {
               }

               if (amount <= 0L) {
                  screen.investmentAmountInput.setError("Enter a valid investment amount");
               } else if (days >= 1 && days <= 3650) {
                  if (!Double.isFinite(percent) || percent <= 0.0 || percent > 1000.0) {
                     screen.returnPercentageInput.setError("Enter a valid return percentage");
                     return;
                  }

                  // For example, 100000 at 2.5 gives 2500. An amount of 10 at 1 gives 0.1, which
                  // rounds to 0 and is rejected just below.
                  long profit = Math.round((double)amount * percent / 100.0);
                  if (profit <= 0L) {
                     screen.returnPercentageInput.setError("Return is too small to produce TZS 1 profit");
                     return;
                  }

                  String note = TextUtils2.readText(screen.investmentNoteInput);
                  AlertDialogBuilder dialog = new AlertDialogBuilder(screen).setTitle("Confirm investment");
                  String amountText = AdminUserControlActivity.formatAmount(amount);
                  String percentLabel = new DecimalFormat("0.##").format(percent) + "%";
                  StringBuilder message = new StringBuilder();
                  message.append("Lock TZS ");
                  message.append(amountText);
                  message.append(" from this user's available wallet for ");
                  message.append(days);
                  message.append(" days?\n\nPeriod return: ");
                  message.append(percentLabel);
                  message.append("\nExpected profit: TZS ");
                  message.append(AdminUserControlActivity.formatAmount(profit));
                  message.append("\nPrincipal + profit value: TZS ");
                  // The dialog shows principal plus profit, e.g. 100000 + 2500 = 102500, formatted
                  // the same way as the other amounts.
                  message.append(AdminUserControlActivity.formatAmount(amount + profit));
                  message.append("\n\nThe principal cannot be used for transactions until maturity.");
                  dialog.params.message = message.toString();
                  dialog.setNegativeButton("CANCEL", null);
                  // Only CONTINUE carries the validated amount, days, percent and note onward;
                  // CANCEL passes a null listener.
                  dialog.setPositiveButton("CONTINUE", new InvestmentConfirmListener(screen, amount, days, percent, note));
                  dialog.show();
               } else {
                  screen.investmentPeriodInput.setError("Enter 1 to 3650 days");
               }
            }
            break;
         default:
            AdminUserControlActivity pinScreen = this.activity;
            // Any mode other than 0 or 1 ends here; the callback is built with 1 and the
            // user-control screen.
            pinScreen.showPinDialog(
               "Confirm user-control change",
               "Enter your administrator wallet PIN. The backend will verify it before any user control is changed.",
               new AdminPinCallback(pinScreen, 1)
            );
      }
   }
}
