// Stands in for AndroidX Core's NotificationCompat.Builder, under its renamed name.
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public final class NotificationBuilder {
    // Texts longer than this are cut, as NotificationCompat does.
    public static final int MAX_CHARSEQUENCE_LENGTH = 5120;

    public final Context context;
    public final String channelId;
    // Holds the small icon until build.
    public final Notification notification = new Notification();
    /**
     * Set directly, so never cut to the limit, unlike NotificationCompat's text setters.
     */
    public CharSequence title;
    public CharSequence text;
    public int priority;
    public PendingIntent contentIntent;
    public ExpandedTextStyle style;
    public boolean autoCancel;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public static CharSequence limitLength(CharSequence value) {
        if (value == null || value.length() <= MAX_CHARSEQUENCE_LENGTH) {
            return value;
        }
        return value.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
    }

    public NotificationBuilder setStyle(ExpandedTextStyle style) {
        this.style = style;
        return this;
    }

    public NotificationBuilder setAutoCancel(boolean autoCancel) {
        this.autoCancel = autoCancel;
        return this;
    }

    /**
     * Priority is left out here, while NotificationCompat passes it to the platform builder.
     */
    public Notification build() {
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setSmallIcon(notification.icon)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(autoCancel)
                .setContentIntent(contentIntent);
        if (style != null && style.text != null) {
            builder.setStyle(new Notification.BigTextStyle().bigText(style.text));
        }
        return builder.build();
    }
}
