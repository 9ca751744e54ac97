/*
 * Builds the messages screen entirely in code: a header with a menu button, a search field, a
 * "CHATS" section whose status label shows sync state, a scrolling list of conversation rows and a
 * floating new-chat button. On creation it first draws any conversation list cached in shared
 * preferences for the signed-in user, then requests the list from the server through ApiClient
 * with the stored session token. If no token is stored, it sends the user to sign-in instead.
 * renderList rebuilds the whole list from the conversations and peopleResults arrays on each call,
 * filtering by the search text and adding a people section once the query has two or more
 * characters. Later resumes repeat the server request, and destroy clears anything still queued on
 * uiHandler.
 */
package tellalin.malipo.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import tellalin.malipo.R;

import unnamed.BaseActivity;
import unnamed.ChatBootstrap;
import unnamed.ClickAction;
import unnamed.ClickActionHandler;
import unnamed.DrawableUtils;
import unnamed.MessageSearchTask;
import unnamed.MessagesClickListener;
import unnamed.NameUtil;
import unnamed.ResponseHandler2;
import unnamed.SessionStore2;
import unnamed.StringUtil;
import unnamed.TextWatcherHost;
import unnamed.ApiClient;

public class MessagesActivity extends BaseActivity {
    public static final int initTrigger = 0;
    public SessionStore2 prefs;
    public LinearLayout conversationList;
    public EditText searchField;
    public TextView statusText;
    /**
     * Conversation objects as rendered by renderList; each is read for conversationId, peerUserId,
     * peerName, peerImage, lastMessage, lastMessageAtMs and unreadCount, with missing keys falling
     * back to empty text, 0 or a default name.
     */
    public JSONArray conversations = new JSONArray();
    /**
     * People matches shown under PEOPLE when the query has at least two characters; each entry
     * supplies userId, name and image.
     */
    public JSONArray peopleResults = new JSONArray();
    /**
     * Set once cached rows were drawn in onCreate, so refreshConversations leaves the cached
     * status label in place instead of switching it to "Syncing…".
     */
    public boolean loadedFromCache = false;
    /**
     * Starts true so the onResume that directly follows onCreate does not send a second list
     * request.
     */
    public boolean skipNextResume = true;
    /**
     * While true, renderList shows the searching card in the people section instead of results or
     * the no-match card.
     */
    public boolean peopleSearching = false;
    public String peopleQuery = "";

    public final MessageSearchTask syncTask = new MessageSearchTask(this, 0);

    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread.
     */
    public final Handler uiHandler = new Handler(Looper.getMainLooper());

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = new SessionStore2(getApplicationContext(), 0);
        getWindow().setStatusBarColor(0xFFF8FAFC);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // A FrameLayout root lets the new-chat button float above the vertical content column.
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(0xFFF7F9FC);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFF7F9FC);

        LinearLayout header = new LinearLayout(this);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setPadding(dp(18), dp(10), dp(10), dp(8));
        header.setBackgroundColor(0xFFFFFFFF);
        LinearLayout titleBox = new LinearLayout(this);
        titleBox.setOrientation(LinearLayout.VERTICAL);
        titleBox.addView(text(28, 0xFF0F172A, "Messages", true));
        titleBox.addView(text(11, 0xFF64748B, "Private conversations • search people by name", false));
        // Zero width with weight 1 gives the title block all the header width left after the 48dp
        // menu button.
        header.addView(titleBox, new LinearLayout.LayoutParams(0, dp(66), 1));
        ImageButton menu = new ImageButton(this);
        menu.setImageResource(R.drawable.ic_more_vert_dark);
        menu.setBackgroundColor(0x00000000);
        menu.setContentDescription("Messages menu");
        menu.setOnClickListener(new MessagesClickListener(this, 0));
        header.addView(menu, new LinearLayout.LayoutParams(dp(48), dp(48)));
        content.addView(header);

        LinearLayout searchRow = new LinearLayout(this);
        searchRow.setGravity(Gravity.CENTER_VERTICAL);
        searchRow.setPadding(dp(16), dp(8), dp(16), dp(8));
        searchField = new EditText(this);
        searchField.setSingleLine(true);
        searchField.setHint("Search chats or people by name");
        searchField.setTextSize(15);
        searchField.setTextColor(0xFF0F172A);
        searchField.setHintTextColor(0xFF94A3B8);
        searchField.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search, 0, 0, 0);
        searchField.setCompoundDrawablePadding(dp(10));
        searchField.setBackground(round(0xFFEEF2F6, dp(24), 0xFFEEF2F6, 0));
        searchField.setPadding(dp(14), 0, dp(14), 0);
        // -1 is MATCH_PARENT, so the field spans the row at a fixed 48dp height.
        searchRow.addView(searchField, new LinearLayout.LayoutParams(-1, dp(48)));
        content.addView(searchRow);

        LinearLayout sectionHeader = new LinearLayout(this);
        sectionHeader.setGravity(Gravity.CENTER_VERTICAL);
        sectionHeader.setPadding(dp(18), dp(7), dp(18), dp(8));
        // -2 is WRAP_CONTENT; the weighted label takes the free width and pushes statusText to the
        // right end.
        sectionHeader.addView(text(12, 0xFF334155, "CHATS", true), new LinearLayout.LayoutParams(0, -2, 1));
        statusText = text(11, 0xFF0F766E, "Syncing…", true);
        sectionHeader.addView(statusText);
        content.addView(sectionHeader);

        ScrollView scroll = new ScrollView(this);
        scroll.setFillViewport(true);
        scroll.setClipToPadding(false);
        conversationList = new LinearLayout(this);
        conversationList.setOrientation(LinearLayout.VERTICAL);
        // The 96dp bottom padding lets the last row scroll clear of the floating button, which
        // takes 60dp of height plus a 22dp bottom margin, 82dp in all.
        conversationList.setPadding(dp(10), 0, dp(10), dp(96));
        scroll.addView(conversationList);
        // Height 0 with weight 1 makes the scroll view fill whatever height the header, search row
        // and section header leave.
        content.addView(scroll, new LinearLayout.LayoutParams(-1, 0, 1));
        root.addView(content, new FrameLayout.LayoutParams(-1, -1));

        ImageButton newChat = new ImageButton(this);
        newChat.setImageResource(R.drawable.ic_chat_oval_dots);
        newChat.setColorFilter(0xFFFFFFFF);
        newChat.setBackground(round(0xFF0F766E, dp(30), 0xFF0F766E, 0));
        newChat.setContentDescription("Start a new conversation");
        newChat.setElevation(dp(8));
        newChat.setPadding(dp(15), dp(15), dp(15), dp(15));
        newChat.setOnClickListener(new MessagesClickListener(this, 1));
        FrameLayout.LayoutParams fab = new FrameLayout.LayoutParams(dp(60), dp(60), Gravity.END | Gravity.BOTTOM);
        fab.setMargins(0, 0, dp(20), dp(22));
        root.addView(newChat, fab);

        searchField.addTextChangedListener(new TextWatcherHost(this, 9));
        setContentView(root);

        // Draw cached conversations before network work starts.
        JSONArray cached = cachedConversations();
        // With an empty cache nothing is drawn here and the status label keeps its initial
        // "Syncing…" text.
        if (cached.length() > 0) {
            conversations = cached;
            loadedFromCache = true;
            renderList();
            // A stored cache time above zero selects the "Recent • cached" label; without one the
            // label is just "Cached".
            statusText.setText(cachedConversationsAt() > 0 ? "Recent • cached" : "Cached");
        }
        // The request goes out whether or not cached rows were drawn.
        refreshConversations();

        ChatBootstrap.attach(this);
        ChatBootstrap.prepare(this);
    }

    /**
     * Moves focus to the search field, changes its hint to ask for a person's name and requests
     * the soft keyboard; if no input service is returned, the keyboard request is skipped.
     */
    public final void focusSearchAndShowKeyboard() {
        if (searchField == null) return;
        searchField.requestFocus();
        searchField.setHint("Type a person's name");
        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            inputManager.showSoftInput(searchField, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public final void refreshConversations() {
        // Without a stored session token, the screen opens SignInActivity with postAuthDestination
        // set to MESSAGES and finishes itself, so no list request is sent.
        if (TextUtils.isEmpty(sessionToken())) {
            Intent intent = new Intent(this, SignInActivity.class);
            intent.putExtra("postAuthDestination", "MESSAGES");
            startActivity(intent);
            finish();
            return;
        }
        // When cached rows are on screen, their status label is left alone.
        if (!loadedFromCache) {
            statusText.setText("Syncing…");
        }
        ResponseHandler2 handler = new ResponseHandler2(this, 23);
        JSONObject payload = ApiClient.authPayload(sessionToken(), handler);
        // A null payload stops here without calling chatListConversations.
        if (payload == null) return;
        ApiClient.call("chatListConversations", payload, handler);
    }

    /**
     * Rebuilds the list from scratch on every call: all old views are removed, then rows are added
     * for matching conversations, followed by either the people section or an empty-state card.
     */
    public final void renderList() {
        if (conversationList == null) return;
        conversationList.removeAllViews();
        // The query is trimmed and lower-cased with Locale.US, so matching does not depend on the
        // device locale; a null field gives an empty query, which shows every conversation.
        String currentQuery = searchField == null ? "" : nn(searchField.getText().toString()).toLowerCase(Locale.US);
        int visible = 0;
        for (int i = 0; i < conversations.length(); i++) {
            JSONObject conversation = conversations.optJSONObject(i);
            if (conversation == null) continue;
            // Name and last message are joined and lower-cased, so the query "ann" matches a peer
            // named "Joanna" or a last message containing "Annual".
            String searchable = (conversation.optString("peerName") + " " + conversation.optString("lastMessage")).toLowerCase(Locale.US);
            if (!currentQuery.isEmpty() && !searchable.contains(currentQuery)) continue;
            // visible counts the rows actually drawn; it sets the people header spacing and
            // decides whether the empty-state card appears.
            visible++;
            String conversationId = nn(conversation.optString("conversationId"));
            String peerUserId = nn(conversation.optString("peerUserId"));
            String peerName = StringUtil.orDefault(conversation.optString("peerName"), "ACMEPAY User");
            String peerImage = nn(conversation.optString("peerImage"));
            String last = nn(conversation.optString("lastMessage"));
            // A missing timestamp becomes 0, which leaves the time label empty; a missing
            // unreadCount becomes 0, which renders the row as read.
            long updatedAtMs = conversation.optLong("lastMessageAtMs", 0L);
            int unread = conversation.optInt("unreadCount", 0);

            LinearLayout row = new LinearLayout(this);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(dp(10), dp(10), dp(10), dp(10));
            row.setBackground(round(0xFFFFFFFF, dp(18), 0xFFE8EDF2, 1));
            row.setElevation(dp(1));
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(-1, dp(82));
            rowParams.setMargins(0, 0, 0, dp(7));
            conversationList.addView(row, rowParams);

            FrameLayout avatarWrap = new FrameLayout(this);
            ImageView avatar = new ImageView(this);
            avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            avatar.setBackground(round(0xFFD8F3EF, dp(29), 0xFFD8F3EF, 0));
            // Without an image URL the person icon is set directly; otherwise Glide loads the URL
            // circle-cropped into the avatar, showing the same icon while it loads.
            if (TextUtils.isEmpty(peerImage)) avatar.setImageResource(R.drawable.ic_person_white);
            else Glide.with(this).load(peerImage).circleCrop().placeholder(R.drawable.ic_person_white).into(avatar);
            avatarWrap.addView(avatar, new FrameLayout.LayoutParams(dp(56), dp(56)));
            // A small green dot with a white 2dp ring marks the avatar's bottom-right corner only
            // when the conversation has unread messages.
            if (unread > 0) {
                View dot = new View(this);
                dot.setBackground(round(0xFF22C55E, dp(6), 0xFFFFFFFF, 2));
                FrameLayout.LayoutParams dotParams = new FrameLayout.LayoutParams(dp(13), dp(13), Gravity.END | Gravity.BOTTOM);
                dotParams.setMargins(0, 0, dp(1), dp(1));
                avatarWrap.addView(dot, dotParams);
            }
            row.addView(avatarWrap, new LinearLayout.LayoutParams(dp(58), dp(58)));

            LinearLayout main = new LinearLayout(this);
            main.setOrientation(LinearLayout.VERTICAL);
            main.setPadding(dp(12), dp(1), dp(8), 0);
            // Unread conversations get a bold name and a bold, darker preview line.
            TextView nameView = text(16, 0xFF0F172A, peerName, unread > 0);
            nameView.setMaxLines(1);
            nameView.setEllipsize(android.text.TextUtils.TruncateAt.END);
            main.addView(nameView);
            // An empty last message shows a prompt instead of a blank line.
            TextView preview = text(13, unread > 0 ? 0xFF334155 : 0xFF64748B, last.isEmpty() ? "Tap to start chatting" : last, unread > 0);
            preview.setMaxLines(1);
            preview.setEllipsize(android.text.TextUtils.TruncateAt.END);
            LinearLayout.LayoutParams previewParams = new LinearLayout.LayoutParams(-1, -2);
            previewParams.topMargin = dp(5);
            main.addView(preview, previewParams);
            row.addView(main, new LinearLayout.LayoutParams(0, -2, 1));

            LinearLayout meta = new LinearLayout(this);
            meta.setOrientation(LinearLayout.VERTICAL);
            meta.setGravity(Gravity.END);
            String timeText = "";
            // The time label has three forms: HH:mm for today, "Yesterday", or dd/MM/yy for older
            // messages, all in the device's default time zone and locale.
            if (updatedAtMs > 0) {
                long now = System.currentTimeMillis();
                Calendar nowCal = Calendar.getInstance();
                Calendar msgCal = Calendar.getInstance();
                nowCal.setTimeInMillis(now);
                msgCal.setTimeInMillis(updatedAtMs);
                // Both year and day-of-year must match; day-of-year alone would treat the same day
                // of another year as today.
                boolean sameDay = nowCal.get(Calendar.YEAR) == msgCal.get(Calendar.YEAR)
                        && nowCal.get(Calendar.DAY_OF_YEAR) == msgCal.get(Calendar.DAY_OF_YEAR);
                if (sameDay) {
                    timeText = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(updatedAtMs));
                } else {
                    // Yesterday is found by stepping the current time back one day with
                    // Calendar.add, which crosses year ends, so on the first day of a year a
                    // message from the last day of the previous year still reads "Yesterday".
                    Calendar yesterday = Calendar.getInstance();
                    yesterday.setTimeInMillis(now);
                    yesterday.add(Calendar.DAY_OF_YEAR, -1);
                    boolean yesterdayMatch = yesterday.get(Calendar.YEAR) == msgCal.get(Calendar.YEAR)
                            && yesterday.get(Calendar.DAY_OF_YEAR) == msgCal.get(Calendar.DAY_OF_YEAR);
                    if (yesterdayMatch) {
                        timeText = "Yesterday";
                    } else {
                        timeText = new SimpleDateFormat("dd/MM/yy", Locale.getDefault()).format(new Date(updatedAtMs));
                    }
                }
            }
            TextView time = text(11, unread > 0 ? 0xFF0F766E : 0xFF94A3B8, timeText, unread > 0);
            meta.addView(time);
            if (unread > 0) {
                // The badge count is capped at 99, so 150 unread messages show "99".
                TextView badge = text(10, 0xFFFFFFFF, String.valueOf(Math.min(unread, 99)), true);
                badge.setGravity(Gravity.CENTER);
                badge.setBackground(round(0xFF0F766E, dp(12), 0xFF0F766E, 0));
                LinearLayout.LayoutParams badgeParams = new LinearLayout.LayoutParams(dp(25), dp(25));
                badgeParams.topMargin = dp(8);
                meta.addView(badge, badgeParams);
            }
            // The fixed 70dp width of the metadata column keeps names and previews aligned across
            // rows.
            row.addView(meta, new LinearLayout.LayoutParams(dp(70), -2));
            // Each row's listener captures this conversation's id, peer user id, peer name and
            // image.
            row.setOnClickListener(new ClickActionHandler(this, conversationId, peerUserId, peerName, peerImage, 5));
        }

        String q = currentQuery;
        // The people section appears only for queries of two or more characters, after any
        // matching chats; a one-letter query never shows it.
        if (q.length() >= 2) {
            TextView peopleHeader = text(12, 0xFF334155, "PEOPLE", true);
            // Top padding is 15dp when chat rows sit above the header and 6dp when none matched.
            peopleHeader.setPadding(dp(8), dp(visible > 0 ? 15 : 6), 0, dp(8));
            conversationList.addView(peopleHeader);
            // Three cases: a search in progress, no results, or one row per person entry, with
            // null entries skipped.
            if (peopleSearching) {
                conversationList.addView(infoCard("Searching people…", "Only names and profile pictures are used. Phone numbers stay private."));
            } else if (peopleResults.length() == 0) {
                conversationList.addView(infoCard("No matching people", "Try the beginning of the person's registered name."));
            } else {
                for (int i = 0; i < peopleResults.length(); i++) {
                    JSONObject person = peopleResults.optJSONObject(i);
                    if (person == null) continue;
                    String currentPeerUserId = nn(person.optString("userId"));
                    String peerName = StringUtil.orDefault(person.optString("name"), "ACMEPAY User");
                    String peerImage = nn(person.optString("image"));
                    LinearLayout row = new LinearLayout(this);
                    row.setGravity(Gravity.CENTER_VERTICAL);
                    row.setPadding(dp(10), dp(9), dp(10), dp(9));
                    row.setBackground(round(0xFFFFFFFF, dp(18), 0xFFE8EDF2, 1));
                    LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(-1, dp(74));
                    rowParams.setMargins(0, 0, 0, dp(7));
                    conversationList.addView(row, rowParams);
                    ImageView avatar = new ImageView(this);
                    avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    avatar.setBackground(round(0xFFD8F3EF, dp(26), 0xFFD8F3EF, 0));
                    if (TextUtils.isEmpty(peerImage)) avatar.setImageResource(R.drawable.ic_person_white);
                    else Glide.with(this).load(peerImage).circleCrop().placeholder(R.drawable.ic_person_white).into(avatar);
                    row.addView(avatar, new LinearLayout.LayoutParams(dp(52), dp(52)));
                    LinearLayout main = new LinearLayout(this);
                    main.setOrientation(LinearLayout.VERTICAL);
                    main.setPadding(dp(12), 0, 0, 0);
                    main.addView(text(15, 0xFF0F172A, peerName, true));
                    TextView userLabel = text(12, 0xFF64748B, "ACMEPAY user • tap to chat", false);
                    userLabel.setPadding(0, dp(4), 0, 0);
                    main.addView(userLabel);
                    row.addView(main, new LinearLayout.LayoutParams(0, -2, 1));
                    // Person rows pass no conversation id, only the peer's user id, name and
                    // image.
                    row.setOnClickListener(new ClickAction(this, currentPeerUserId, peerName, peerImage, 5));
                }
            }
        } else if (visible == 0) {
            conversationList.addView(infoCard("No chats yet", "Tap the message button or search a registered user's name to start a private conversation."));
        }
    }

    /**
     * Its layout params already carry the 8dp top margin, so callers add the card without passing
     * params.
     */
    public final LinearLayout infoCard(String title, String subtitle) {
        LinearLayout box = new LinearLayout(this);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(dp(18), dp(18), dp(18), dp(18));
        box.setBackground(round(0xFFFFFFFF, dp(18), 0xFFE8EDF2, 1));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.setMargins(0, dp(8), 0, 0);
        box.setLayoutParams(params);
        box.addView(text(16, 0xFF0F172A, title, true));
        TextView sub = text(13, 0xFF64748B, subtitle, false);
        sub.setPadding(0, dp(5), 0, 0);
        box.addView(sub);
        return box;
    }

    /**
     * Takes the drawable from DrawableUtils.solid and sets its corner radius in pixels; a stroke
     * width of 0 or less draws no border, as in the avatar and button backgrounds.
     */
    public static GradientDrawable round(int color, int radius, int strokeColor, int stroke) {
        GradientDrawable g = DrawableUtils.solid(color);
        g.setCornerRadius(radius);
        if (stroke > 0) g.setStroke(stroke, strokeColor);
        return g;
    }

    /**
     * Converts density-independent pixels to pixels, rounding to the nearest: at density 2.75,
     * dp(18) is 49.5 and rounds to 50.
     */
    public final int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /**
     * Null becomes an empty string and other values lose leading and trailing whitespace, so
     * callers can test the result with isEmpty.
     */
    public static String nn(String value) {
        return value == null ? "" : value.trim();
    }

    public static String trimToEmpty(String value) {
        return nn(value);
    }

    /**
     * The token is read from prefs and trimmed on each call; refreshConversations treats an empty
     * result as signed out.
     */
    public final String sessionToken() {
        return nn(prefs.getString("walletSessionToken"));
    }

    /**
     * Reads the per-user cached list from the tellalin_peer_chat_cache_v2 preferences; an id that
     * normalizes to empty, an empty stored value or any parse failure yields an empty array, which
     * onCreate treats as no cache.
     */
    private JSONArray cachedConversations() {
        String userId = nn(prefs.getString("userId"));
        if (TextUtils.isEmpty(NameUtil.normalizeId(userId))) return new JSONArray();
        try {
            SharedPreferences p = getApplicationContext().getSharedPreferences("tellalin_peer_chat_cache_v2", MODE_PRIVATE);
            String raw = p.getString("conversations_" + NameUtil.cacheKey(userId), "");
            return TextUtils.isEmpty(raw) ? new JSONArray() : new JSONArray(raw);
        } catch (Exception ignored) {
            return new JSONArray();
        }
    }

    /**
     * Uses the same user key as cachedConversations and returns 0 when there is no user id or no
     * stored time.
     */
    private long cachedConversationsAt() {
        String userId = nn(prefs.getString("userId"));
        if (TextUtils.isEmpty(NameUtil.normalizeId(userId))) return 0L;
        return getApplicationContext().getSharedPreferences("tellalin_peer_chat_cache_v2", MODE_PRIVATE)
                .getLong("conversations_at_" + NameUtil.cacheKey(userId), 0L);
    }

    /**
     * The size is in sp, because TextView.setTextSize(float) uses scaled pixels.
     */
    public final TextView text(int size, int color, String value, boolean bold) {
        TextView label = new TextView(this);
        label.setText(value);
        label.setTextSize(size);
        label.setTextColor(color);
        if (bold) label.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        return label;
    }

    @Override
    public final void onDestroy() {
        // Drops every callback and message still queued on uiHandler, so none of them runs after
        // the activity is destroyed.
        uiHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The first resume follows onCreate, which already started a refresh.
        if (skipNextResume) {
            skipNextResume = false;
            return;
        }
        // Later resumes refresh only once the list view has been built.
        if (conversationList != null) refreshConversations();
    }
}
