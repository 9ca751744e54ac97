/*
 * Builds a buyer–seller chat screen in code and drives three server functions for one
 * conversation: marketplaceListMessages when the screen opens, marketplacePostMessage for text or
 * price offers, and marketplaceRespondOffer to accept or decline an offer. The conversation comes
 * from the conversationId intent extra. The session token is read from walletPrefs on every call,
 * so each request uses whatever token is stored at that moment. Each request starts from
 * ApiClient.buildSessionRequest and stops with nothing sent when that returns null. The send,
 * offer and respond buttons each get their own ChatButtonListener, numbered 0, 1 and 2.
 */
package tellalin.malipo.activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.UUID;

import org.json.JSONObject;

import unnamed.BaseActivity;
import unnamed.ActivityResponseHandler;
import unnamed.TextUtils2;
import unnamed.SessionStore2;
import unnamed.ApiClient;
import unnamed.ChatCallback;
import unnamed.ChatButtonListener;

public class MarketplaceChatActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Opened with mode 0 in onCreate; loadMessages, sendMessage and respondToOffer each read
     * walletSessionToken from it when they run.
     */
    public SessionStore2 walletPrefs;
    /**
     * Copied from the userId entry of walletPrefs when the screen is created.
     */
    public String userId;
    /**
     * Null when the intent lacks the extra; org.json's put with a null value then leaves
     * conversationId out of the request.
     */
    public String conversationId;
    /**
     * Sent as messageId by respondToOffer; it starts empty, so a response made before the field is
     * assigned carries an empty id.
     */
    public String messageId = "";
    public String pendingText = "";

    /**
     * The vertical container inside the chat ScrollView, created in onCreate.
     */
    public LinearLayout messageList;
    public EditText messageInput;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // walletPrefs must exist before the userId read below and before loadMessages runs at the
        // end of onCreate.
        walletPrefs = new SessionStore2(getApplicationContext(), 0);
        userId = walletPrefs.getString("userId");
        conversationId = getIntent().getStringExtra("conversationId");

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dpToPx(14), dpToPx(20), dpToPx(14), dpToPx(14));
        root.setBackgroundColor(-722949);

        root.addView(createTextView(12, -8635667, "T-PAY • PRODUCT CHAT", true));

        String title = getIntent().getStringExtra("productTitle");
        // Falls back to a generic heading when no productTitle extra was passed.
        root.addView(createTextView(
                22,
                -16310991,
                title == null ? "Buyer ↔ Seller" : title,
                true
        ));

        root.addView(createTextView(
                12,
                -10193781,
                "Negotiate here, but keep every payment inside T-Pay Buyer Protection.",
                false
        ));

        ScrollView scroll = new ScrollView(this);
        messageList = new LinearLayout(this);
        messageList.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(messageList);

        // Height 0 with weight 1 lets the message area take all vertical space left after the
        // header, compose row and offer buttons.
        root.addView(
                scroll,
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        0,
                        1
                )
        );

        LinearLayout compose = new LinearLayout(this);
        compose.setOrientation(LinearLayout.HORIZONTAL);

        messageInput = new EditText(this);
        messageInput.setHint("Message seller / buyer...");

        Button send = new Button(this);
        send.setText("SEND");

        // Width 0 with weight 1 gives the input whatever row width remains after the fixed 90dp
        // send button.
        compose.addView(
                messageInput,
                new LinearLayout.LayoutParams(
                        0,
                        dpToPx(54),
                        1
                )
        );

        compose.addView(
                send,
                new LinearLayout.LayoutParams(
                        dpToPx(90),
                        dpToPx(54)
                )
        );

        root.addView(compose);

        LinearLayout offerButtons = new LinearLayout(this);
        offerButtons.setOrientation(LinearLayout.HORIZONTAL);

        Button offer = new Button(this);
        offer.setText("MAKE PRICE OFFER");

        Button respond = new Button(this);
        respond.setText("RESPOND TO OFFER");

        // Both offer buttons use weight 1 on zero width, so they split the row evenly.
        offerButtons.addView(
                offer,
                new LinearLayout.LayoutParams(
                        0,
                        dpToPx(52),
                        1
                )
        );

        offerButtons.addView(
                respond,
                new LinearLayout.LayoutParams(
                        0,
                        dpToPx(52),
                        1
                )
        );

        root.addView(offerButtons);

        // Each button gets its own ChatButtonListener holding this activity, told apart by the
        // number 0, 1 or 2.
        send.setOnClickListener(new ChatButtonListener(this, 0));

        offer.setOnClickListener(new ChatButtonListener(this, 1));

        respond.setOnClickListener(new ChatButtonListener(this, 2));

        // Messages are requested only once the layout is set as content, so messageList already
        // exists by then.
        setContentView(root);
        loadMessages();
    }

    /**
     * Requests the conversation's messages; the same ChatCallback, built with 0, is given to
     * buildSessionRequest and then used for the server response.
     */
    public final void loadMessages() {

        String token = walletPrefs.getString("walletSessionToken");

        ChatCallback callback =
                new ChatCallback(this, 0);

        JSONObject data =
                ApiClient.buildSessionRequest(
                        token,
                        callback
                );

        // A null request from buildSessionRequest ends the call with nothing sent.
        if (data == null) return;

        try {

            data.put(
                    "conversationId",
                    conversationId
            );

        } catch (Exception e) {

            // A failed put is reported through the same callback as a server failure, and no
            // request goes out.
            callback.onFailure(
                    "Invalid conversation"
            );

            return;
        }

        ApiClient.invokeFunctionWithRetry(
                "marketplaceListMessages",
                data,
                callback,
                8000,
                25000
        );
    }

    /**
     * Creates one text line with its size in sp, its colour as a packed int and bold when asked,
     * padded 5dp above and below.
     */
    public final TextView createTextView(
            int textSize,
            int color,
            String text,
            boolean bold
    ) {

        TextView tv = new TextView(this);

        tv.setText(text);

        tv.setTextSize(textSize);

        tv.setTextColor(color);

        if (bold)
            tv.setTypeface(
                    Typeface.DEFAULT,
                    Typeface.BOLD
            );

        tv.setPadding(
                0,
                dpToPx(5),
                0,
                dpToPx(5)
        );

        return tv;
    }

    /**
     * Posts the text now in messageInput together with offerAmount, using a ChatCallback built
     * with 1; the input is not cleared here.
     */
    public final void sendMessage(long offerAmount) {

        String msg =
                TextUtils2.readText(messageInput);

        String token =
                walletPrefs.getString("walletSessionToken");

        ChatCallback callback =
                new ChatCallback(this, 1);

        JSONObject data =
                ApiClient.buildSessionRequest(
                        token,
                        callback
                );

        if (data == null) return;

        try {

            data.put(
                    "conversationId",
                    conversationId
            );

            // A null read becomes an empty string, so the message key is always present.
            data.put(
                    "message",
                    msg == null ? "" : msg
            );

            data.put(
                    "offerAmount",
                    offerAmount
            );

            // A new random UUID is drawn on every call, so two taps produce two different
            // requestIds, each with the MKTMSG- prefix.
            data.put(
                    "requestId",
                    "MKTMSG-" + UUID.randomUUID().toString()
            );

        } catch (Exception e) {

            callback.onFailure(
                    "Could not send message"
            );

            return;
        }

        ApiClient.invokeFunctionWithRetry(
                "marketplacePostMessage",
                data,
                callback,
                8000,
                30000
        );
    }

    /**
     * Multiplies dp by the screen density and rounds to the nearest pixel: 14dp at density 2.75 is
     * 38.5, which rounds to 39.
     */
    public final int dpToPx(int dp) {
        return Math.round(
                dp * getResources()
                        .getDisplayMetrics().density
        );
    }

    /**
     * Sends accept or decline for the offer id held in messageId, using an ActivityResponseHandler
     * built with this activity, the accept flag and 4.
     */
    public final void respondToOffer(boolean accept) {

        String token =
                walletPrefs.getString("walletSessionToken");

        ActivityResponseHandler callback =
                new ActivityResponseHandler(this, accept, 4);

        JSONObject data =
                ApiClient.buildSessionRequest(
                        token,
                        callback
                );

        if (data == null) return;

        try {

            data.put(
                    "conversationId",
                    conversationId
            );

            data.put(
                    "messageId",
                    messageId
            );

            data.put(
                    "accept",
                    accept
            );

        } catch (Exception e) {

            callback.onFailure(
                    "Could not respond to offer"
            );

            return;
        }

        ApiClient.invokeFunctionWithRetry(
                "marketplaceRespondOffer",
                data,
                callback,
                8000,
                30000
        );
    }
}
