/*
 * Handles clicks on the creator-market checkout screen. Mode 0 adds a match card, and any other
 * mode submits the form. Submission checks the session, the title, the price or minimum support
 * and, for predictions, the match cards. Each check stops early with a toast or a field error. It
 * then merges the form into a session request and calls the "creatorMarketCreate" cloud function,
 * and the reply goes to a ResponseHandler2.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import tellalin.malipo.activities.CreatorMarketCheckoutActivity;

public final class CheckoutClickListener implements View.OnClickListener {
  public final CreatorMarketCheckoutActivity checkoutScreen;
  public final int mode;

  public CheckoutClickListener(CreatorMarketCheckoutActivity checkoutScreen, int mode) {
    this.mode = mode;
    this.checkoutScreen = checkoutScreen;
  }

  @Override
  public final void onClick(View view) {
    CreatorMarketCheckoutActivity checkoutActivity = checkoutScreen;

    switch (mode) {

      case 0 -> {
        final String[] categoryKeys = CreatorMarketCheckoutActivity.CATEGORY_KEYS;
        checkoutActivity.addMatchCard();
      }

      default -> {

        String sessionToken = checkoutActivity.prefs.getString("walletSessionToken");
        // TextUtils.isEmpty treats both a missing (null) and a blank token as signed out.
        if (TextUtils.isEmpty(sessionToken)) {
          Toast.makeText(checkoutActivity, "Sign in again before creating a checkout.", Toast.LENGTH_LONG).show();
          return;
        }

        if (CreatorMarketCheckoutActivity.textOf(checkoutActivity.titleInput).isEmpty()) {
          checkoutActivity.titleInput.setError("Title required");
          return;
        }
        // The spinner positions index these arrays directly, so the spinner entries must stay in
        // the same order as CATEGORY_KEYS and ACCESS_TYPES.
        String category = CreatorMarketCheckoutActivity.CATEGORY_KEYS[checkoutActivity.categorySpinner.getSelectedItemPosition()];
        String monetizationMode = CreatorMarketCheckoutActivity.ACCESS_TYPES[checkoutActivity.monetizationSpinner.getSelectedItemPosition()];
        long amount = CreatorMarketCheckoutActivity.parseLongOrZero(checkoutActivity.priceInput);
        long minDonation = CreatorMarketCheckoutActivity.parseLongOrZero(checkoutActivity.minDonationInput);
        long maxSupport = CreatorMarketCheckoutActivity.parseLongOrZero(checkoutActivity.maxSupportInput);

        // Only the paid modes need a price. For example, PAID with a price of 0 flags priceInput
        // and stops. Modes other than PAID, PREVIEW_PAID and DONATION skip both checks.
        if ((monetizationMode.equals("PAID") || monetizationMode.equals("PREVIEW_PAID")) && amount <= 0) {
          checkoutActivity.priceInput.setError("Enter selling price");
          return;
        }
        if (monetizationMode.equals("DONATION") && minDonation <= 0) {
          checkoutActivity.minDonationInput.setError("Enter minimum support");
          return;
        }
        JSONArray predictions = new JSONArray();

        // For any other category the predictions array stays empty, but it is still sent in the
        // body.
        if (category.equals("PREDICTIONS")) {
          for (CheckoutItem card : checkoutActivity.matches) {
            // A card is skipped only when home, away and prediction are all blank; a card that has
            // only an away team is still sent.
            if (CreatorMarketCheckoutActivity.textOf(card.home).isEmpty() && CreatorMarketCheckoutActivity.textOf(card.away).isEmpty() && CreatorMarketCheckoutActivity.textOf(card.prediction).isEmpty()) {
              continue;
            }

            // If building a card throws, that card is dropped without notice and the loop moves on
            // to the next one.
            try {
              JSONObject item = new JSONObject();

              item.put("sport", CreatorMarketCheckoutActivity.textOf(card.sport));
              item.put("competition", CreatorMarketCheckoutActivity.textOf(card.competition));
              item.put("teamA", CreatorMarketCheckoutActivity.textOf(card.home));
              item.put("teamB", CreatorMarketCheckoutActivity.textOf(card.away));
              item.put("eventAt", CreatorMarketCheckoutActivity.textOf(card.kickoff));
              item.put("market", String.valueOf(card.market.getSelectedItem()));
              item.put("pick", CreatorMarketCheckoutActivity.textOf(card.prediction));
              item.put("odds", CreatorMarketCheckoutActivity.textOf(card.odds));

              item.put("confidence", CreatorMarketCheckoutActivity.parseLongOrZero(card.confidence));
              item.put("analysis", CreatorMarketCheckoutActivity.textOf(card.analysis));

              predictions.put(item);

            } catch (Exception ignored) {}
          }
          // The count is taken after blank and failed cards are dropped, so a list made only of
          // such cards is rejected.
          if (predictions.length() == 0) {
            Toast.makeText(checkoutActivity, "Add at least one prediction.", Toast.LENGTH_LONG).show();
            return;
          }
        }
        try {
          // The builder spinner indexes a fixed three-entry array, and other categories always
          // send SINGLE. A position outside the array throws and ends at the "Could not prepare
          // checkout." toast below.
          String bundleMode = category.equals("PREDICTIONS") ? new String[]{"SINGLE", "MULTIPLE", "ACCUMULATOR"}[checkoutActivity.builderModeSpinner.getSelectedItemPosition()] : "SINGLE";
          JSONObject body = new JSONObject();
          body.put("marketCategory", category);
          body.put("marketMonetization", monetizationMode);
          body.put("marketContentKind", String.valueOf(checkoutActivity.marketSpinner.getSelectedItem()));
          body.put("marketBundleMode", bundleMode);
          body.put("title", CreatorMarketCheckoutActivity.textOf(checkoutActivity.titleInput));
          body.put("description", CreatorMarketCheckoutActivity.textOf(checkoutActivity.descriptionInput));
          body.put("marketPublicContent", CreatorMarketCheckoutActivity.textOf(checkoutActivity.previewInput));
          body.put("marketPremiumContent", CreatorMarketCheckoutActivity.textOf(checkoutActivity.premiumNotesInput));
          body.put("protectedUrl", CreatorMarketCheckoutActivity.textOf(checkoutActivity.deliveryUrlInput));
          body.put("fixedAmount", amount);
          body.put("minimumAmount", minDonation);
          body.put("maximumAmount", maxSupport);
          body.put("accessDays", CreatorMarketCheckoutActivity.parseLongOrZero(checkoutActivity.durationDaysInput));
          body.put("maximumPayments", CreatorMarketCheckoutActivity.parseLongOrZero(checkoutActivity.maxSalesInput));
          body.put("slug", CreatorMarketCheckoutActivity.textOf(checkoutActivity.shortNameInput));
          body.put("marketDisclaimer", CreatorMarketCheckoutActivity.textOf(checkoutActivity.disclaimerInput));
          body.put("predictions", predictions);

          checkoutActivity.createButton.setEnabled(false);
          checkoutActivity.progressBar.setVisibility(View.VISIBLE);

          ResponseHandler2 cloudHandler = new ResponseHandler2(checkoutActivity, 8);
          // When this returns null, the click ends here with no further action in this method.
          JSONObject request = CloudRequests.buildSessionRequest(sessionToken, cloudHandler);

          if (request == null) {
            return;
          }
          try {
            // Every body key is copied onto the session request, so a body key replaces any
            // request entry with the same name.
            for (Iterator<String> keys = body.keys(); keys.hasNext(); ) {
              String key = keys.next();
              request.put(key, body.opt(key));
            }

          } catch (Exception requestException) {
            // A failed merge is reported through the same handler that receives the cloud reply,
            // not through a toast.
            cloudHandler.onFailure("Could not prepare Creator Market checkout.");
            return;
          }
          CloudRequests.invokeFunction("creatorMarketCreate", request, cloudHandler);
          return;

        } catch (Exception error) {}

        // This line is reached only when building the body or the request throws, because a
        // successful call has already returned.
        Toast.makeText(checkoutActivity, "Could not prepare checkout.", Toast.LENGTH_LONG).show();
      }
    }
  }
}
