// Stand-in for AndroidX Core's NotificationCompat.BigTextStyle, under its renamed name.
package unnamed;

public final class ExpandedTextStyle {
    public final int kind;
    public final boolean flag;
    /** The long text shown when the notification is expanded. */
    public CharSequence text;

    public ExpandedTextStyle(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
