/*
 * Applies the JSON responses of the user-control screen's requests to AdminUserControlActivity,
 * with the int given at construction choosing how a response is read. Kind 0 renders a looked-up
 * user: profile and balances, effective limits, an investment summary, history rows with approval
 * buttons, and the control switches, override amounts and block messages. Kinds 1 and 2 report a
 * created investment or an approved profit in a toast, and any other kind reports saved controls.
 * All three then call lookupUser instead of editing the views themselves. The activity's
 * selectedUserId and views are the shared state, written directly through its public fields.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;

import org.json.JSONArray;
import org.json.JSONObject;

import tellalin.malipo.activities.AdminUserControlActivity;

public final class AdminUserControlCallback implements ResponseCallback {
    /**
     * Steers the switch in both onSuccess and onFailure; any value other than 0, 1 or 2 falls into
     * the default branches, which treat the response as a controls update.
     */
    public final int kind;
    /**
     * Both callbacks write this activity's views and show Toasts, so Android requires them to run
     * on the main thread.
     */
    public final AdminUserControlActivity activity;
    public AdminUserControlCallback(AdminUserControlActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }
    @Override public final void onSuccess(JSONObject body) {
        int i = this.kind;
        AdminUserControlActivity adminUserControlActivity = this.activity;
        switch (i) {
            case 0:
                // Every later read of data is null-guarded, so a body without data reaches the
                // profile-null branch and shows "User not found".
                JSONObject data = body.optJSONObject("data");
                JSONObject profile = data == null ? null : data.optJSONObject("profile");
                JSONObject controls = data == null ? null : data.optJSONObject("controls");
                // With no profile, selectedUserId is cleared and old investment rows are removed,
                // while the control switches and inputs keep their values from the previous lookup.
                if (profile == null) {
                    adminUserControlActivity.selectedUserId = "";
                    adminUserControlActivity.investmentContainer.removeAllViews();
                    adminUserControlActivity.userStatusText.setText("User not found");
                    adminUserControlActivity.investmentStatusText.setText("No investment data.");
                } else {
                    // A profile without userId leaves selectedUserId empty, the same value a
                    // failed lookup leaves, although the rest of the profile is still displayed.
                    adminUserControlActivity.selectedUserId = profile.optString("userId", "");
                    long currentBalance = 0;
                    Object balance = profile.opt("mainBalance");
                    try {
                        // mainBalance is read untyped and parsed from its string form, so both
                        // 1500.6 and "1500.6" round to 1501. A missing or JSON null value turns
                        // into the text "null", whose NumberFormatException is swallowed, leaving
                        // 0.
                        currentBalance = Math.round(Double.parseDouble(String.valueOf(balance)));
                    } catch (Exception ignored) {
                    }
                    // Unlike mainBalance, the locked balance goes through optLong, which gives 0
                    // when the key is absent.
                    long lockedBalance = profile.optLong("investmentLockedBalance", 0);
                    final StringBuilder lookupInfo = new StringBuilder();
                    Helpers.appendJsonFields(profile, "name", lookupInfo, "\nTELLALIN: ", "titi4tatiNumber");
                    // The total is computed here rather than read from the profile: 1501 available
                    // plus 10000 locked shows 11501. A profile without accountStatus reads as
                    // ACTIVE.
                    lookupInfo.append("\nPhone: ").append(profile.optString("phoneNumber"))
                            .append("\nAvailable balance: TZS ").append(AdminUserControlActivity.formatAmount(currentBalance))
                            .append("\nInvestment locked: TZS ").append(AdminUserControlActivity.formatAmount(lockedBalance))
                            .append("\nTotal wallet value: TZS ").append(AdminUserControlActivity.formatAmount(currentBalance + lockedBalance))
                            .append("\nStatus: ").append(profile.optString("accountStatus", "ACTIVE"));
                    // The limits object sits in data beside profile, not inside it. The four limit
                    // lines are appended only when operationLimits exists, and each call gets
                    // whatever its key holds, possibly null.
                    JSONObject effectiveLimits = data == null ? null : data.optJSONObject("operationLimits");
                    if (effectiveLimits != null) {
                        AdminUserControlActivity.appendLimitLine(adminUserControlActivity, lookupInfo, "Effective deposit", effectiveLimits.optJSONObject("deposit"));
                        AdminUserControlActivity.appendLimitLine(adminUserControlActivity, lookupInfo, "Effective withdrawal", effectiveLimits.optJSONObject("withdrawal"));
                        AdminUserControlActivity.appendLimitLine(adminUserControlActivity, lookupInfo, "Effective outgoing transfer", effectiveLimits.optJSONObject("transferOutgoing"));
                        AdminUserControlActivity.appendLimitLine(adminUserControlActivity, lookupInfo, "Effective incoming transfer", effectiveLimits.optJSONObject("transferIncoming"));
                    }
                    // The user text is set before investments are read, so it stays on screen
                    // whatever the investment section contains.
                    adminUserControlActivity.userStatusText.setText(lookupInfo.toString());
                    JSONObject investments = data == null ? null : data.optJSONObject("investments");
                    // Rows are cleared ahead of the investments check, so a previous user's rows
                    // never remain under the new user, even when investments is absent.
                    adminUserControlActivity.investmentContainer.removeAllViews();
                    if (investments == null) {
                        adminUserControlActivity.investmentStatusText.setText("No investment records for this user.");
                    } else {
                        // Without a summary, investmentStatusText is not touched and keeps the
                        // text from the previous lookup.
                        JSONObject inventoryStatus = investments.optJSONObject("summary");
                        if (inventoryStatus != null) {
                            // The builder is reused. toString already copied its contents into
                            // userStatusText, so clearing it does not alter that text.
                            lookupInfo.setLength(0);
                            lookupInfo.append("Investor: ")
                                    .append(inventoryStatus.optBoolean("isInvestor") ? "YES" : "NO")
                                    .append("\nAvailable: TZS ")
                                    .append(AdminUserControlActivity.formatAmount(inventoryStatus.optLong("availableBalance", 0)))
                                    .append("\nLocked investment value: TZS ")
                                    .append(AdminUserControlActivity.formatAmount(inventoryStatus.optLong("investmentLockedBalance", 0)))
                                    .append("\nWeekend payout hold: TZS ")
                                    .append(AdminUserControlActivity.formatAmount(inventoryStatus.optLong("investmentWeekendHoldBalance", 0)))
                                    .append("\nTotal wallet value: TZS ")
                                    .append(AdminUserControlActivity.formatAmount(inventoryStatus.optLong("totalWalletValue", 0)))
                                    .append("\nActive investments: ").append(inventoryStatus.optInt("activeInvestmentCount", 0))
                                    .append("\nWeekend payout holds: ").append(inventoryStatus.optInt("investmentWeekendHoldCount", 0))
                                    .append("\nProfit approvals pending: ").append(inventoryStatus.optInt("pendingProfitApprovalCount", 0))
                                    .append("\nPending profit: TZS ")
                                    .append(AdminUserControlActivity.formatAmount(inventoryStatus.optLong("totalExpectedPendingProfit", 0)))
                                    .append("\nProfit credited lifetime: TZS ")
                                    .append(AdminUserControlActivity.formatAmount(inventoryStatus.optLong("totalInvestmentProfitCredited", 0)));
                            adminUserControlActivity.investmentStatusText.setText(lookupInfo.toString());
                        }
                        JSONArray investmentItems = investments.optJSONArray("items");
                        // A missing items array and an empty one both show only the "No previous
                        // investments." label, with no heading.
                        if (investmentItems == null || investmentItems.length() == 0) {
                            adminUserControlActivity.investmentContainer.addView(adminUserControlActivity.createLabel(13, "No previous investments."));
                        } else {
                            adminUserControlActivity.investmentContainer.addView(adminUserControlActivity.createLabel(16, "INVESTMENT HISTORY / APPROVALS"));
                            for (int e = 0; e < investmentItems.length(); e++) {
                                // Array entries that are not JSON objects give null here and are
                                // skipped without adding a row.
                                JSONObject investment = investmentItems.optJSONObject(e);
                                if (investment != null) {
                                    final String investmentId = investment.optString("investmentId", "");
                                    final String status = investment.optString("status", "UNKNOWN");
                                    long principal = investment.optLong("principal", 0);
                                    final long expectedProfit = investment.optLong("expectedProfit", 0);
                                    double returnRate = investment.optDouble("returnRatePercent", 0);
                                    int termDays = investment.optInt("termDays", 0);
                                    // The rate uses the pattern 0.##, so 12.5 prints as 12.5 and
                                    // 10.0 as 10. The weekend release line and the profitStatus
                                    // suffix appear only for MATURED_WEEKEND_HOLD. Underscores
                                    // become spaces, so MATURED_PENDING_APPROVAL is shown as
                                    // MATURED PENDING APPROVAL.
                                    String display = investmentId +
                                            "\nPrincipal: TZS " + AdminUserControlActivity.formatAmount(principal) +
                                            " • " + new DecimalFormat("0.##").format(returnRate) + "%" +
                                            " • " + termDays + " days" +
                                            "\nExpected profit: TZS " + AdminUserControlActivity.formatAmount(expectedProfit) +
                                            "\nMaturity: " + AdminUserControlActivity.formatDate(investment.optString("maturityAt", "")) +
                                            "\n" + ("MATURED_WEEKEND_HOLD".equalsIgnoreCase(status)
                                            ? "Weekend release: " + AdminUserControlActivity.formatDate(investment.optString("weekendReleaseAt", "")) + "\n"
                                            : "") +
                                            "Status: " + status.replace('_', ' ') +
                                            ("MATURED_WEEKEND_HOLD".equalsIgnoreCase(status)
                                                    ? " • " + investment.optString("profitStatus", "").replace('_', ' ')
                                                    : "");
                                    TextView profileEntry = adminUserControlActivity.createLabel(13, display);
                                    // setPadding takes pixels, adding 14 above each row and 6
                                    // below it.
                                    profileEntry.setPadding(0, 14, 0, 6);
                                    adminUserControlActivity.investmentContainer.addView(profileEntry);
                                    // && binds tighter than ||, so the button appears for every
                                    // MATURED_PENDING_APPROVAL row. A MATURED_WEEKEND_HOLD row
                                    // gets it only while its profitStatus is not
                                    // APPROVED_WEEKEND_HOLD. All comparisons ignore case.
                                    if ("MATURED_PENDING_APPROVAL".equalsIgnoreCase(status)
                                            || "MATURED_WEEKEND_HOLD".equalsIgnoreCase(status)
                                            && !"APPROVED_WEEKEND_HOLD".equalsIgnoreCase(investment.optString("profitStatus", ""))) {
                                        Button approveButton = new Button(adminUserControlActivity);
                                        // Weekend-hold rows get the Monday wording, and both
                                        // labels show this row's expected profit.
                                        approveButton.setText("MATURED_WEEKEND_HOLD".equalsIgnoreCase(status)
                                                ? "APPROVE PROFIT FOR MONDAY • TZS " + AdminUserControlActivity.formatAmount(expectedProfit)
                                                : "APPROVE PROFIT • TZS " + AdminUserControlActivity.formatAmount(expectedProfit));
                                        // The listener captures this row's investmentId and
                                        // expectedProfit, so each button acts on its own
                                        // investment.
                                        approveButton.setOnClickListener(new ApproveProfitClickListener(adminUserControlActivity, investmentId, expectedProfit));
                                        adminUserControlActivity.investmentContainer.addView(approveButton);
                                    }
                                }
                            }
                        }
                    }
                    // Switches and inputs are set only when controls is present; otherwise they
                    // keep the values of the previous lookup, even though the user shown has
                    // changed.
                    if (controls != null) {
                        adminUserControlActivity.lockAccountSwitch.setChecked(controls.optBoolean("walletLocked"));
                        adminUserControlActivity.blockDepositsSwitch.setChecked(controls.optBoolean("depositsBlocked"));
                        adminUserControlActivity.blockWithdrawalsSwitch.setChecked(controls.optBoolean("withdrawalsBlocked"));
                        adminUserControlActivity.blockOutgoingSwitch.setChecked(controls.optBoolean("transfersBlocked"));
                        adminUserControlActivity.blockIncomingSwitch.setChecked(controls.optBoolean("receiveTransfersBlocked"));
                        adminUserControlActivity.blockMerchantSwitch.setChecked(controls.optBoolean("merchantPaymentsBlocked"));
                        // Override amounts are shown as plain numbers, and a missing override key
                        // displays 0.
                        adminUserControlActivity.depositMinimumOverrideInput.setText(String.valueOf(controls.optLong("depositMinimumAmountOverride", 0)));
                        adminUserControlActivity.depositMaximumOverrideInput.setText(String.valueOf(controls.optLong("depositMaximumAmountOverride", 0)));
                        adminUserControlActivity.withdrawalMinimumOverrideInput.setText(String.valueOf(controls.optLong("withdrawalMinimumAmountOverride", 0)));
                        adminUserControlActivity.withdrawalMaximumOverrideInput.setText(String.valueOf(controls.optLong("withdrawalMaximumAmountOverride", 0)));
                        adminUserControlActivity.outgoingMinimumOverrideInput.setText(String.valueOf(controls.optLong("transferMinimumAmountOverride", 0)));
                        adminUserControlActivity.outgoingMaximumOverrideInput.setText(String.valueOf(controls.optLong("transferMaximumAmountOverride", 0)));
                        adminUserControlActivity.incomingMinimumOverrideInput.setText(String.valueOf(controls.optLong("receiveTransferMinimumAmountOverride", 0)));
                        adminUserControlActivity.incomingMaximumOverrideInput.setText(String.valueOf(controls.optLong("receiveTransferMaximumAmountOverride", 0)));
                        
                        String uniqueControlMessage = controls.optString("userControlMessage", "");
                        String uniqueLockMessage = controls.optString("accountLockMessage", "");
                        
                        // The general message prefers userControlMessage and falls back to
                        // accountLockMessage only when the former is empty or missing.
                        adminUserControlActivity.generalLockMessageInput.setText(TextUtils.isEmpty(uniqueControlMessage) ? uniqueLockMessage : uniqueControlMessage);
                        adminUserControlActivity.depositBlockedMessageInput.setText(controls.optString("depositsBlockedMessage", ""));
                        adminUserControlActivity.withdrawalBlockedMessageInput.setText(controls.optString("withdrawalsBlockedMessage", ""));
                        adminUserControlActivity.outgoingBlockedMessageInput.setText(controls.optString("transfersBlockedMessage", ""));
                        adminUserControlActivity.incomingBlockedMessageInput.setText(controls.optString("receiveTransfersBlockedMessage", ""));
                    }
                }
                break;

            case 1:
                // Missing data gives an expected profit of 0 and an empty maturity string passed
                // on to formatDate.
                JSONObject investedData = body.optJSONObject("data");
                long investedProfit = investedData == null ? 0 : investedData.optLong("expectedProfit", 0);
                String investedMaturity = investedData == null ? "" : investedData.optString("maturityAt", "");
                Toast.makeText(adminUserControlActivity,
                        "Investment active. Expected profit TZS " + AdminUserControlActivity.formatAmount(investedProfit) +
                                ". Maturity " + AdminUserControlActivity.formatDate(investedMaturity),
                        Toast.LENGTH_LONG).show();
                // The form is cleared only on success, so after a failure, which only shows a
                // toast, the entered values stay for another attempt.
                adminUserControlActivity.investmentAmountInput.setText("");
                adminUserControlActivity.investmentPeriodInput.setText("");
                adminUserControlActivity.returnPercentageInput.setText("");
                adminUserControlActivity.investmentNoteInput.setText("");
                // Reloads the selected user so the investment section is fetched again.
                adminUserControlActivity.lookupUser();
                break;

            case 2:
                JSONObject approvalData = body.optJSONObject("data");
                long approvedProfit = approvalData == null ? 0 : approvalData.optLong("expectedProfit", 0);
                // Both flags are false when data is missing, so that case reads as a fresh credit
                // of a profit of 0.
                boolean alreadyApproved = approvalData != null && approvalData.optBoolean("alreadyApproved", false);
                boolean queuedForWeekend = approvalData != null && approvalData.optBoolean("queuedForWeekendRelease", false);
                // The two flags pick one of four messages. For example, alreadyApproved false with
                // queuedForWeekendRelease true reports the profit as approved but locked until
                // Monday, while both true reports it as already waiting for the payout window.
                Toast.makeText(
                        adminUserControlActivity,
                        alreadyApproved
                                ? (queuedForWeekend
                                ? "Profit was already approved and is waiting for the Monday 08:00 payout window."
                                : "Profit was already credited.")
                                : (queuedForWeekend
                                ? "Profit TZS " + AdminUserControlActivity.formatAmount(approvedProfit) + " approved. Principal + profit remain locked until Monday 08:00 AM."
                                : "Profit TZS " + AdminUserControlActivity.formatAmount(approvedProfit) + " credited successfully."),
                        Toast.LENGTH_LONG
                ).show();
                // Triggers a new lookup rather than changing the approved row in place.
                adminUserControlActivity.lookupUser();
                break;

            default:
                // Reached for every kind other than 0, 1 and 2, in the same way as the default
                // branch of onFailure.
                Toast.makeText(adminUserControlActivity, "User controls, limits and messages updated", Toast.LENGTH_LONG).show();
                adminUserControlActivity.lookupUser();
                break;
        }
    }
    /**
     * Only kind 0 changes the screen: like a lookup without a profile, it clears the selected user
     * and the investment rows. Every kind shows the error as a toast, so kind 0 shows it twice.
     */
    @Override public final void onFailure(String error) {
        int i = this.kind;
        AdminUserControlActivity adminUserControlActivity = this.activity;
        switch (i) {
            case 0:
                adminUserControlActivity.selectedUserId = "";
                adminUserControlActivity.investmentContainer.removeAllViews();
                // The error text replaces the user details, while the switches and inputs keep
                // their earlier values.
                adminUserControlActivity.userStatusText.setText(error);
                adminUserControlActivity.investmentStatusText.setText("Investment position unavailable.");
                Toast.makeText(adminUserControlActivity, error, Toast.LENGTH_LONG).show();
                break;
            case 1:
                Toast.makeText(adminUserControlActivity, error, Toast.LENGTH_LONG).show();
                break;
            case 2:
                Toast.makeText(adminUserControlActivity, error, Toast.LENGTH_LONG).show();
                break;
            default:
                Toast.makeText(adminUserControlActivity, error, Toast.LENGTH_LONG).show();
                break;
        }
    }
}
