/*
 * Displays one chat attachment described by the launching intent's string extras. onCreate reads
 * the URL, the lowercased MIME type and the name through extra, adds a title, and chooses a view
 * by MIME prefix: a Glide-loaded image for image/, a PLAY button for audio/ and video/, and
 * nothing extra for other types. The save button is added in every case. play and onDestroy share
 * mediaPlayer, which holds the player from its creation until one of them releases it.
 */
package tellalin.malipo.activities;

import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Locale;

import unnamed.ActionClickListener2;
import unnamed.BaseActivity;
import unnamed.VideoCompletionListener;

/**
 * Shows one chat attachment (extras attachmentUrl, attachmentMimeType, attachmentName): an image
 * inline, audio and video played here, and any file saved to Downloads.
 */
public class PeerAttachmentViewerActivity extends BaseActivity {
    public static final int UNSET = 0;

    /**
     * play returns at once while this is non-null, so repeated taps never start a second player;
     * onDestroy releases whatever is still held here.
     */
    public MediaPlayer mediaPlayer;
    public String url = "";
    public String mimeType = "";
    public String fileName = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = extra("attachmentUrl");
        // Locale.US keeps lowercasing independent of the device language, so "Image/PNG" becomes
        // "image/png" and the prefix checks below still match it.
        mimeType = extra("attachmentMimeType").toLowerCase(Locale.US);
        fileName = extra("attachmentName");
        LinearLayout root = verticalLayout(16);
        TextView title = new TextView(this);
        title.setText(fileName.isEmpty() ? "Attachment" : fileName);
        title.setTextSize(18);
        title.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        root.addView(title);
        if (mimeType.startsWith("image/")) {
            ImageView image = new ImageView(this);
            image.setAdjustViewBounds(true);
            // Full width, zero height with weight 1, so the image fills the space left between the
            // title and the save button.
            root.addView(image, new LinearLayout.LayoutParams(-1, 0, 1));
            com.bumptech.glide.Glide.with(this).load(url).into(image);
        } else if (mimeType.startsWith("audio/") || mimeType.startsWith("video/")) {
            Button play = new Button(this);
            play.setText("PLAY");
            play.setOnClickListener(view -> play());
            root.addView(play);
        }
        Button download = new Button(this);
        download.setText("SAVE TO DOWNLOADS");
        download.setOnClickListener(new ActionClickListener2(10, this, url, fileName));
        root.addView(download);
        setContentView(root);
    }

    // Plays the attachment from the start; VideoCompletionListener releases the player at the end.
    public final void play() {
        if (mediaPlayer != null) return;
        try {
            MediaPlayer player = new MediaPlayer();
            // Stored before setDataSource so the catch block can release this player if
            // setDataSource throws.
            mediaPlayer = player;
            player.setDataSource(url);
            player.setOnCompletionListener(new VideoCompletionListener(this, 0));
            // prepareAsync does the fetch off the main thread; playback starts only when the
            // player reports that it is prepared.
            player.setOnPreparedListener(MediaPlayer::start);
            player.prepareAsync();
        } catch (Exception e) {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            Toast.makeText(this, "This attachment cannot be played.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * A missing extra becomes "" and present values are trimmed, so onCreate can call toLowerCase
     * and isEmpty on the result without null checks.
     */
    public final String extra(String name) {
        String value = getIntent().getStringExtra(name);
        return value == null ? "" : value.trim();
    }

    @Override
    public final void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
