/*
 * Builds, entirely in code, a scrolling form for publishing an educational resource and sends the
 * result to a cloud function. Picking a category swaps in that category's metadata inputs and
 * preselects a default format. The format decides the file-button text and whether the video
 * thumbnail section is shown. Publishing checks the session, the file, the title, the ownership
 * box and the price, then posts one JSON payload. For video, a thumbnail is first made on a single
 * background thread. Each thumbnail job carries a snapshot of `requestGeneration`, and resets and
 * `onDestroy` advance that counter.
 */
package tellalin.malipo.activities;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import com.google.firebase.auth.FirebaseAuth;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import tellalin.malipo.R;

import unnamed.BaseActivity;
import unnamed.ClickListener;
import unnamed.CheckedChangeListener;
import unnamed.DrawableUtils;
import unnamed.FileInfo;
import unnamed.ItemSelectedListener;
import unnamed.JsonApiCallback;
import unnamed.LabelFormatter;
import unnamed.PickerCallback;
import unnamed.ActivityResultLauncherFactory;
import unnamed.FileResult;
import unnamed.ResponseDispatcher;
import unnamed.ResponseHandler2;
import unnamed.SessionStore2;
import unnamed.TextUtils2;
import unnamed.ThemeHelper;
import unnamed.ThumbnailTask;
import unnamed.Failures;
import unnamed.WindowInsetsHelper;
import unnamed.CloudRequests;

// Creator publishing activity for Educational Center resources.
public class EducationalSellPdfActivity extends BaseActivity {

    /**
     * Spinner entries that are also the `switch` keys in `showFieldsForCategory`. A renamed entry
     * no longer matches its case and gets the general fields of the default branch, which is also
     * where "Other Educational Content" lands.
     */
    public static final String[] CATEGORY_NAMES = {
            "Past Papers", "Revision Notes", "Teacher Resources", "eBooks", "Courses",
            "Study Guides", "Assignments & Worksheets", "Mock Exams", "Marking Schemes",
            "Research & Projects", "Primary", "Secondary", "College", "University",
            "Medical", "Law", "Engineering", "Accounting", "Business", "Languages",
            "Technology", "AI", "Programming", "Agriculture", "Science",
            "Mathematics", "ICT / Computer Studies", "Professional Certification",
            "Bundles", "Other Educational Content"
    };

    /**
     * Display labels for the format spinner. They are parallel to `FORMAT_CODES`, so the two
     * arrays must keep the same order and length (ten each).
     */
    public static final String[] FORMAT_LABELS = {
            "PDF Document", "eBook (PDF / EPUB)", "Video Course / Lesson", "Audio Lesson",
            "ZIP Bundle / Resource Pack", "Word / Text Document", "Presentation",
            "Spreadsheet / CSV", "Image Resource", "Other Supported Digital File"
    };

    /**
     * Codes read back by spinner position in `selectedFormatCode`. For example, position 2, "Video
     * Course / Lesson", maps to "VIDEO", the only code that shows the thumbnail section and
     * triggers thumbnail generation.
     */
    public static final String[] FORMAT_CODES = {
            "PDF", "EBOOK", "VIDEO", "AUDIO", "BUNDLE",
            "DOCUMENT", "PRESENTATION", "SPREADSHEET", "IMAGE", "OTHER"
    };

    /**
     * Read in `publishContent` for the "walletSessionToken" value. An empty token stops publishing
     * before any other check.
     */
    public SessionStore2 prefs;

    public Spinner categorySpinner;
    public Spinner formatSpinner;
    public Spinner languageSpinner;
    public EditText titleInput;
    public EditText descriptionInput;
    public EditText priceInput;
    public CheckBox freeCheckBox;
    public CheckBox ownershipCheckBox;
    public Button selectFileButton;
    public Button thumbnailButton;
    public Button publishButton;
    public LinearLayout dynamicFieldsContainer;
    public LinearLayout thumbnailSection;
    public TextView fileNameLabel;
    public TextView thumbnailHintLabel;
    public TextView statusLabel;
    public TextView formatHintLabel;
    public ProgressBar progressBar;

    /**
     * The chosen content file and its metadata. `resetSelection` clears all four back to null, "",
     * "" and 0, and `publishContent` refuses to continue while the URI is null.
     */
    public Uri selectedFileUri;
    public String selectedFileName = "";
    public String selectedFileMimeType = "";
    public long selectedFileSize = 0L;

    /**
     * A user-chosen thumbnail. When it is non-null, `publishContent` skips thumbnail generation,
     * and `generateThumbnail` goes straight to publishing if no job is running.
     */
    public Uri customThumbnailUri;
    /**
     * The video URI that the currently running thumbnail job is working on. A second request for
     * the same URI is folded into that job instead of starting another.
     */
    public Uri pendingThumbnailUri;
    /**
     * A thumbnail file on disk. `deleteTempThumbnail` removes it on reset and on destroy.
     */
    public File tempThumbnailFile;
    public String thumbnailFileName = "";

    /**
     * Main-thread handler. `onDestroy` clears all of its pending callbacks and messages.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single thread, so thumbnail jobs run one at a time in submission order. `onDestroy` shuts
     * it down.
     */
    public final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();
    /**
     * Incremented by `resetSelection`, `onDestroy` and each new thumbnail job. A job started
     * earlier therefore holds a smaller number than the current value.
     */
    public int requestGeneration = 0;
    /**
     * Set while a generated thumbnail is pending for `pendingThumbnailUri`.
     */
    public boolean thumbnailInProgress = false;
    /**
     * Set when publishing is waiting on a thumbnail. Cleared by `resetSelection`.
     */
    public boolean publishAfterThumbnail = false;

    /**
     * Maps an attribute key to its input. Insertion order is kept, so the attributes JSON follows
     * the on-screen field order. It is emptied every time the category changes.
     */
    public final LinkedHashMap extraFieldInputs = new LinkedHashMap();

    /**
     * Registered in a field initialiser because activity result launchers must be registered
     * before the activity is started.
     */
    public final ActivityResultLauncher videoPicker = registerForActivityResult(
            new PickerCallback(this, 0),
            new ActivityResultLauncherFactory(5));

    public final ActivityResultLauncher thumbnailPicker = registerForActivityResult(
            new PickerCallback(this, 1),
            new ActivityResultLauncherFactory(5));

    /**
     * Builds the whole view tree in code inside a `ScrollView`, as numbered sections 1–4. The
     * theme is applied before any view is created, listeners are attached only after every
     * referenced view exists, and the initial category and format state is set last.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeHelper.apply(this);
        prefs = new SessionStore2(getApplicationContext(), 0);

        ScrollView scrollView = new ScrollView(this);
        scrollView.setId(R.id.main);
        // `fillViewport` stretches the column to full height when the form is shorter than the
        // screen.
        scrollView.setFillViewport(true);
        scrollView.setBackgroundColor(0xFFF7F7F8);

        LinearLayout container = new LinearLayout(this);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setPadding(dp(18), dp(20), dp(18), dp(40));
        scrollView.addView(container);

        container.addView(createLabel(12, 0xFF9B1C1C, "TELLALIN • EDUCATIONAL CENTER", true));
        container.addView(createLabel(27, 0xFF16181D, "Publish Educational Content", true));
        TextView intro = createLabel(13, 0xff667085,
                "One creator center for past papers, notes, eBooks, courses, teacher resources, university materials, professional fields, bundles and free learning resources.", false);
        intro.setPadding(0, dp(4), 0, dp(14));
        container.addView(intro);

        container.addView(createSectionHeader("1. CHOOSE CATEGORY"));
        categorySpinner = new Spinner(this);
        categorySpinner.setAdapter(new ArrayAdapter(this,
                android.R.layout.simple_spinner_dropdown_item, CATEGORY_NAMES));
        container.addView(categorySpinner);

        // Sits under the category spinner. It shows the per-category hint that
        // `showFieldsForCategory` writes, not a format description.
        formatHintLabel = createLabel(12, 0xff667085, "", false);
        formatHintLabel.setPadding(dp(4), dp(6), dp(4), dp(10));
        container.addView(formatHintLabel);

        container.addView(createSectionHeader("2. CONTENT FORMAT"));
        formatSpinner = new Spinner(this);
        formatSpinner.setAdapter(new ArrayAdapter(this,
                android.R.layout.simple_spinner_dropdown_item, FORMAT_LABELS));
        container.addView(formatSpinner);

        selectFileButton = createStyledButton(0xFF9B1C1C, "SELECT CONTENT FILE");
        LinearLayout.LayoutParams fileParams = new LinearLayout.LayoutParams(-1, dp(54));
        fileParams.setMargins(0, dp(10), 0, 0);
        container.addView(selectFileButton, fileParams);
        fileNameLabel = createLabel(13, 0xff667085, "No file selected", false);
        fileNameLabel.setPadding(0, dp(8), 0, dp(10));
        container.addView(fileNameLabel);
        selectFileButton.setOnClickListener(new ClickListener(this, 0));

        // Hidden at start. `resetSelection` makes it visible only when the selected format code is
        // "VIDEO".
        thumbnailSection = new LinearLayout(this);
        thumbnailSection.setOrientation(LinearLayout.VERTICAL);
        thumbnailSection.setVisibility(View.GONE);
        TextView thumbHeader = createLabel(12, 0xff667085,
                "Smart video thumbnail • generated automatically (optional custom image)", true);
        thumbHeader.setPadding(0, dp(8), 0, 0);
        thumbnailSection.addView(thumbHeader);
        thumbnailButton = createStyledButton(0xFF7C3AED, "CHOOSE CUSTOM THUMBNAIL");
        thumbnailSection.addView(thumbnailButton, new LinearLayout.LayoutParams(-1, dp(50)));
        thumbnailHintLabel = createLabel(12, 0xff667085,
                "Thumbnail will be generated automatically after selecting the video", false);
        thumbnailHintLabel.setPadding(0, dp(6), 0, dp(8));
        thumbnailSection.addView(thumbnailHintLabel);
        thumbnailButton.setOnClickListener(new ClickListener(this, 1));
        container.addView(thumbnailSection);

        container.addView(createSectionHeader("3. CONTENT DETAILS"));
        titleInput = createInputField("Title", false);
        descriptionInput = createInputField("Short description — what will the learner receive?", false);
        descriptionInput.setMinLines(3);
        container.addView(titleInput);
        container.addView(descriptionInput);

        // Holds the category-specific inputs. `showFieldsForCategory` empties and refills it.
        dynamicFieldsContainer = new LinearLayout(this);
        dynamicFieldsContainer.setOrientation(LinearLayout.VERTICAL);
        container.addView(dynamicFieldsContainer);

        TextView languageLabel = createLabel(12, 0xff667085, "Language", true);
        languageLabel.setPadding(0, dp(8), 0, 0);
        container.addView(languageLabel);
        String[] languages = {"English", "Swahili", "Arabic", "French", "Portuguese", "Chinese", "Other"};
        languageSpinner = new Spinner(this);
        languageSpinner.setAdapter(new ArrayAdapter(this,
                android.R.layout.simple_spinner_dropdown_item, languages));
        container.addView(languageSpinner);

        container.addView(createSectionHeader("4. PRICE"));
        freeCheckBox = new CheckBox(this);
        freeCheckBox.setText("Publish as FREE learning resource");
        freeCheckBox.setTextSize(14f);
        freeCheckBox.setTextColor(0xff344054);
        container.addView(freeCheckBox);
        // A numeric input, so typing is limited to digits. `publishContent` parses the text as a
        // `long`.
        priceInput = createInputField("Selling price (TZS)", true);
        container.addView(priceInput);
        freeCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(this, 2));

        TextView policy = createLabel(12, 0xFF475467,
                "🔒 Paid resources use the existing T-Pay Universal Checkout and entitlement system. Free resources unlock without Wallet PIN. Protected PDFs remain inside the app's secure Educational Center reader.", false);
        policy.setPadding(dp(10), dp(12), dp(10), dp(12));
        policy.setBackgroundColor(0xFFEEF7F2);
        container.addView(policy);

        ownershipCheckBox = new CheckBox(this);
        ownershipCheckBox.setText("I confirm that I created this content or have permission/licence to distribute it.");
        ownershipCheckBox.setTextSize(12f);
        ownershipCheckBox.setTextColor(0xff344054);
        ownershipCheckBox.setPadding(0, dp(10), 0, dp(4));
        container.addView(ownershipCheckBox);

        publishButton = createStyledButton(0xFF0F766E, "PUBLISH CONTENT & CREATE CHECKOUT");
        LinearLayout.LayoutParams publishParams = new LinearLayout.LayoutParams(-1, dp(58));
        publishParams.setMargins(0, dp(16), 0, 0);
        container.addView(publishButton, publishParams);

        progressBar = new ProgressBar(this);
        progressBar.setVisibility(View.GONE);
        container.addView(progressBar);
        statusLabel = createLabel(13, 0xFF0F766E, "", true);
        container.addView(statusLabel);

        // Listeners are wired last, after every view they reference has been created.
        publishButton.setOnClickListener(new ClickListener(this, 2));
        categorySpinner.setOnItemSelectedListener(new ItemSelectedListener(this, 0));
        formatSpinner.setOnItemSelectedListener(new ItemSelectedListener(this, 1));

        WindowInsetsHelper.setInsetsListener(scrollView, new Failures(23));
        setContentView(scrollView);

        // First category is "Past Papers", which adds four fields and selects "PDF".
        // `resetSelection` then reads that format: the button reads "SELECT PDF FILE" and the
        // thumbnail section stays hidden. The order matters because `resetSelection` reads the
        // format `selectFormat` just set.
        showFieldsForCategory(CATEGORY_NAMES[0]);
        resetSelection();
    }

    /**
     * Advancing the generation leaves any in-flight job holding an outdated number. `shutdownNow`
     * interrupts the worker thread, and pending main-thread posts are dropped before the temp
     * thumbnail is deleted.
     */
    @Override
    public final void onDestroy() {
        requestGeneration++;
        backgroundExecutor.shutdownNow();
        mainHandler.removeCallbacksAndMessages(null);
        deleteTempThumbnail();
        super.onDestroy();
    }

    /**
     * Rebuilds the metadata inputs for one category. Old inputs and anything typed in them are
     * discarded first. Each case adds three or four fields and picks a default format, and the
     * hint is written last. Keys such as "subject", "level" and "year" recur across categories
     * because `publishContent` reads those names.
     */
    public final void showFieldsForCategory(String category) {
        extraFieldInputs.clear();
        dynamicFieldsContainer.removeAllViews();
        String hint = "";

        switch (category) {
            case "Past Papers":
                addField("subject", "Subject (required)", false);
                addField("level", "Class / Form / Level", false);
                addField("year", "Exam year", true);
                addField("examBoard", "Exam board / institution (e.g. NECTA)", false);
                // Moves the format spinner, overriding any format picked before the category
                // changed.
                selectFormat("PDF");
                hint = "Only exam-specific fields are shown.";
                break;
            case "Revision Notes":
                addField("subject", "Subject", false);
                addField("level", "Class / Level", false);
                addField("topic", "Topic / Unit", false);
                selectFormat("PDF");
                hint = "Describe exactly what the notes cover.";
                break;
            case "Teacher Resources":
                addField("subject", "Subject", false);
                addField("level", "Teaching level / class", false);
                addField("resourceKind", "Resource type (lesson plan, scheme, worksheet…)", false);
                addField("curriculum", "Curriculum / syllabus", false);
                selectFormat("PDF");
                hint = "Fields are tailored to classroom resources.";
                break;
            case "eBooks":
                addField("author", "Author", false);
                addField("subject", "Subject / field", false);
                addField("editionIsbn", "Edition / ISBN (optional)", false);
                addField("audience", "Target reader", false);
                selectFormat("EBOOK");
                hint = "eBook metadata only.";
                break;
            case "Courses":
                addField("subject", "Course area / subject", false);
                addField("level", "Skill level", false);
                addField("duration", "Course duration", false);
                addField("instructor", "Instructor / creator", false);
                selectFormat("VIDEO");
                hint = "Course-specific fields appear here.";
                break;
            case "Study Guides":
            // Two categories share one field set by falling through to the same branch.
            case "Assignments & Worksheets":
                addField("subject", "Subject", false);
                addField("level", "Class / level", false);
                addField("topic", "Topic / unit", false);
                addField("year", "Year (optional)", true);
                selectFormat("PDF");
                hint = "Learning-resource fields only.";
                break;
            case "Mock Exams":
            // "Mock Exams" and "Marking Schemes" share one field set through fall-through.
            case "Marking Schemes":
                addField("subject", "Subject", false);
                addField("level", "Class / level", false);
                addField("year", "Year", true);
                addField("examBoard", "Exam board / institution", false);
                selectFormat("PDF");
                hint = "Exam-related fields only.";
                break;
            case "Research & Projects":
                addField("field", "Field / discipline", false);
                addField("level", "Academic level", false);
                addField("projectType", "Research / project type", false);
                addField("year", "Year", true);
                selectFormat("PDF");
                hint = "Research/project metadata.";
                break;
            case "Primary":
                addField("subject", "Subject", false);
                addField("level", "Grade / class", false);
                addField("curriculum", "Curriculum", false);
                addField("year", "Year (optional)", true);
                selectFormat("PDF");
                hint = "Primary-school fields only.";
                break;
            case "Secondary":
                addField("subject", "Subject", false);
                addField("level", "Form / class", false);
                addField("year", "Year", true);
                addField("curriculum", "Curriculum / exam board", false);
                selectFormat("PDF");
                hint = "Secondary-school fields only.";
                break;
            case "College":
                addField("course", "Course / programme", false);
                addField("level", "Level / year", false);
                addField("module", "Module / unit", false);
                addField("institution", "College / institution", false);
                selectFormat("PDF");
                hint = "College / diploma metadata.";
                break;
            case "University":
                addField("institution", "University / institution", false);
                addField("facultyDepartment", "Faculty / department", false);
                addField("courseCode", "Course / unit code", false);
                addField("level", "Year / semester", false);
                selectFormat("PDF");
                hint = "University-specific fields only.";
                break;
            case "Medical":
                addField("specialty", "Specialty / discipline", false);
                addField("level", "Study / professional level", false);
                addField("topic", "Topic", false);
                addField("institution", "Institution / board (optional)", false);
                selectFormat("PDF");
                hint = "Medical learning metadata.";
                break;
            case "Law":
                addField("jurisdiction", "Jurisdiction / country", false);
                addField("areaOfLaw", "Area of law", false);
                addField("level", "Study / professional level", false);
                addField("institution", "Institution (optional)", false);
                selectFormat("PDF");
                hint = "Law-specific metadata.";
                break;
            case "Engineering":
                addField("branch", "Engineering branch", false);
                addField("level", "Study / professional level", false);
                addField("topic", "Topic / module", false);
                addField("softwareTools", "Software / tools (optional)", false);
                selectFormat("PDF");
                hint = "Engineering-specific metadata.";
                break;
            case "Accounting":
                addField("qualification", "Qualification (CPA, ACCA, CIMA…)", false);
                addField("level", "Level / paper", false);
                addField("topic", "Topic", false);
                addField("year", "Syllabus / exam year", true);
                selectFormat("PDF");
                hint = "Accounting and qualification metadata.";
                break;
            case "Business":
                addField("field", "Business field", false);
                addField("level", "Level", false);
                addField("topic", "Topic", false);
                addField("audience", "Target audience", false);
                selectFormat("PDF");
                hint = "Business learning metadata.";
                break;
            case "Languages":
                addField("languageTaught", "Language being taught", false);
                addField("level", "Proficiency level", false);
                addField("focus", "Focus (grammar, speaking, exam…)", false);
                addField("audience", "Target learner", false);
                // Languages is the only category that defaults to "AUDIO".
                selectFormat("AUDIO");
                hint = "Language-learning metadata.";
                break;
            case "Technology":
                addField("technologyArea", "Technology area", false);
                addField("level", "Skill level", false);
                addField("platformTools", "Platform / tools", false);
                addField("topic", "Topic", false);
                selectFormat("PDF");
                hint = "Technology-specific metadata.";
                break;
            case "AI":
                addField("area", "AI area (ML, GenAI, data…)", false);
                addField("level", "Skill level", false);
                addField("tools", "Tools / frameworks", false);
                addField("prerequisites", "Prerequisites", false);
                selectFormat("VIDEO");
                hint = "AI-specific metadata.";
                break;
            case "Programming":
                addField("languageFramework", "Language / framework", false);
                addField("level", "Skill level", false);
                addField("projectType", "Project / lesson type", false);
                addField("prerequisites", "Prerequisites", false);
                selectFormat("VIDEO");
                hint = "Programming-specific metadata.";
                break;
            case "Agriculture":
                addField("area", "Agriculture area", false);
                addField("level", "Level / audience", false);
                addField("topic", "Topic", false);
                addField("regionCrop", "Crop / livestock / region (optional)", false);
                selectFormat("PDF");
                hint = "Agriculture-specific metadata.";
                break;
            case "Science":
                addField("subject", "Science subject", false);
                addField("level", "Class / level", false);
                addField("topic", "Topic", false);
                addField("year", "Year (optional)", true);
                selectFormat("PDF");
                hint = "Science metadata.";
                break;
            case "Mathematics":
                addField("level", "Class / level", false);
                addField("topic", "Topic", false);
                addField("examBoard", "Exam board (optional)", false);
                addField("year", "Year (optional)", true);
                selectFormat("PDF");
                hint = "Mathematics metadata.";
                break;
            case "ICT / Computer Studies":
                addField("subject", "Subject / unit", false);
                addField("level", "Class / skill level", false);
                addField("tools", "Software / tools", false);
                addField("topic", "Topic", false);
                selectFormat("PDF");
                hint = "ICT learning metadata.";
                break;
            case "Professional Certification":
                addField("certificationName", "Certification name", false);
                addField("provider", "Provider / board", false);
                addField("level", "Level / paper", false);
                addField("year", "Exam / syllabus year", true);
                selectFormat("PDF");
                hint = "Certification-specific metadata.";
                break;
            case "Bundles":
                addField("bundleContents", "What's included in the bundle?", false);
                addField("level", "Target level", false);
                // A numeric-only input, so the value is stored as a digit string in the
                // attributes.
                addField("itemCount", "Number of resources", true);
                addField("subject", "Subject / field", false);
                selectFormat("BUNDLE");
                hint = "Use ZIP for multi-file resource packs, or PDF for a single compiled pack.";
                break;
            // Reached by "Other Educational Content" and by any category string not listed above.
            default:
                addField("subject", "Subject / topic", false);
                addField("level", "Level / audience", false);
                addField("resourceType", "Resource type", false);
                addField("year", "Year / edition (optional)", true);
                selectFormat("PDF");
                hint = "Only flexible general fields are shown for this category.";
                break;
        }
        formatHintLabel.setText(hint);
    }

    /**
     * The key becomes the JSON attribute name in `publishContent`. The field is created, recorded
     * in the map and then shown.
     */
    public final void addField(String key, String hint, boolean numberInput) {
        EditText input = createInputField(hint, numberInput);
        extraFieldInputs.put(key, input);
        dynamicFieldsContainer.addView(input);
    }

    /**
     * Linear search of `FORMAT_CODES`. An unknown code leaves the current selection as it is. The
     * null guard covers calls made before the spinner exists.
     */
    public final void selectFormat(String code) {
        if (formatSpinner == null) return;
        for (int i = 0; i < FORMAT_CODES.length; i++) {
            if (FORMAT_CODES[i].equals(code)) {
                formatSpinner.setSelection(i);
                return;
            }
        }
    }

    /**
     * Falls back to "PDF" when the spinner is missing or its position is out of range, for example
     * -1 when nothing is selected.
     */
    public final String selectedFormatCode() {
        int index = formatSpinner == null ? 0 : formatSpinner.getSelectedItemPosition();
        return index >= 0 && index < FORMAT_CODES.length ? FORMAT_CODES[index] : "PDF";
    }

    /**
     * Puts file and thumbnail state back to empty for the current format. Example: for "BUNDLE"
     * the button becomes "SELECT ZIP BUNDLE FILE" and the hint becomes "No thumbnail selected".
     * For "VIDEO" the section is shown with the auto-generation hint.
     */
    public final void resetSelection() {
        String format = selectedFormatCode();
        thumbnailSection.setVisibility("VIDEO".equals(format) ? View.VISIBLE : View.GONE);
        selectFileButton.setText("SELECT " + formatLabel(format).toUpperCase(Locale.US) + " FILE");
        selectedFileUri = null;
        selectedFileName = "";
        selectedFileMimeType = "";
        selectedFileSize = 0L;
        fileNameLabel.setText("No file selected");
        fileNameLabel.setTextColor(0xff667085);

        // Advances the generation before clearing the thumbnail flags, so a job already running
        // holds a stale number once its state is wiped.
        requestGeneration++;
        thumbnailInProgress = false;
        pendingThumbnailUri = null;
        publishAfterThumbnail = false;
        deleteTempThumbnail();
        customThumbnailUri = null;
        thumbnailFileName = "";
        thumbnailHintLabel.setText("VIDEO".equals(format) ?
                "Thumbnail will be generated automatically after selecting the video" :
                "No thumbnail selected");
    }

    /**
     * Makes sure a thumbnail exists for a video. `thenPublish` is true when called from
     * `publishContent`; in that case every exit either reports an error, publishes, or records
     * that publishing is waiting. With `thenPublish` false it only starts or reuses a job.
     */
    public final void generateThumbnail(Uri videoUri, boolean thenPublish) {
        // No video, or the format is no longer "VIDEO". When publishing, this ends the busy state
        // with an error message.
        if (videoUri == null || !"VIDEO".equals(selectedFormatCode())) {
            if (thenPublish) setBusy("Select a video first.", false);
            return;
        }
        // A custom image makes generation unnecessary, so publishing can go ahead immediately. If
        // a job is still running this branch is skipped.
        if (customThumbnailUri != null && !thumbnailInProgress) {
            if (thenPublish) publishContent();
            return;
        }
        // The same video is already being processed. Marks publishing as pending and returns
        // without starting a second job.
        if (thumbnailInProgress && videoUri.equals(pendingThumbnailUri)) {
            if (thenPublish) {
                publishAfterThumbnail = true;
                statusLabel.setText("Creating smart video thumbnail…");
            }
            return;
        }

        // Pre-increment gives the new job a fresh number. For example, counter 3 gives the job 4,
        // and a later reset moves the counter to 5.
        int generation = ++requestGeneration;
        thumbnailInProgress = true;
        pendingThumbnailUri = videoUri;
        if (!thenPublish) thumbnailHintLabel.setText("Creating smart thumbnail automatically…");
        // Queued on the single background thread with the video URI and its generation number.
        backgroundExecutor.execute(new ThumbnailTask(this, videoUri, generation, 4));
    }

    // Samples early frames, keeps the best-scored one and saves it as a JPEG in the cache.
    public final FileResult extractAutoThumbnail(Uri videoUri) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap best = null;
        try {
            retriever.setDataSource(this, videoUri);
            // `extractMetadata` can return null. `String.valueOf` turns that into "null", which
            // fails to parse and leaves duration at 0.
            long duration = 0L;
            try {
                duration = Long.parseLong(String.valueOf(
                        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)));
            } catch (Exception ignored) {
            }
            // Missing or unparsable rotation stays 0, which `rotateBitmap` treats as no rotation.
            int rotation = 0;
            try {
                rotation = Integer.parseInt(String.valueOf(
                        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)));
            } catch (Exception ignored) {
            }

            // Sample times are clamped to `latest`. Duration 0 gives max 250, latest = max(120,
            // min(2600, 170)) = 170, and the set becomes {120, 170}. A 1000 ms video gives latest
            // 920 and the set {120, 320, 550, 800, 920}. A 10 s video gives latest 2600, so all
            // nine times are kept.
            long maxTime = Math.max(250L, duration);
            long latest = Math.max(120L, Math.min(2600L, maxTime - 80L));
            long[] samples = new long[]{120L, 320L, 550L, 800L, 1100L, 1450L, 1850L, 2300L, latest};
            // The linked set removes the duplicates created by clamping while keeping the times in
            // ascending order.
            Set uniqueSet = new LinkedHashSet();
            for (long sample : samples) uniqueSet.add(Math.max(0L, Math.min(sample, latest)));

            // Starting at the lowest double lets any real score win. A frame scored
            // -`Double.MAX_VALUE` (width or height of 1 or less) is never kept.
            double bestScore = -Double.MAX_VALUE;
            for (Object objectValue : new ArrayList(uniqueSet)) {
                long sampleMs = ((Long) objectValue).longValue();
                // `getFrameAtTime` takes microseconds, so milliseconds are multiplied by 1000.
                long frameUs = sampleMs * 1000L;
                Bitmap frame = null;
                // A failed decode at one time is skipped, and the remaining times are still tried.
                try {
                    frame = retriever.getFrameAtTime(
                            frameUs,
                            android.media.MediaMetadataRetriever.OPTION_CLOSEST);
                } catch (Exception ignored) {
                }
                if (frame == null) continue;
                // `rotateBitmap` returns the same object when no rotation applies. The original is
                // recycled only when a rotated copy replaced it.
                Bitmap rotated = rotateBitmap(frame, rotation);
                if (rotated != frame) frame.recycle();
                double score = scoreFrame(sampleMs, rotated);
                // `best` holds the only kept frame. The previous best or the losing frame is
                // recycled at once, so at most two full frames are alive at a time.
                if (score > bestScore) {
                    if (best != null && !best.isRecycled()) best.recycle();
                    best = rotated;
                    bestScore = score;
                } else {
                    if (!rotated.isRecycled()) rotated.recycle();
                }
            }
            // If every sample failed, falls back to the sync frame nearest time 0. If that also
            // fails it throws, which the outer `finally` still cleans up after.
            if (best == null) {
                Bitmap fallback = retriever.getFrameAtTime(0L,
                        android.media.MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                if (fallback == null) {
                    throw new IllegalStateException("This video could not provide a thumbnail frame.");
                }
                best = rotateBitmap(fallback, rotation);
                if (best != fallback) fallback.recycle();
            }

            // Caps the longest side at 1280 while keeping aspect ratio. Example: 1920×1080 gives
            // ratio 0.667 and a 1280×720 output. Sides are clamped to at least 1 pixel.
            int width = best.getWidth();
            int height = best.getHeight();
            int max = Math.max(width, height);
            Bitmap output = best;
            if (max > 1280) {
                float ratio = 1280f / (float) max;
                output = Bitmap.createScaledBitmap(best,
                        Math.max(1, Math.round(width * ratio)),
                        Math.max(1, Math.round(height * ratio)),
                        true);
            }
            // Once a scaled copy exists, the full-size frame is no longer needed.
            if (output != best && !best.isRecycled()) best.recycle();

            File dir = new File(getCacheDir(), "education_video_thumbnails");
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IllegalStateException("Could not prepare thumbnail cache.");
            }
            // The millisecond timestamp keeps successive thumbnails from overwriting each other.
            File outputFile = new File(dir, "edu_auto_" + System.currentTimeMillis() + ".jpg");
            // Try-with-resources closes the stream. The inner `finally` recycles only a scaled
            // copy, while `best` is recycled by the outer `finally`, so each bitmap is recycled
            // once.
            try (FileOutputStream outputStream = new FileOutputStream(outputFile)) {
                if (!output.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)) {
                    throw new IllegalStateException("Could not save automatic thumbnail.");
                }
                outputStream.flush();
            } finally {
                if (output != best && !output.isRecycled()) output.recycle();
            }
            // Rejects an empty file or one over 10 MiB (10,485,760 bytes), deleting it before
            // throwing.
            if (outputFile.length() <= 0L || outputFile.length() > (10L * 1024L * 1024L)) {
                outputFile.delete();
                throw new IllegalStateException("Automatic thumbnail was invalid.");
            }
            return new FileResult(outputFile);
        } finally {
            try { retriever.release(); } catch (Exception ignored) {}
            if (best != null && !best.isRecycled()) best.recycle();
        }
    }

    // Heuristic frame score: favours contrast, edges and colour; penalises dark, blown-out and late frames.
    public static double scoreFrame(long sampleMs, Bitmap frame) {
        // Degenerate frames get the lowest possible score, so `extractAutoThumbnail` never selects
        // them.
        if (frame == null || frame.getWidth() <= 1 || frame.getHeight() <= 1) {
            return -Double.MAX_VALUE;
        }
        // Scoring runs on a 96-pixel-wide copy whose height follows the aspect ratio, clamped to
        // 48–160. A 1280×720 frame gives height 54. A 720×1280 frame gives 171, clamped to 160.
        int width = 96;
        int height = Math.min(160,
                Math.max(48, Math.round(width * (float) frame.getHeight() / (float) Math.max(1, frame.getWidth()))));
        Bitmap small = Bitmap.createScaledBitmap(frame, width, height, true);
        int pixelCount = width * height;
        int[] rgb = new int[pixelCount];
        small.getPixels(rgb, 0, width, 0, 0, width, height);
        small.recycle();

        int[] grayscale = new int[pixelCount];
        double sum = 0.0;
        double sumSq = 0.0;
        double colorfulness = 0.0;
        int dark = 0;
        int bright = 0;
        for (int i = 0; i < pixelCount; i++) {
            int color = rgb[i];
            int red = Color.red(color);
            int green = Color.green(color);
            int blue = Color.blue(color);
            // The integer luma weights add to 256, so `>> 8` divides by 256 and keeps gray in
            // 0–255.
            int gray = (red * 54 + green * 183 + blue * 19) >> 8;
            grayscale[i] = gray;
            sum += gray;
            sumSq += gray * gray;
            // A per-pixel spread between the strongest and weakest channel. Gray pixels add 0.
            colorfulness += Math.max(red, Math.max(green, blue)) - Math.min(red, Math.min(green, blue));
            // Counts near-black pixels (below 24) and near-white pixels (above 242) for the
            // penalties below.
            if (gray < 24) dark++;
            if (gray > 242) bright++;
        }
        double mean = sum / pixelCount;
        // Variance as E[x²] − mean². The clamp guards against a tiny negative result from
        // floating-point error before the square root.
        double variance = Math.max(0.0, (sumSq / pixelCount) - (mean * mean));
        double contrast = Math.sqrt(variance);
        double colorAverage = colorfulness / pixelCount;

        double edge = 0.0;
        int edgeSamples = 0;
        // Average absolute step to the left and upper neighbours, skipping the first row and
        // column. A 96×54 image gives 95 × 53 × 2 = 10,070 samples.
        for (int y = 1; y < height; y++) {
            for (int x = 1; x < width; x++) {
                int index = (y * width) + x;
                edge += Math.abs(grayscale[index] - grayscale[index - 1]);
                edge += Math.abs(grayscale[index] - grayscale[index - width]);
                edgeSamples += 2;
            }
        }
        edge = edgeSamples == 0 ? 0.0 : edge / edgeSamples;

        // Costs 2 points per second of sample time, capped at 18. At 1100 ms this is 2.2, and at
        // the last sample time of 2600 ms it is 5.2.
        double lateBias = Math.min(18.0, (sampleMs / 1000.0) * 2.0);
        // An all-black frame scores 0 + 0 + 0 − 72.6 (mean 0, 132 away) − 260 (all dark) − 0,
        // which is −332.6 before the late bias. A well-exposed, detailed frame scores positive.
        return (contrast * 1.7)
                + (edge * 2.35)
                + (colorAverage * 0.55)
                - (Math.abs(mean - 132.0) * 0.55)
                - ((dark / (double) pixelCount) * 260.0)
                - ((bright / (double) pixelCount) * 130.0)
                - lateBias;
    }

    /**
     * Only 90, 180 and 270 are applied. Any other value returns the same object, and callers
     * compare by reference to decide what to recycle. The filter flag smooths the rotated pixels.
     */
    public static Bitmap rotateBitmap(Bitmap source, int degrees) {
        if (degrees != 90 && degrees != 180 && degrees != 270) return source;
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Check order matters: session, file, the video thumbnail step, then title, ownership and
     * price. For video without a custom thumbnail, it returns after starting thumbnail generation,
     * before title, ownership or price are checked.
     */
    public final void publishContent() {
        String token = prefs.getString("walletSessionToken");
        if (TextUtils.isEmpty(token) || FirebaseAuth.getInstance().f == null) {
            Toast.makeText(this, "Sign in again before publishing.", Toast.LENGTH_LONG).show();
            return;
        }
        if (selectedFileUri == null) {
            Toast.makeText(this, "Select the educational content file first.", Toast.LENGTH_LONG).show();
            return;
        }
        // Marks publishing as pending, shows the busy state and hands over to `generateThumbnail`
        // in publish mode.
        if ("VIDEO".equals(selectedFormatCode()) && customThumbnailUri == null) {
            publishAfterThumbnail = true;
            setBusy("Creating smart video thumbnail…", true);
            generateThumbnail(selectedFileUri, true);
            return;
        }

        String title = TextUtils2.trimmedText(titleInput);
        String description = TextUtils2.trimmedText(descriptionInput);
        if (title.isEmpty()) { titleInput.setError("Title required"); return; }
        if (!ownershipCheckBox.isChecked()) {
            Toast.makeText(this, "Confirm that you own this content or have permission to distribute it.",
                    Toast.LENGTH_LONG).show();
            return;
        }
        // For paid content, any unparsable text (empty, a sign, or overflow beyond `long`) becomes
        // 0 and is rejected below. "1500" parses to 1500. Free content is sent with amount 0.
        boolean free = freeCheckBox.isChecked();
        long price = 0L;
        if (!free) {
            try { price = Long.parseLong(priceInput.getText().toString().trim()); }
            catch (Exception ignored) { price = 0L; }
        }
        if (!free && price <= 0L) {
            priceInput.setError("Enter a positive price or select FREE");
            return;
        }

        // Only non-empty, trimmed values are included. A JSON error stops the loop but keeps
        // whatever was already added.
        JSONObject attributes = new JSONObject();
        try {
            for (Object entryObject : extraFieldInputs.entrySet()) {
                Map.Entry entry = (Map.Entry) entryObject;
                String value = ((EditText) entry.getValue()).getText().toString().trim();
                if (!value.isEmpty()) attributes.put((String) entry.getKey(), value);
            }
        } catch (Exception ignored) {
        }

        // Takes the first non-empty key in this order. Law has no "subject", so its "areaOfLaw" is
        // used. Mathematics falls to "topic". Accounting's "qualification" is not listed, so its
        // "topic" is used. Languages has both "level" and "audience", and "level" wins below.
        String subject = firstNonEmpty(attributes, "subject", "topic", "field", "area", "course",
                "specialty", "areaOfLaw", "branch", "technologyArea", "languageFramework", "certificationName");
        String level = firstNonEmpty(attributes, "level", "studyLevel", "teachingLevel", "audience");
        String year = firstNonEmpty(attributes, "year");
        // The category label is sent both as the category and as the resource type.
        String category = String.valueOf(categorySpinner.getSelectedItem());
        String language = String.valueOf(languageSpinner.getSelectedItem());
        setBusy(free ?
                "Preparing free educational resource…" :
                "Preparing protected Educational Center checkout…", true);

        // File and format values are copied into locals before the request is built.
        String capturedFileName = selectedFileName;
        String capturedMime = selectedFileMimeType;
        long capturedSize = selectedFileSize;
        String capturedFormat = selectedFormatCode();
        ResponseDispatcher callback = new ResponseDispatcher(6, this, token);
        // When `authPayload` yields null, this returns without sending anything and leaves the
        // busy state unchanged.
        JSONObject payload = CloudRequests.authPayload(token, callback);
        if (payload == null) return;
        try {
            payload.put("title", title);
            payload.put("description", description);
            // The category fields are sent with fixed access settings: lifetime access, with every
            // limit and count set to 0.
            payload.put("fixedAmount", price);
            payload.put("slug", "");
            payload.put("fileName", capturedFileName);
            payload.put("contentType", capturedMime);
            payload.put("fileSize", capturedSize);
            payload.put("accessPolicy", "LIFETIME");
            payload.put("accessDays", 0);
            payload.put("maxAccessUses", 0);
            payload.put("maxDevices", 0);
            payload.put("maximumPayments", 0);
            payload.put("expiryDays", 0);
            payload.put("previewSeconds", 0);
            payload.put("educationContent", true);
            payload.put("educationCategory", category);
            payload.put("educationResourceType", category);
            payload.put("educationSubject", subject);
            payload.put("educationLevel", level);
            payload.put("educationYear", year);
            payload.put("educationLanguage", language);
            payload.put("educationFormat", capturedFormat);
            payload.put("educationAttributes", attributes);
            payload.put("educationFree", free);
            payload.put("educationPolicyAccepted", true);
        } catch (Exception error) {
            // A payload build failure is reported through the same callback that handles server
            // errors.
            callback.onError("Could not prepare Educational Center content.");
            return;
        }
        CloudRequests.call("educationPrepareContentCheckout", payload, callback);
    }

    /**
     * Returns the trimmed value of the first key that has one, or "" when none do. `optString`
     * also renders non-string values as text.
     */
    public static String firstNonEmpty(JSONObject object, String... keys) {
        for (String key : keys) {
            String value = object.optString(key, "").trim();
            if (!value.isEmpty()) return value;
        }
        return "";
    }

    /**
     * Second step after the prepare call. It sends the page id back to the
     * "educationFinalizeContentCheckout" function and shows a verifying message.
     */
    public final void finalizeCheckout(String token, String pageId) {
        statusLabel.setText("Verifying and activating Educational Center content…");
        ResponseHandler2 callback = new ResponseHandler2(this, 14);
        JSONObject payload = CloudRequests.authPayload(token, callback);
        if (payload == null) return;
        try {
            payload.put("pageId", pageId);
        } catch (Exception error) {
            callback.onError("Invalid educational checkout");
            return;
        }
        CloudRequests.call("educationFinalizeContentCheckout", payload, callback);
    }

    /**
     * Fires a cancel request for the draft page without waiting for its outcome. The busy state
     * ends with `message` in every case, even when no payload could be built.
     */
    public final void cancelCheckoutDraft(String token, String pageId, String message) {
        JsonApiCallback callback = new JsonApiCallback(1);
        JSONObject payload = CloudRequests.authPayload(token, callback);
        if (payload != null) {
            try {
                payload.put("pageId", pageId);
            } catch (Exception ignored) {
                setBusy(message, false);
                return;
            }
            CloudRequests.call("educationCancelContentCheckoutDraft", payload, callback);
        }
        setBusy(message, false);
    }

    /**
     * Disables the file, thumbnail and publish buttons and both spinners while busy, so category
     * and format cannot change mid-request. Text inputs, checkboxes and the language spinner stay
     * enabled. The status is red when idle and the message doesn't start with "✓", for example
     * "Select a video first.", and green otherwise.
     */
    public final void setBusy(String message, boolean busy) {
        selectFileButton.setEnabled(!busy);
        thumbnailButton.setEnabled(!busy);
        publishButton.setEnabled(!busy);
        categorySpinner.setEnabled(!busy);
        formatSpinner.setEnabled(!busy);
        progressBar.setVisibility(busy ? View.VISIBLE : View.GONE);
        statusLabel.setText(message == null ? "" : message);
        statusLabel.setTextColor(!busy && message != null && !message.startsWith("✓") ?
                0xffb42318 : 0xFF0F766E);
    }

    /**
     * Falls back to the name "educational-content", size 0 and an empty MIME type when the
     * provider returns no row, lacks a column, holds null or throws. Note that the constructor
     * takes size first, then name, then type.
     */
    public final FileInfo readFileInfo(Uri uri) {
        String mimeType = getContentResolver().getType(uri);
        String name = "educational-content";
        long size = 0L;
        try (Cursor cursor = getContentResolver().query(uri, new String[]{
                OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                if (nameIndex >= 0 && !cursor.isNull(nameIndex)) name = cursor.getString(nameIndex);
                if (sizeIndex >= 0 && !cursor.isNull(sizeIndex)) size = cursor.getLong(sizeIndex);
            }
        } catch (Exception ignored) {
        }
        if (name == null) name = "educational-content";
        if (mimeType == null) mimeType = "";
        return new FileInfo(size, name, mimeType);
    }

    /**
     * A reported type wins unless it is empty or "application/octet-stream". Otherwise the file
     * extension decides. Example: "Notes.PDF" reported as octet-stream gives "application/pdf". An
     * unknown extension returns the lowercased reported value. Both arguments must be non-null.
     */
    public static String resolveMimeType(String fileName, String reported) {
        String mime = reported.toLowerCase(Locale.US);
        String lower = fileName.toLowerCase(Locale.US);
        if (!mime.isEmpty() && !mime.equals("application/octet-stream")) return mime;
        if (lower.endsWith(".pdf")) return "application/pdf";
        if (lower.endsWith(".epub")) return "application/epub+zip";
        if (lower.endsWith(".zip")) return "application/zip";
        if (lower.endsWith(".doc")) return "application/msword";
        if (lower.endsWith(".docx")) return "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
        if (lower.endsWith(".pptx")) return "application/vnd.openxmlformats-officedocument.presentationml.presentation";
        if (lower.endsWith(".xlsx")) return "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
        if (lower.endsWith(".csv")) return "text/csv";
        if (lower.endsWith(".txt")) return "text/plain";
        return mime;
    }

    /**
     * The field is cleared whether or not a file existed.
     */
    public final void deleteTempThumbnail() {
        if (tempThumbnailFile != null && tempThumbnailFile.exists()) tempThumbnailFile.delete();
        tempThumbnailFile = null;
    }

    /**
     * "PDF" and any unrecognised code both give "PDF". `resetSelection` uppercases the result for
     * the file button.
     */
    public static String formatLabel(String code) {
        if ("EBOOK".equals(code)) return "eBook";
        if ("VIDEO".equals(code)) return "video";
        if ("AUDIO".equals(code)) return "audio";
        if ("BUNDLE".equals(code)) return "ZIP bundle";
        if ("DOCUMENT".equals(code)) return "document";
        if ("PRESENTATION".equals(code)) return "presentation";
        if ("SPREADSHEET".equals(code)) return "spreadsheet";
        if ("IMAGE".equals(code)) return "image";
        if ("OTHER".equals(code)) return "digital content";
        return "PDF";
    }

    /**
     * Uses 1024-based units. For example, 1536 gives "1.5 KB", 5,242,880 gives "5.0 MB", and
     * gigabytes use two decimals.
     */
    public static String formatFileSize(long size) {
        if (size < 1024L) return LabelFormatter.concat(" B", size);
        double kb = size / 1024.0d;
        if (kb < 1024.0d) return String.format(Locale.US, "%.1f KB", kb);
        double mb = kb / 1024.0d;
        if (mb < 1024.0d) return String.format(Locale.US, "%.1f MB", mb);
        return String.format(Locale.US, "%.2f GB", mb / 1024.0d);
    }

    /**
     * Numeric fields use plain `TYPE_CLASS_NUMBER`, so no sign or decimal point can be typed. Text
     * fields capitalise the start of sentences.
     */
    public final EditText createInputField(String hint, boolean numericOnly) {
        EditText input = new EditText(this);
        input.setHint(hint);
        input.setTextSize(15f);
        input.setTextColor(0xFF16181D);
        input.setHintTextColor(0xff98A2B3);
        input.setInputType(numericOnly ? InputType.TYPE_CLASS_NUMBER :
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        input.setPadding(dp(12), dp(10), dp(12), dp(10));
        return input;
    }

    public final TextView createSectionHeader(String text) {
        TextView label = createLabel(14, 0xff344054, text, true);
        label.setPadding(0, dp(16), 0, dp(4));
        return label;
    }

    /**
     * `setTextSize(float)` interprets the size in sp, so labels follow the user's font scale.
     */
    public final TextView createLabel(int size, int color, String text, boolean bold) {
        TextView label = new TextView(this);
        label.setText(text);
        label.setTextSize(size);
        label.setTextColor(color);
        if (bold) label.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        return label;
    }

    public final Button createStyledButton(int color, String text) {
        Button button = new Button(this);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        DrawableUtils.styleButton(button, Typeface.DEFAULT, Typeface.BOLD, color);
        return button;
    }

    /**
     * Converts dp to pixels with the display density, rounded. At density 2.75, dp(18) = 49.5,
     * which rounds to 50.
     */
    public final int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
