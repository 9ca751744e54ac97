/*
 * Backs a RecyclerView chat list with JSONObject messages, building each row's bubble views in
 * code at bind time rather than from layouts. setMessages and addMessages fill the shared messages
 * list, deduplicating by messageId, and onBindViewHolder reads fields from each JSON object to
 * draw text, image or file bubbles. selectedMessageIds holds the ids flipped by toggleSelection,
 * is drawn as a highlight on bind, and its size is pushed to the host activity's count view and
 * delete button through updateBadge.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import tellalin.malipo.activities.PeerChatActivity;

public final class MessageAdapter extends ListAdapterBase {
    /**
     * Message JSON objects in display order, indexed by adapter position.
     */
    public final ArrayList messages = new ArrayList();
    public final PeerChatActivity activity;
    public final String currentUserId;
    public ActionDispatcher host;
    /**
     * Ids of selected messages, kept in selection order.
     */
    public final LinkedHashSet selectedMessageIds = new LinkedHashSet();

    static {
        try {
            // The system display density scales every toPx value; if reading it throws, a density
            // of 1.0 makes dp values pass through unscaled.
            ScreenMetrics.density = Resources.getSystem().getDisplayMetrics().density;
        } catch (Exception e) {
            ScreenMetrics.density = 1.0F;
        }
    }

    public MessageAdapter(PeerChatActivity activity) {
        this.activity = activity;
        // A missing stored userId becomes the empty string, so isMine then matches messages whose
        // senderId is absent or blank.
        currentUserId = trimOrEmpty(activity.getApplicationContext()
                .getSharedPreferences("chatAppPreference", 0)
                .getString("userId", null));
    }

    // Adds the message to the selection, or removes it if it was already selected.
    public static void toggleSelection(MessageAdapter adapter, String messageId) {
        Set selected = adapter.selectedMessageIds;
        // Empty ids are ignored, so messages without an id can never be selected.
        if (TextUtils.isEmpty(messageId)) {
            return;
        }
        if (selected.contains(messageId)) {
            selected.remove(messageId);
        } else {
            selected.add(messageId);
        }
        // Rows are rebound so highlights change, and the badge count is refreshed.
        adapter.notifyDataChanged();
        adapter.updateBadge();
    }

    public static int toPx(int value) {
        // Rounds dp times density, e.g. 13 at density 2.75 is 35.75, giving 36 pixels.
        return Math.round(value * ScreenMetrics.density);
    }

    public static String trimOrEmpty(String value) {
        return value == null ? "" : value.trim();
    }

    public final int indexOfMessage(String messageId) {
        if (TextUtils.isEmpty(messageId)) {
            return -1;
        }
        // Linear scan comparing trimmed ids, so each lookup costs one pass over messages.
        for (int i = 0; i < messages.size(); i++) {
            JSONObject message = (JSONObject) messages.get(i);
            if (messageId.equals(trimOrEmpty(message.optString("messageId")))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final int getItemCount() {
        return messages.size();
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Holders come from onCreateViewHolder, so each is a ClickHost wrapping a vertical row.
        ClickHost viewHolder = (ClickHost) holder;
        JSONObject message = (JSONObject) messages.get(i);
        LinearLayout row = viewHolder.container;
        // Recycled rows still hold the previous message's bubble, so it is cleared before building
        // a new one.
        row.removeAllViews();

        BaseActivity activity2 = viewHolder.adapter.activity;
        // The message is the user's own when its trimmed senderId equals currentUserId; this
        // choice drives colors, gravity and margins below.
        boolean isMine = viewHolder.adapter.currentUserId.equals(trimOrEmpty(message.optString("senderId")));
        String kind = trimOrEmpty(message.optString("kind"));
        String text = trimOrEmpty(message.optString("text"));
        String attachmentUrl = trimOrEmpty(message.optString("attachmentUrl"));
        String attachmentMimeType = trimOrEmpty(message.optString("attachmentMimeType"));
        String attachmentName = trimOrEmpty(message.optString("attachmentName"));
        long attachmentSize = message.optLong("attachmentSizeBytes", 0L);
        long createdAtMs = message.optLong("createdAtMs", 0L);

        // A zero or missing createdAtMs leaves the timestamp empty instead of formatting the
        // epoch.
        String timestamp = createdAtMs > 0L
                ? new SimpleDateFormat("", Locale.getDefault())
                .format(new Date(createdAtMs))
                : "";

        LinearLayout bubble = new LinearLayout(activity2);
        bubble.setOrientation(LinearLayout.VERTICAL);

        int horizontalPadding = viewHolder.adapter.toPx(13);
        int verticalPadding = viewHolder.adapter.toPx(9);
        bubble.setPadding(horizontalPadding, verticalPadding, horizontalPadding, viewHolder.adapter.toPx(7));
        bubble.setGravity(0x800003);

        bubble.setElevation(viewHolder.adapter.toPx(1));

        // Own and other messages get separate fill and border colors.
        int backgroundColor = isMine ? 0xFFDFF8ED : 0xFFFFFFFF;
        int cornerRadius = viewHolder.adapter.toPx(18);
        int borderColor = isMine ? 0xFFC3EFDF : 0xFFE5EAEF;

        GradientDrawable bubbleBackground = DrawableUtils.createBackground(backgroundColor);

        bubbleBackground.setCornerRadius(cornerRadius);
        bubbleBackground.setStroke(1, borderColor);
        bubble.setBackground(bubbleBackground);

        // Starts at full width and wrap-content height; the width is replaced below.
        LinearLayout.LayoutParams bubbleParams = new LinearLayout.LayoutParams(-1, -2);
        bubbleParams.gravity = isMine ? 0x800005 : 0x800003;

        int screenWidth = activity2.getResources().getDisplayMetrics().widthPixels;
        int maxBubbleWidth = viewHolder.adapter.toPx(330);
        int preferredWidth = viewHolder.adapter.toPx(210);
        int screenPercentWidth = Math.round(screenWidth * 0.82f);

        // Width is 82% of the screen, raised to at least 210dp and capped at 330dp. At density 2.0
        // on a 1080px screen, 82% is 886, above the 420 minimum, so the 660 cap applies; at
        // density 1.0 on a 240px screen, 197 is lifted to the 210 minimum.
        bubbleParams.width = Math.min(maxBubbleWidth, Math.max(preferredWidth, screenPercentWidth));

        // Own bubbles get a 6dp right margin, others a 6dp left margin.
        if (isMine) {
            bubbleParams.rightMargin = viewHolder.adapter.toPx(6);
        } else {
            bubbleParams.leftMargin = viewHolder.adapter.toPx(6);
        }

        bubble.setLayoutParams(bubbleParams);

        String messageId = trimOrEmpty(message.optString("messageId"));

        // Selection replaces the normal background, so selected bubbles lose their sender colors
        // until deselected.
        if (viewHolder.adapter.selectedMessageIds.contains(messageId)) {
            int selectedRadius = viewHolder.adapter.toPx(18);
            GradientDrawable selectedBackground = DrawableUtils.createBackground(0xFFFFF4CC);

            selectedBackground.setCornerRadius(selectedRadius);
            selectedBackground.setStroke(2, 0xFFF59E0B);
            bubble.setBackground(selectedBackground);
        }

        // Bubble and row both get click and long-click listeners for the same messageId, told
        // apart by the last argument (0 for the bubble, 1 for the row).
        bubble.setOnLongClickListener(new ItemLongClickListener(viewHolder, messageId, 0));
        bubble.setOnClickListener(new MessageClickListener(viewHolder, messageId, 0));
        row.setOnLongClickListener(new ItemLongClickListener(viewHolder, messageId, 1));
        row.setOnClickListener(new MessageClickListener(viewHolder, messageId, 1));

        // Attachment layout needs kind ATTACHMENT in any letter case and a non-empty URL; an
        // attachment without a URL falls through to the plain text branch.
        if ("ATTACHMENT".equalsIgnoreCase(kind) && !attachmentUrl.isEmpty()) {
            // Image MIME types, compared in lowercase, get a cropped 190dp preview; all others get
            // a file card.
            if (attachmentMimeType.toLowerCase(Locale.US).startsWith("image/")) {
                ImageView previewImage = new ImageView(activity2);
                previewImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                previewImage.setBackgroundColor(Color.BLACK);

                LinearLayout.LayoutParams imageParams =
                        new LinearLayout.LayoutParams(-1, viewHolder.adapter.toPx(190));

                bubble.addView(previewImage, imageParams);

                // Glide loads the URL into the preview asynchronously, bound to the activity's
                // lifecycle.
                com.bumptech.glide.Glide.with(activity2)
                        .load(attachmentUrl)
                        .into(previewImage);

                // Tapping the preview passes URL, type and name to AttachmentClickListener2 with
                // mode 0; the file card uses 1 and the OPEN button 2.
                previewImage.setOnClickListener(
                        new AttachmentClickListener2(
                                viewHolder,
                                attachmentUrl,
                                attachmentMimeType,
                                attachmentName,
                                0));
            } else {
                ClickHost outerViewHolder = viewHolder;
                LinearLayout attachmentCard = new LinearLayout(activity2);
                attachmentCard.setGravity(16);
                attachmentCard.setPadding(
                        viewHolder.adapter.toPx(10),
                        viewHolder.adapter.toPx(9),
                        viewHolder.adapter.toPx(10),
                        viewHolder.adapter.toPx(9));

                int cardBackground = isMine ? 0xFF0F766E : 0xFFEEF5F6;
                int cardRadius = viewHolder.adapter.toPx(14);
                int cardBorder = isMine ? 0xFF0F766E : 0xFFCBD5E1;
                GradientDrawable cardBackgroundDrawable = DrawableUtils.createBackground(cardBackground);

                cardBackgroundDrawable.setCornerRadius(cardRadius);
                cardBackgroundDrawable.setStroke(1, cardBorder);
                attachmentCard.setBackground(cardBackgroundDrawable);

                String typeIcon;
                if (attachmentMimeType.startsWith("image/")) {
                    typeIcon = "";
                } else if (attachmentMimeType.startsWith("video/")) {
                    typeIcon = "";
                } else if (attachmentMimeType.startsWith("audio/")) {
                    typeIcon = "";
                } else {
                    // Non-media types show the PDF label when the MIME type contains pdf anywhere.
                    typeIcon = attachmentMimeType.contains("pdf") ? "PDF" : "";
                }

                attachmentCard.addView(
                        outerViewHolder.createText(
                                26,
                                isMine ? 0xFFFFFFFF : 0xFF0F766E,
                                typeIcon,
                                true),
                        new LinearLayout.LayoutParams(
                                viewHolder.adapter.toPx(42),
                                viewHolder.adapter.toPx(42)));

                LinearLayout attachmentInfo = new LinearLayout(activity2);
                attachmentInfo.setOrientation(LinearLayout.VERTICAL);
                attachmentInfo.setPadding(viewHolder.adapter.toPx(10), 0, 0, 0);

                TextView fileNameText = outerViewHolder.createText(
                        13,
                        isMine ? 0xFFFFFFFF : 0xFF0F172A,
                        attachmentName.isEmpty() ? "Attachment" : attachmentName,
                        true);

                fileNameText.setMaxLines(2);
                fileNameText.setEllipsize(TextUtils.TruncateAt.END);
                attachmentInfo.addView(fileNameText);

                String sizeText;
                // Zero or negative sizes show Unknown size; 1048576 bytes or more are formatted as
                // megabytes (2097152 gives 2.0); smaller sizes count whole kilobytes with a
                // minimum of 1, so 500 bytes shows 1 and 3000 shows 2.
                if (attachmentSize <= 0L) {
                    sizeText = "Unknown size";
                } else if (attachmentSize >= 0x100000L) {
                    sizeText = String.format(Locale.US, "", attachmentSize / 1_048_576.0);
                } else {
                    long kilobytes = Math.max(1L, attachmentSize / 1_024L);
                    StringBuilder sizeBuilder = new StringBuilder();
                    sizeBuilder.append(kilobytes);
                    sizeBuilder.append("");
                    sizeText = sizeBuilder.toString();
                }

                // Label chosen by MIME prefix, with pdf matched anywhere in the string and File as
                // the fallback.
                String mimeLabel;
                if (attachmentMimeType.startsWith("image/")) {
                    mimeLabel = "Photo";
                } else if (attachmentMimeType.startsWith("video/")) {
                    mimeLabel = "Video";
                } else if (attachmentMimeType.startsWith("audio/")) {
                    mimeLabel = "Audio";
                } else if (attachmentMimeType.contains("pdf")) {
                    mimeLabel = "PDF";
                } else {
                    mimeLabel = "File";
                }

                attachmentInfo.addView(outerViewHolder.createText(
                        11,
                        isMine ? 0xFFD1FAE5 : 0xFF64748B,
                        mimeLabel + "" + sizeText,
                        false));

                // Zero width with weight 1 lets the info column take the card's remaining width
                // after the 42dp icon.
                attachmentCard.addView(
                        attachmentInfo,
                        new LinearLayout.LayoutParams(
                                0,
                                -2,
                                1.0f));

                bubble.addView(
                        attachmentCard,
                        new LinearLayout.LayoutParams(-1, -2));

                attachmentCard.setOnClickListener(
                        new AttachmentClickListener2(
                                outerViewHolder,
                                attachmentUrl,
                                attachmentMimeType,
                                attachmentName,
                                1));

                // The SAVE button hands URL and name to ActionClickListener2 with code 11.
                View saveButton = outerViewHolder.createButton(
                        isMine ? 0xFF064E3B : 0xFF0F766E,
                        "SAVE");

                bubble.addView(
                        saveButton,
                        new LinearLayout.LayoutParams(
                                viewHolder.adapter.toPx(78),
                                viewHolder.adapter.toPx(38)));

                saveButton.setOnClickListener(
                        new ActionClickListener2(
                                11,
                                outerViewHolder,
                                attachmentUrl,
                                attachmentName));
            }

            // A caption below the attachment is added only when the message also has text.
            if (!text.isEmpty()) {
                TextView captionText = viewHolder.createText(
                        13,
                        isMine ? 0xFF064E3B : 0xFF0F172A,
                        text,
                        false);

                captionText.setPadding(0, viewHolder.adapter.toPx(8), 0, 0);
                bubble.addView(captionText);
            }

            // Every attachment bubble, image or file, ends its content with an OPEN button before
            // the timestamp.
            View openButton = viewHolder.createButton(
                    isMine ? 0xFF064E3B : 0xFF0F766E,
                    "OPEN");

            bubble.addView(
                    openButton,
                    new LinearLayout.LayoutParams(
                            viewHolder.adapter.toPx(78),
                            viewHolder.adapter.toPx(38)));

            openButton.setOnClickListener(
                    new AttachmentClickListener2(
                            viewHolder,
                            attachmentUrl,
                            attachmentMimeType,
                            attachmentName,
                            2));
        } else if (!text.isEmpty()) {
            // Non-attachment messages show only their text, with no view added when it is empty.
            bubble.addView(
                    viewHolder.createText(
                            15,
                            0xFF172033,

                            text,
                            false));
        }

        // The timestamp line is added to every bubble, even when the time or text is empty.
        TextView timestampText = viewHolder.createText(
                10,
                isMine ? 0xFF0F8A78 : 0xFF7C8797,

                TextUtils2.buildTimestamp(
                        new StringBuilder(),
                        isMine ? "" : "",
                        timestamp),
                true);

        timestampText.setGravity(0x800005);
        timestampText.setPadding(0, viewHolder.adapter.toPx(4), 0, 0);
        bubble.addView(timestampText);
        // The finished bubble is the row's only child.
        row.addView(bubble);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every view type gets the same empty padded row; all content is built in
        // onBindViewHolder.
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(toPx(5), toPx(3), toPx(5), toPx(3));

        return new ClickHost(this, row);
    }

    /**
     * Merges messages without notifying the list, so callers must trigger a refresh afterwards, as
     * setMessages does.
     */
    public final void addMessages(JSONArray array, boolean before) {
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject message = array.optJSONObject(i);
                if (message != null) {
                    // An existing id is replaced in place; empty ids never match, so messages
                    // without an id are always added.
                    int existingIndex = indexOfMessage(trimOrEmpty(message.optString("messageId")));
                    if (existingIndex >= 0) {
                        messages.set(existingIndex, message);
                    } else if (before) {
                        messages.add(0, message);
                    } else {
                        messages.add(message);
                    }
                }
            }
        }
    }

    /**
     * Only the badge is refreshed; rows keep their current highlight until rebound.
     */
    public final void notifySelectionChanged() {
        updateBadge();
    }

    public final void updateBadge() {
        ActionDispatcher actionDispatcher = host;
        // Nothing happens until a host is set; its target must be a PeerChatActivity or the cast
        // throws.
        if (actionDispatcher != null) {
            int size = selectedMessageIds.size();
            PeerChatActivity chatActivity = (PeerChatActivity) actionDispatcher.target;
            TextView countView = chatActivity.selectionCountView;
            // Skipped when either view is missing; a count of zero hides both views and clears the
            // text.
            if (countView != null && chatActivity.deleteButton != null) {
                countView.setText(size > 0 ? String.valueOf(size) : "");
                chatActivity.selectionCountView.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
                chatActivity.deleteButton.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
            }
        }
    }

    public final void setMessages(JSONArray array) {
        // Clearing first means the new array fully replaces the old list.
        messages.clear();
        addMessages(array, false);
        // Sorted ascending by the long key CreatedAtExtractor returns; Collections.sort is stable,
        // so equal keys keep array order.
        Collections.sort(messages, Comparator.comparingLong(new CreatedAtExtractor()));
        // Selected ids matching KeyBeforePredicate are dropped before the rows and badge refresh.
        selectedMessageIds.removeIf(new KeyBeforePredicate(this));
        notifyDataChanged();
        updateBadge();
    }
}
