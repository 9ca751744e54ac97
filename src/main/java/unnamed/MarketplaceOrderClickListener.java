/*
 * Handles the confirm button of a product order dialog. It reads the quantity and delivery fields,
 * rejects incomplete details, and sends a prepare-order request to the cloud function
 * marketplacePrepareOrder. For each product, shared preferences keep a request id together with a
 * signature of the order fields, so repeated taps with identical details send the same id.
 * OrderErrorCallback receives the preferences and both keys.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.EditText;

import java.util.UUID;

import org.json.JSONObject;

import tellalin.malipo.activities.MarketplaceProductActivity;

public final class MarketplaceOrderClickListener implements DialogInterface.OnClickListener {
  public final MarketplaceProductActivity activity;
  public final EditText quantityInput;
  public final EditText nameInput;
  public final EditText phoneInput;
  public final EditText addressInput;
  public final EditText cityInput;
  public final EditText countryInput;
  public final EditText noteInput;

  public MarketplaceOrderClickListener(MarketplaceProductActivity activity, EditText quantityInput,
      EditText nameInput, EditText phoneInput, EditText addressInput, EditText cityInput,
      EditText countryInput, EditText noteInput) {
    this.activity = activity;
    this.quantityInput = quantityInput;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.addressInput = addressInput;
    this.cityInput = cityInput;
    this.countryInput = countryInput;
    this.noteInput = noteInput;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // A blank or non-numeric quantity falls back to 1 instead of stopping the order, because any
    // parse exception is swallowed. Zero and negative numbers are passed through unchanged.
    int quantity = 1;
    try {
      quantity = Integer.parseInt(quantityInput.getText().toString().trim());
    } catch (Exception ignored) {}

    String name = TextUtils2.getTrimmed(nameInput);
    String phone = TextUtils2.getTrimmed(phoneInput);
    String address = TextUtils2.getTrimmed(addressInput);
    String city = TextUtils2.getTrimmed(cityInput);
    String country = TextUtils2.getTrimmed(countryInput);
    String note = TextUtils2.getTrimmed(noteInput);

    // The note is the only optional field. The other five must be non-empty after trimming.
    if (name.isEmpty() || phone.isEmpty() || address.isEmpty() || city.isEmpty() || country.isEmpty()) {
      activity.showToast("Complete recipient and delivery details.");
      return;
    }

    // The signature starts with productId and quantity, so product 42 with quantity 2 begins
    // "42|2|". The field values follow through LabelFormatter, and activity.unusedText comes last.
    StringBuilder signatureBuilder = new StringBuilder();
    signatureBuilder.append(activity.productId).append("|").append(quantity).append("|");
    LabelFormatter.appendParts(signatureBuilder, name, "|", phone, "|");
    LabelFormatter.appendParts(signatureBuilder, address, "|", city, "|");
    LabelFormatter.appendParts(signatureBuilder, country, "|", note, "|");

    String signature = signatureBuilder.append(activity.unusedText).toString();
    // Preferences are opened in private mode (0). The id and signature keys come from productId
    // via TextUtils2.appendSuffix, so each product keeps its own pending request.
    SharedPreferences prefs = activity.getSharedPreferences("marketplace_pending_order_requests_v1", 0);
    String requestKey = TextUtils2.appendSuffix(new StringBuilder(), activity.productId, "_request");
    String signatureKey = TextUtils2.appendSuffix(new StringBuilder(), activity.productId, "_signature");

    // Reuse the pending request id as long as the order details are unchanged
    String requestId = prefs.getString(requestKey, "");
    // A fresh "MKTREQ-" UUID is generated and stored when no id is saved yet, or when any field,
    // the quantity or unusedText differs from the stored signature. apply writes the change
    // asynchronously.
    if (requestId.isEmpty() || !signature.equals(prefs.getString(signatureKey, ""))) {
      requestId = "MKTREQ-" + UUID.randomUUID().toString();
      prefs.edit().putString(requestKey, requestId).putString(signatureKey, signature).apply();
    }

    activity.showToast("Preparing protected payment securely...");

    String productId = activity.productId;
    String conversationId = activity.unusedText;
    OrderErrorCallback callback = new OrderErrorCallback(activity, prefs, requestKey, signatureKey, 9);
    // The payload starts from the stored wallet session token, and the order fields are added on
    // top of it.
    JSONObject payload = ApiClient.buildSessionPayload(activity.sessionPrefs.getString("walletSessionToken"));
    try {
      payload.put("productId", productId);
      payload.put("quantity", quantity);
      payload.put("shippingName", name);
      payload.put("shippingPhone", phone);
      payload.put("shippingAddress", address);
      payload.put("shippingCity", city);
      payload.put("shippingCountry", country);
      payload.put("deliveryNote", note);
      // A null conversation id is sent as an empty string.
      payload.put("conversationId", conversationId != null ? conversationId : "");
      // If the stored id is blank after trimming, a new id is generated for this request only and
      // is not written to preferences.
      payload.put("requestId",
          requestId.trim().isEmpty() ? "MKTREQ-" + UUID.randomUUID().toString() : requestId.trim());
    } catch (Exception e) {
      // Any JSON error goes to the same callback used for the server call and returns before any
      // request is sent.
      callback.onError("Could not prepare order");
      return;
    }
    // Responses are handled by the callback built above, which also holds the preference keys for
    // this product.
    CloudRequests.callFunction("marketplacePrepareOrder", payload, callback, 8000, 45000);
  }
}
