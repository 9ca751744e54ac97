// Stand-in for media3 UI TrackSelectionView.
package androidx.media3.ui;

public class TrackSelectionView extends android.widget.LinearLayout {
}
