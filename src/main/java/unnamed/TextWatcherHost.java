/*
 * Routes text-change callbacks from many screens through one watcher, where the mode chosen at
 * construction decides which activity the owner is cast to and what it does. Most modes act in
 * onTextChanged, either by calling the activity's refresh method at once or by cancelling and
 * reposting a handler task so that the work runs only after typing pauses. Mode 2 instead waits
 * for afterTextChanged and starts a Firestore lookup of the typed number. Mode 3 grades a new
 * password and writes the verdict into the activity's strength text. beforeTextChanged does
 * nothing in any mode.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.firebase.firestore.FirebaseFirestore;

import org.json.JSONArray;

import tellalin.malipo.activities.AdminDisputeResolutionActivity;
import tellalin.malipo.activities.AdminVoucherSubmissionActivity;
import tellalin.malipo.activities.AmountTransfer;
import tellalin.malipo.activities.ChangePasswordActivity;
import tellalin.malipo.activities.EducationVideoFeedActivity;
import tellalin.malipo.activities.EducationalCenterActivity;
import tellalin.malipo.activities.GeneralVideoFeedActivity;
import tellalin.malipo.activities.LiveVideosActivity;
import tellalin.malipo.activities.MarketplaceHubActivity;
import tellalin.malipo.activities.MessagesActivity;
import tellalin.malipo.activities.RadioDiscoveryActivity;
import tellalin.malipo.activities.WalletTopUpActivity;
import tellalin.malipo.activities.WalletWithdrawActivity;

/**
 * Text watcher shared by several screens; {@code mode} selects which screen's
 * reaction runs on the owning activity.
 */
public final class TextWatcherHost implements TextWatcher {
    /**
     * Fixed at construction. Values 0 to 11 each pick one screen, and any other value falls to the
     * withdraw-screen branch in onTextChanged. The owner must be the activity type that the chosen
     * branch casts to, or the first edit throws a ClassCastException.
     */
    public final int mode;
    public final BaseActivity owner;

    public TextWatcherHost(BaseActivity owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Every branch here is empty, so no mode reacts before a change.
        switch (mode) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            case 4:
                break;
            case 5:
                break;
            case 6:
                break;
            case 7:
                break;
            case 8:
                break;
            case 9:
                break;
            case 10:
                break;
            case 11:
                break;
            default:
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (mode) {
            case 0:
                break;
            case 1:
                break;
            case 2: {
                // Trimming means a field holding only spaces counts as empty, so it clears the
                // receiver name instead of querying.
                String number = s.toString().trim();
                if (!number.isEmpty()) {
                    // Queries the all_users collection for documents whose titi4tatiNumber field
                    // equals the typed text, and hands success and failure to listener objects
                    // built with this watcher. One query starts per edit, with no delay and no
                    // cancelling of earlier queries.
                    FirebaseFirestore.getInstance().collection("all_users").whereEqualTo("titi4tatiNumber", number).get()
                            .addOnSuccessListener(new TaskSuccessListener(this, 1))
                            .addOnFailureListener(new TaskFailureListener(this, 0));
                } else {
                    ((AmountTransfer) owner).receiverNameText.setText("");
                }

                break;
            }
            case 3:
                break;
            case 4:
                break;
            case 5:
                break;
            case 6:
                break;
            case 7:
                break;
            case 8:
                break;
            case 9:
                break;
            case 10:
                break;
            case 11:
                break;
            default:
                break;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Modes 0, 1, 4, 5, 6, 11 and the default call the activity's refresh method directly on
        // every change, with no debounce.
        switch (mode) {
            case 0: {
                ((AdminDisputeResolutionActivity) owner).renderDisputes();
                break;
            }
            case 1: {
                ((AdminVoucherSubmissionActivity) owner).resetScan(true);
                break;
            }
            case 2:
                break;
            case 3: {
                ChangePasswordActivity activity = (ChangePasswordActivity) owner;
                // A null sequence is read as empty, which shows the guidance text.
                String newPassword = s == null ? "" : s.toString();
                // One point each for length of at least 8, length of at least 12, a letter, a
                // digit, and a character that is neither. Scores run from 0 to 5: for example,
                // Abcdefgh1 scores 3 and Abcdefgh1234! scores 5.
                int score = 0;
                if (newPassword.length() >= 8) score++;
                if (newPassword.length() >= 12) score++;
                if (newPassword.matches(".*[A-Za-z].*")) score++;
                if (newPassword.matches(".*\\d.*")) score++;
                if (newPassword.matches(".*[^A-Za-z0-9].*")) score++;
                if (newPassword.isEmpty()) {
                    activity.strengthText.setText("Use 8–128 characters with at least one letter and one number.");
                } else if (!ChangePasswordActivity.isStrongPassword(newPassword)) {
                    activity.strengthText.setText("Password needs at least 8 characters, one letter and one number.");
                } else if (score >= 5) {
                    activity.strengthText.setText("Password strength: VERY STRONG");
                } else if (score >= 4) {
                    activity.strengthText.setText("Password strength: STRONG");
                } else {
                    activity.strengthText.setText("Password strength: ACCEPTABLE • adding more characters is safer");
                }

                break;
            }
            case 4: {
                ((EducationVideoFeedActivity) owner).applyFilter();
                break;
            }
            case 5: {
                ((EducationalCenterActivity) owner).applyFilters();
                break;
            }
            case 6: {
                ((GeneralVideoFeedActivity) owner).applyFilters();
                break;
            }
            case 7: {
                LiveVideosActivity activity = (LiveVideosActivity) owner;
                // Cancelling the pending task before reposting restarts the 450 ms wait on each
                // keystroke, so hideTask runs once typing pauses.
                activity.mainHandler.removeCallbacks(activity.hideTask);
                activity.mainHandler.postDelayed(activity.hideTask, 450);
                break;
            }
            case 8: {
                MarketplaceHubActivity activity = (MarketplaceHubActivity) owner;
                // Same restart-the-timer pattern, with a 350 ms pause before fillTask runs.
                activity.mainHandler.removeCallbacks(activity.fillTask);
                activity.mainHandler.postDelayed(activity.fillTask, 350);
                break;
            }
            case 9: {
                MessagesActivity activity = (MessagesActivity) owner;
                // The list is redrawn on every change, while the people search below is debounced
                // separately.
                activity.renderList();
                activity.uiHandler.removeCallbacks(activity.syncTask);
                // The query is read from searchField rather than from s and trimmed by
                // trimToEmpty. A missing field counts as an empty query.
                String query = activity.searchField == null ? "" : MessagesActivity.trimToEmpty(activity.searchField.getText().toString());
                // With at least two characters, a sync runs after 350 ms without further changes.
                // With fewer, the sync callback has already been cancelled above, and the people
                // search state is reset so earlier results are not kept.
                if (query.length() >= 2) {
                    activity.uiHandler.postDelayed(activity.syncTask, 350);
                } else {
                    activity.peopleResults = new JSONArray();
                    activity.peopleSearching = false;
                    activity.peopleQuery = "";
                }

                break;
            }
            case 10: {
                RadioDiscoveryActivity activity = (RadioDiscoveryActivity) owner;
                // 400 ms debounce, using the same cancel-then-repost pattern as modes 7 and 8.
                activity.mainHandler.removeCallbacks(activity.pendingTask);
                activity.mainHandler.postDelayed(activity.pendingTask, 400);
                break;
            }
            case 11: {
                ((WalletTopUpActivity) owner).refreshLimitsUi();
                break;
            }
            // Every mode not matched above lands here, so a mode of 12 or more expects a
            // WalletWithdrawActivity owner.
            default: {
                ((WalletWithdrawActivity) owner).updateLimitsUi();
                break;
            }
        }
    }

    private void reserveEditA(Editable s) { }
    private void reserveEditB(Editable s) { }
    private void reserveEditC(Editable s) { }
    private void reserveEditD(Editable s) { }
    private void reserveEditE(Editable s) { }
    private void reserveEditF(Editable s) { }
    private void reserveEditG(Editable s) { }
    private void reserveEditH(Editable s) { }
    private void reserveEditI(Editable s) { }
    private void reserveEditJ(Editable s) { }
    private void reserveEditK(Editable s) { }
    private void reserveEditL(Editable s) { }
    private void reserveChangeM(int start, int before, int count, CharSequence s) { }
    private void reserveChangeN(int start, int before, int count, CharSequence s) { }
    private void reserveChangeO(int start, int before, int count, CharSequence s) { }
    private void reserveChangeP(int start, int before, int count, CharSequence s) { }
    private void reserveChangeQ(int start, int before, int count, CharSequence s) { }
    private void reserveChangeR(int start, int before, int count, CharSequence s) { }
    private void reserveChangeS(int start, int before, int count, CharSequence s) { }
    private void reserveChangeT(int start, int before, int count, CharSequence s) { }
    private void reserveChangeU(int start, int before, int count, CharSequence s) { }
    private void reserveChangeV(int start, int before, int count, CharSequence s) { }
    private void reserveChangeW(int start, int before, int count, CharSequence s) { }
    private void reserveChangeX(int start, int before, int count, CharSequence s) { }
    private void reserveChangeY(int start, int before, int count, CharSequence s) { }
    private void reserveChangeZ(int start, int before, int count, CharSequence s) { }
}
