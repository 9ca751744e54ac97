/*
 * A RecyclerView adapter that shows one kind of row per instance. The constructor fixes
 * `viewType`, and it selects both the layout and the binding: 0 chat messages, 1 transaction
 * records, 2 users, 3 withdrawal records, and any other value JSON withdrawal payloads.
 * `onCreateViewHolder` inflates the layout and caches its TextViews in a holder.
 * `onBindViewHolder` casts that holder back and fills the views from `items` at the given
 * position. The shared rule is that `items` must hold objects of the class that `viewType`
 * expects.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import tellalin.malipo.R;
import tellalin.malipo.activities.WithdrawalHistoryActivity;

public final class MultiViewAdapter extends ListAdapterBase
{
    /**
     * Fixed for the adapter's lifetime, so every row uses the same layout. Values 0 to 3 have
     * their own branches and every other value takes the default JSON branch.
     */
    public final int viewType;
    /**
     * Must hold `ChatMessage`, `TransactionRecord`, `UserItem`, `WithdrawalRecord` or `JSONObject`
     * to match `viewType`. Any other element type fails with a cast exception during binding.
     */
    public List items;

    /**
     * Leaves `items` null, so it must be assigned before RecyclerView asks for the item count.
     */
    public MultiViewAdapter(int viewType)
    {
        this.viewType = viewType;
    }

    public MultiViewAdapter(ArrayList items)
    {
        // Value 4 has no case of its own, so this adapter always uses the default branches and
        // expects `JSONObject` elements.
        this.viewType = 4;
        this.items = items;
    }


    @Override
    public final int getItemCount()
    {
        // Branches 0 to 3 cast to `ArrayList`, so for those types `items` must be an `ArrayList`.
        // The default branch accepts any `List`.
        switch (this.viewType)
        {
            default:
                return items.size();
            case 0:
                return ((ArrayList) items).size();
            case 1:
                return ((ArrayList) items).size();

            case 2:
                return ((ArrayList) items).size();
            case 3:
                return ((ArrayList) items).size();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // The switch reads the field, so the `viewType` argument from RecyclerView is never
        // consulted.
        switch (this.viewType)
        {
            case 0:
                // Inflating with `false` leaves attaching to RecyclerView. Looking up each
                // TextView once here lets binding reuse them without searching again.
                View v0 = LabelFormatter.inflate(parent, R.layout.customer_messages_item, parent, false);
                CustomerMessageViewHolder vh = new CustomerMessageViewHolder(v0);
                vh.nameView = (TextView)v0.findViewById(R.id.textViewName);
                vh.numberView = (TextView)v0.findViewById(R.id.textViewTellalinNumber);
                vh.messageView = (TextView)v0.findViewById(R.id.textViewMessage);
                vh.timestampView = (TextView)v0.findViewById(R.id.textViewTimestamp);
                vh.emailView = (TextView)v0.findViewById(R.id.textViewEmail);
                vh.phoneView = (TextView)v0.findViewById(R.id.textViewPhoneNumber);

                return vh;


            case 1:
                View v1 = LabelFormatter.inflate(parent, R.layout.item_transaction, parent, false);
                ItemViewHolder vh1 = new ItemViewHolder(v1);
                // Holder field names differ from the view ids. Binding depends on this exact
                // pairing; for example, the "Type:" text goes to `dateView`, which is
                // `textViewTransactionType`.
                vh1.titleView = (TextView) v1.findViewById(R.id.textViewBeforeAmount);
                vh1.subtitleView = (TextView) v1.findViewById(R.id.textViewAfterAmount);
                vh1.amountView = (TextView) v1.findViewById(R.id.textViewDifference);
                vh1.statusView = (TextView) v1.findViewById(R.id.textViewSource);
                vh1.dateView = (TextView) v1.findViewById(R.id.textViewTransactionType);
                vh1.detailView = (TextView) v1.findViewById(R.id.textViewDate);
                return vh1;

            case 2:
                View v2 = LabelFormatter.inflate(parent, R.layout.item_user, parent, false);
                UserViewHolder vh2 = new UserViewHolder(v2);
                vh2.nameText = (TextView) v2.findViewById(R.id.text_name);
                ImageView image_user = (ImageView) v2.findViewById(R.id.image_user);
                return vh2;

            case 3:
                View v3 = LabelFormatter.inflate(parent, R.layout.item_withdrawn_messages, parent, false);
                LiveCommentViewHolder vh3 = new LiveCommentViewHolder(v3);
                // As above, binding follows these pairings. For example, "Payment number:" lands
                // in `titleView`, the `textUserPhoneNumber` view, and "Bonus balance:" lands in
                // `dateView`.
                vh3.priceView = (TextView) v3.findViewById(R.id.textAmountWithdrawn);
                vh3.dateView = (TextView) v3.findViewById(R.id.textBonusBalance);
                vh3.statusView = (TextView) v3.findViewById(R.id.textEmail);
                vh3.footerView = (TextView) v3.findViewById(R.id.textTimestamp);
                vh3.countView = (TextView) v3.findViewById(R.id.textMainBalance);
                vh3.detailView = (TextView) v3.findViewById(R.id.textUserId);
                vh3.badgeView = (TextView) v3.findViewById(R.id.textUserName);
                vh3.subtitleView = (TextView) v3.findViewById(R.id.textTellalinNumber);
                vh3.titleView = (TextView) v3.findViewById(R.id.textUserPhoneNumber);
                return vh3;
        }

        // Reached for every `viewType` other than 0 to 3.
        View vDefault = LabelFormatter.inflate(parent, R.layout.item_withdrawal_transaction, parent, false);

        VoucherViewHolder vhV = new VoucherViewHolder(vDefault);

        // Binding writes the amount, fee and total line into `idView` (`textWithdrawalChange`) and
        // the provider reference into `brandView` (`textWithdrawalNetwork`).
        vhV.titleView = vDefault.findViewById(R.id.textWithdrawalAmount);
        vhV.subtitleView = vDefault.findViewById(R.id.textWithdrawalStatus);
        vhV.priceView = vDefault.findViewById(R.id.textWithdrawalId);
        vhV.codeView = vDefault.findViewById(R.id.textWithdrawalPhone);
        vhV.dateView = vDefault.findViewById(R.id.textWithdrawalMethod);
        vhV.statusView = vDefault.findViewById(R.id.textWithdrawalProvider);
        vhV.brandView = vDefault.findViewById(R.id.textWithdrawalNetwork);
        vhV.valueView = vDefault.findViewById(R.id.textWithdrawalBalanceBefore);
        vhV.idView = vDefault.findViewById(R.id.textWithdrawalChange);
        vhV.timeView = vDefault.findViewById(R.id.textWithdrawalBalanceAfter);
        vhV.detailView = vDefault.findViewById(R.id.textWithdrawalDate);

        return vhV;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // Uses the same field as `onCreateViewHolder`, so each cast below matches the holder class
        // created there.
        switch (viewType)
        {
            case 0:
                ChatMessage chatMessage = ((ArrayList<ChatMessage>) items).get(position);
                CustomerMessageViewHolder vh0 = (CustomerMessageViewHolder) holder;

                // A missing field appears through string concatenation as the text "null" after
                // its label.
                vh0.nameView.setText("NAME: " + chatMessage.name);
                vh0.numberView.setText("ACMEPAY NUMBER : " + chatMessage.memberNumber);
                vh0.messageView.setText("MESSAGE : " + chatMessage.message);
                vh0.emailView.setText("User EMAIL : " + chatMessage.email);
                vh0.phoneView.setText("PHONE NUMBER: " + chatMessage.phoneNumber);

                // Set timestamp
                if (chatMessage.timestamp != 0L) {
                    // The message time in epoch milliseconds.
                    long millis = chatMessage.timestamp;
                    // The pattern gives day-month-year with a 12-hour clock and an AM/PM marker.
                    // It uses the device's default locale and time zone, and a new formatter is
                    // built on every bind.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss a", java.util.Locale.getDefault());
                    String formattedTime = sdf.format(new java.util.Date(millis));
                    vh0.timestampView.setText("DATE: " + formattedTime);
                } else {
                    // A timestamp of 0 is treated as absent rather than formatted as the epoch.
                    vh0.timestampView.setText("Timestamp: N/A");
                }
                break;



            case 1:
                TransactionRecord item = ((ArrayList<TransactionRecord>) items).get(position);
                ItemViewHolder itemViewHolder0 = (ItemViewHolder) holder;
                // Each field passes through `formatValue` before its label is prepended.
                itemViewHolder0.titleView.setText("Before: ".concat(ItemViewHolder.formatValue(item.beforeAmount)));
                itemViewHolder0.subtitleView.setText("After: ".concat(ItemViewHolder.formatValue(item.afterAmount)));
                itemViewHolder0.amountView.setText("Difference: ".concat(ItemViewHolder.formatValue(item.difference)));
                itemViewHolder0.statusView.setText("Source: ".concat(ItemViewHolder.formatValue(item.source)));
                itemViewHolder0.dateView.setText("Type: ".concat(ItemViewHolder.formatValue(item.transactionType)));
                itemViewHolder0.detailView.setText("Date: ".concat(ItemViewHolder.formatValue(item.timestamp)));
                break;

            case 2:
                UserViewHolder userHolder = (UserViewHolder) holder;
                // Unlike the other cases, this reads through the `List` interface without an
                // `ArrayList` cast.
                userHolder.nameText.setText(((UserItem) items.get(position)).name);
                break;

            case 3:
                WithdrawalRecord WithdrawalRecord = ((ArrayList<WithdrawalRecord>) items).get(position);
                LiveCommentViewHolder liveCommentViewHolder = (LiveCommentViewHolder) holder;
                liveCommentViewHolder.badgeView.setText("Custumer name: " + WithdrawalRecord.userName);
                liveCommentViewHolder.subtitleView.setText("Acmepay number: " + WithdrawalRecord.memberNumber);
                liveCommentViewHolder.priceView.setText("Amount withdrawn: " + WithdrawalRecord.amountWithdrawn);
                liveCommentViewHolder.countView.setText("Main balance: " + WithdrawalRecord.mainBalance);
                liveCommentViewHolder.dateView.setText("Bonus balance: " + WithdrawalRecord.bonusBalance);
                liveCommentViewHolder.footerView.setText("Date: " + (Object) WithdrawalRecord.timestamp);
                liveCommentViewHolder.detailView.setText("User ID: " + WithdrawalRecord.userId);
                liveCommentViewHolder.statusView.setText("Email: " + WithdrawalRecord.email);
                liveCommentViewHolder.titleView.setText("Payment number: " + WithdrawalRecord.userPhoneNumber);
                break;

            default:
                VoucherViewHolder vh = (VoucherViewHolder) holder;

                JSONObject payload = (JSONObject) items.get(position);

                // Upper-casing with `Locale.US` keeps the status comparisons below independent of
                // the device language. A missing status counts as PENDING.
                String status = payload.optString(
                        "status",
                        "PENDING"
                ).toUpperCase(java.util.Locale.US);

                long amount = payload.optLong(
                        "amount",
                        0
                );

                long providerFee = payload.optLong(
                        "providerFee",
                        0
                );

                // When the payload gives no total, it is derived. For example, amount 5000 and fee
                // 300 give 5300.
                long totalDeducted = payload.optLong(
                        "totalDeducted",
                        amount + providerFee
                );

                vh.titleView.setText(
                        "TZS " + WithdrawalHistoryActivity.formatAmount((double) amount)
                );

                // Any status containing SUBMIT, and exactly RESERVED or PENDING, are all shown as
                // PROCESSING. Other statuses are shown as received.
                vh.subtitleView.setText(
                        status.contains("SUBMIT")
                                || "RESERVED".equals(status)
                                || "PENDING".equals(status)
                                ? "PROCESSING"
                                : status
                );

                // Prefers `transactionId`, then `withdrawalId`, then an empty string.
                String transactionId = payload.optString(
                        "transactionId",
                        payload.optString(
                                "withdrawalId",
                                ""
                        )
                );

                // Shows at most the last 12 characters of the id without dashes
                String shortId;

                if (TextUtils.isEmpty(transactionId))
                {
                    shortId = "Pending";
                }

                else
                {
                    // For example, "ab12-cd34-ef56-7890" becomes "AB12CD34EF567890". That is 16
                    // characters, so only "CD34EF567890" is kept.
                    shortId = transactionId
                            .replace("-", "")
                            .toUpperCase(
                                    java.util.Locale.US
                            );

                    if (shortId.length() > 12)
                    {
                        shortId = shortId.substring(shortId.length() - 12);
                    }
                }

                vh.priceView.setText(
                        "Transaction ID: " + shortId
                );

                // Name and phone each fall back to "-" separately, so a half-filled recipient
                // still shows both slots.
                vh.codeView.setText(
                        "Recipient: " +
                                payload.optString(
                                        "recipientName",
                                        "-"
                                ) +
                                " • " +
                                payload.optString(
                                        "recipientPhone",
                                        "-"
                                )
                );

                vh.dateView.setText(
                        "Payment method: Mobile Money"
                );

                // Prefers `providerDisplayName`, then `provider`, and shows "Auto-detect" when
                // both are missing.
                vh.statusView.setText(
                        "Provider: " +
                                payload.optString(
                                        "providerDisplayName",
                                        payload.optString(
                                                "provider",
                                                "Auto-detect"
                                        )
                                )
                );

                // The key is read twice: once to test for emptiness and once to display it.
                vh.brandView.setText(
                        "Provider reference: " +
                                (TextUtils.isEmpty(
                                        payload.optString(
                                                "snippeReference",
                                                ""
                                        )
                                )
                                        ? "Pending"
                                        : payload.optString(
                                        "snippeReference",
                                        ""
                                ))
                );

                // All three figures go through the same formatter. The total may come from the
                // payload instead of being computed.
                vh.idView.setText(
                        "Amount TZS " +
                                WithdrawalHistoryActivity.formatAmount((double) amount) +
                                " • Fee TZS " +
                                WithdrawalHistoryActivity.formatAmount((double) providerFee) +
                                " • Total TZS " +
                                WithdrawalHistoryActivity.formatAmount((double) totalDeducted)
                );

                vh.valueView.setVisibility(View.VISIBLE);
                vh.timeView.setVisibility(View.VISIBLE);

                // Missing balances show as 0 instead of being hidden.
                vh.valueView.setText(
                        "Balance before: TZS " +
                                WithdrawalHistoryActivity.formatAmount((double) payload.optLong(
                                        "balanceBefore",
                                        0
                                ))
                );

                vh.timeView.setText(
                        "Balance after: TZS " +
                                WithdrawalHistoryActivity.formatAmount((double) payload.optLong(
                                        "balanceAfter",
                                        0
                                ))
                );

                // `isNull` is checked first because Android's `optString` returns the text "null"
                // for a JSON null, not the fallback. That text would hide `createdAt`.
                String completedAt = payload.isNull("completedAt")
                        ? ""
                        : payload.optString("completedAt", "");

                // The display order is completion time, then creation time, then the "Time
                // pending" text.
                String timeText = TextUtils.isEmpty(completedAt)
                        ? payload.optString("createdAt", "")
                        : completedAt;

                vh.detailView.setText(
                        TextUtils.isEmpty(timeText)
                                ? "Time pending"
                                : timeText
                );

                int color;

                // Colors follow the upper-cased raw status, not the displayed label. So every
                // status shown as PROCESSING gets the color for other statuses.
                if ("COMPLETED".equals(status))
                {
                    color = Color.parseColor("#14804A");
                }

                else
                {
                    color = Color.parseColor(
                            "FAILED".equals(status)
                                    || "REVERSED".equals(status)
                                    ? "#B42318"
                                    : "#B54708"
                    );
                }

                GradientDrawable badge = new GradientDrawable();

                // The badge reuses the status color's RGB at alpha 28 of 255. This gives a faint
                // tint behind text drawn in the full color.
                badge.setColor(
                        Color.argb(
                                28,
                                Color.red(color),
                                Color.green(color),
                                Color.blue(color)
                        )
                );

                // `GradientDrawable` takes the radius in pixels, so it is not scaled by screen
                // density here.
                badge.setCornerRadius(28f);

                vh.subtitleView.setTextColor(color);

                vh.subtitleView.setBackground(badge);

                break;
        }
    }
}
