package tellalin.malipo.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import com.makeramen.roundedimageview.RoundedImageView;

import unnamed.ActionDispatcher;
import unnamed.BaseActivity;
import unnamed.ResultContract;
import unnamed.SessionStore2;
import unnamed.SignUpClickListener;

/**
 * Creates a wallet account (SignUpClickListener validates and sends walletRegister; the dispatch
 * classes store the session, upload the optional profile photo and continue into the app).
 */
public class SignUpActivity extends BaseActivity {
    public static final int DEFAULT_STATE = 0;
    public static final int DEFAULT_FLAGS = 0;

    /** The views that the listeners read. */
    public static final class Binding {
        public View nameInput;
        public View phoneInput;
        public View emailInput;
        public View passwordInput;
        public View confirmPasswordInput;
        public View referralInput;
        public View profileImage;
        public View photoLabel;
    }

    public SessionStore2 sessionStore;
    public final Binding binding = new Binding();
    public Uri selectedImageUri;
    public Button registerButton;
    public ProgressBar progressBar;
    public TextView messageText;

    public final ActivityResultLauncher imagePicker =
            registerForActivityResult(new ActionDispatcher(this, 21), new ResultContract(1));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionStore = new SessionStore2(getApplicationContext(), 0);
        LinearLayout root = verticalLayout(22);
        TextView title = new TextView(this);
        title.setText("Create account");
        title.setTextSize(26);
        title.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        root.addView(title);
        RoundedImageView profileImage = new RoundedImageView(this);
        profileImage.setOnClickListener(new SignUpClickListener(this, 2));
        int size = Math.round(72 * getResources().getDisplayMetrics().density);
        root.addView(profileImage, new LinearLayout.LayoutParams(size, size));
        binding.profileImage = profileImage;
        TextView photoLabel = new TextView(this);
        photoLabel.setText("Add photo (optional)");
        photoLabel.setOnClickListener(new SignUpClickListener(this, 2));
        root.addView(photoLabel);
        binding.photoLabel = photoLabel;
        binding.nameInput = addInput(root, "Full name", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        binding.phoneInput = addInput(root, "Phone number", InputType.TYPE_CLASS_PHONE);
        binding.emailInput = addInput(root, "Email", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        binding.passwordInput = addInput(root, "Password", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        binding.confirmPasswordInput = addInput(root, "Confirm password", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        binding.referralInput = addInput(root, "Referral code (optional)", InputType.TYPE_CLASS_TEXT);
        registerButton = new Button(this);
        registerButton.setText("CREATE ACCOUNT");
        registerButton.setOnClickListener(new SignUpClickListener(this, 1));
        root.addView(registerButton);
        progressBar = new ProgressBar(this);
        progressBar.setVisibility(View.GONE);
        root.addView(progressBar);
        messageText = new TextView(this);
        root.addView(messageText);
        Button signIn = new Button(this);
        signIn.setText("I ALREADY HAVE AN ACCOUNT");
        signIn.setOnClickListener(new SignUpClickListener(this, 0));
        root.addView(signIn);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(root);
        setContentView(scroll);
    }

    public final void setLoading(boolean loading) {
        registerButton.setEnabled(!loading);
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    public final void showMessage(String message) {
        messageText.setTextColor(Color.parseColor("#334155"));
        messageText.setText(message);
    }

    public final void showError(String message) {
        messageText.setTextColor(Color.parseColor("#B42318"));
        messageText.setText(message);
    }

    // No photo is left to upload: the account is ready, so sign-up continues.
    public final void resetUpload() {
        selectedImageUri = null;
        continueToApp();
    }

    // The profile photo step has ended (saved or not); the stored profile is used from here.
    public final void loadProfile() {
        continueToApp();
    }

    /** Opens the home screen with the extras that sign-up was started with, once. */
    public final void continueToApp() {
        if (isFinishing()) return;
        setLoading(false);
        Intent next = new Intent(this, MainActivity.class);
        next.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (getIntent() != null && getIntent().getExtras() != null) next.putExtras(getIntent().getExtras());
        startActivity(next);
        finish();
    }
}
