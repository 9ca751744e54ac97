/*
 * Handles taps on the marketplace sell screen, choosing behaviour by the mode given at
 * construction. Mode 0 launches the system picker for one or more images. Any other mode validates
 * the form and submits a product draft. Validation runs in a fixed order and stops at the first
 * failure, reporting it either as a toast or as an error on the input that failed. A valid form
 * becomes a JSON payload, paired with a request id kept in private SharedPreferences, and is
 * handed to CloudRequests.createMarketplaceDraft with a SellActivityCallback for the reply.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONObject;

import tellalin.malipo.activities.MarketplaceSellActivity;

public final class MarketplaceSellClickListener implements View.OnClickListener
{
    /**
     * Activity whose inputs, selected photo list, preferences and status views are read and
     * updated on each click.
     */
    public final MarketplaceSellActivity mainActivity;

    @Override
    public final void onClick(View view) 
    {
        // Mode 0 is the photo picker; every other value falls to the publish path.
        switch(mode)
        {
            case 0:
            {
                int i = MarketplaceSellActivity.ZERO;

                // OPEN_DOCUMENT with the image MIME filter, ALLOW_MULTIPLE and the OPENABLE
                // category lets the user pick several images that can be opened as streams.
                Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                intent.setType("image/*");
                intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                intent.addCategory("android.intent.category.OPENABLE");

                // The picked images come back to the activity's onActivityResult under request
                // code 4412, so that handler must check the same number.
                mainActivity.startActivityForResult(intent, 4412);

                break;
            }
            default:
            {
                ArrayList arrayList = mainActivity.selectedPhotos;
					
                // A session is required: an empty stored token, or a null f on the FirebaseAuth
                // instance, stops publishing before any photo or field check runs.
                String token = mainActivity.prefs.read("walletSessionToken");
				
                String message;
                // Checks run in this order: session, at least one photo, title of 3 or more
                // characters, description of 10 or more, price, stock, country and city, then the
                // policy checkbox. Only the first failure is reported.
                if (TextUtils.isEmpty(token) || FirebaseAuth.getInstance().f == null)
                {
                    message = "Sign in again before publishing a product.";
                }
                else if(arrayList.isEmpty())
                {
                    message = "Add at least one product photo.";
                }
                else
                {
                    // Field errors are shown on the input itself and return at once, skipping the
                    // toast at the end.
                    if(MarketplaceSellActivity.readText(mainActivity.nameInput).length() < 3)
                    {
                        mainActivity.nameInput.setError("Product title required"); 
                        return;
                    }
					
                    if(MarketplaceSellActivity.readText(mainActivity.descriptionInput).length() < 10)
                    {
                        mainActivity.descriptionInput.setError("Add a detailed description"); 
                        return;
                    }
					
                    // Unparsable numbers stay at zero and fail the checks below.
                    EditText priceText = mainActivity.priceInput;
                    long quantity = 0L;
                    long price = 0L;
                    try
                    {
                        // Commas are stripped before parsing, so "1,500" becomes 1500. A decimal
                        // such as "15.50" throws and leaves price at 0.
                        price = Long.parseLong(MarketplaceSellActivity.readText(priceText).replace(",", ""));
                    }
                    catch(Exception exception) {}
					
                    EditText quantityText = mainActivity.quantityInput;
                    try
                    {
                        quantity = Long.parseLong(MarketplaceSellActivity.readText(quantityText).replace(",", ""));
                    }
                    catch(Exception exception) {}
					
                    // Prices below 100 are rejected, so a parsed 99 fails here just like
                    // unparsable text.
                    if(price < 100)
                    {
                        mainActivity.priceInput.setError("Enter a valid price"); 
                        return;
                    }
					
                    if(quantity < 1)
                    {
                        mainActivity.quantityInput.setError("Stock must be at least 1"); 
                        return;
                    }
					
                    if(MarketplaceSellActivity.readText(mainActivity.countryInput).isEmpty() || MarketplaceSellActivity.readText(mainActivity.cityInput).isEmpty())
                    {
                        message = "Enter the product country and city.";
                    }
                    else if(!mainActivity.confirmCheckBox.isChecked())
                    {
                        message = "Accept the Marketplace seller policy first.";
                    }
                    else
                    {
                        // Disabled before the request is built, so further taps are ignored while
                        // the draft is prepared and sent.
                        mainActivity.publishButton.setEnabled(false);
                        mainActivity.statusText.setText("Preparing protected product checkout...");
						
                        try
                        {
                            JSONObject payload = new JSONObject();
                            payload.put("title", MarketplaceSellActivity.readText(mainActivity.nameInput));
                            payload.put("description", MarketplaceSellActivity.readText(mainActivity.descriptionInput));
                            payload.put("brand", MarketplaceSellActivity.readText(mainActivity.brandInput));
                            payload.put("price", price);
                            payload.put("stock", quantity);
                            payload.put("country", MarketplaceSellActivity.readText(mainActivity.countryInput));
                            payload.put("city", MarketplaceSellActivity.readText(mainActivity.cityInput));
                            payload.put("deliveryOptions", MarketplaceSellActivity.readText(mainActivity.deliveryInput));
                            payload.put("variants", MarketplaceSellActivity.readText(mainActivity.variantsInput));
                            payload.put("category", String.valueOf(mainActivity.categorySpinner.getSelectedItem()));
                            payload.put("condition", String.valueOf(mainActivity.conditionSpinner.getSelectedItem()));
                            payload.put("imageCount", arrayList.size());
                            payload.put("acceptMarketplacePolicy", true);
                            // The serialized payload serves as a signature of the draft's content:
                            // a change to any field, the category, the condition or the photo
                            // count gives a different string.
                            String payloadSignature = payload.toString();
                            // Mode 0 is MODE_PRIVATE. This file holds only the last requestId and
                            // the signature it was issued for.
                            SharedPreferences pendingPrefs = mainActivity.getSharedPreferences("marketplace_pending_draft_requests_v1", 0);
                            String requestId = pendingPrefs.getString("requestId", "");
                            // A new request id is issued only when the draft content changed.
                            if (requestId.isEmpty() || !payloadSignature.equals(pendingPrefs.getString("signature", "")))
                            {
                                // Resubmitting an unchanged form reuses the stored MKTDRAFT- id.
                                // Editing the price gives a new signature and a fresh UUID-based
                                // id, and both stored values are overwritten.
                                requestId = "MKTDRAFT-" + UUID.randomUUID().toString();
                                pendingPrefs.edit().putString("requestId", requestId).putString("signature", payloadSignature).apply();
                            }
                            // The result is delivered to a SellActivityCallback built with the
                            // activity and code 0.
                            CloudRequests.createMarketplaceDraft(token, payload, requestId, new SellActivityCallback(mainActivity, 0));
                            return;
                        }
                        catch(Exception exception)
                        {
                            // Any exception while building the payload or touching preferences
                            // ends in a failure message instead of a request.
                            mainActivity.showFailure("Could not prepare product checkout.");
                            return;
                        }
                    }
                }
                
                // Reached only for the toast-style failures: missing session, no photos, missing
                // location or unaccepted policy.
                mainActivity.showToast(message);
                break;
            }
        }
    }

    /**
     * mode is fixed for the listener's lifetime, so one instance serves either the picker button
     * or the publish button.
     */
    public MarketplaceSellClickListener(MarketplaceSellActivity mainActivity, int mode)
    {
        this.mode = mode;
        this.mainActivity = mainActivity;
    }
	
    public final int mode;
}
