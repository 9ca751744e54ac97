package tellalin.malipo.activities;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.BaseActivity;
import unnamed.ClickHandler;
import unnamed.SessionStore2;

/**
 * Sends one message to a single group, named by its number.
 */
public class SingleGroupActivity extends BaseActivity {
    public SessionStore2 session;
    public EditText groupIdInput;
    public EditText messageInput;
    public Button sendButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = new SessionStore2(getApplicationContext(), 0);
        LinearLayout root = verticalLayout(18);
        TextView title = new TextView(this);
        title.setText("GROUP MESSAGE");
        title.setTextSize(22);
        root.addView(title);
        groupIdInput = new EditText(this);
        groupIdInput.setHint("Group number");
        root.addView(groupIdInput);
        messageInput = new EditText(this);
        messageInput.setHint("Message");
        root.addView(messageInput);
        sendButton = new Button(this);
        sendButton.setText("SEND");
        sendButton.setOnClickListener(new ClickHandler(this, 7));
        root.addView(sendButton);
        setContentView(root);
    }
}
