/*
 * Runs a one-to-one chat screen whose whole layout is built in code from the conversation and peer
 * extras of the launching intent. On create it shows any cached messages for the signed-in user
 * and conversation from shared preferences, then asks the server for fresh messages, showing the
 * progress bar only when nothing came from the cache. A file picked through onActivityResult is
 * staged in the pending fields and the attachment bar, and buildAttachmentPayload later reads that
 * URI into a Base64 payload, scaling images and re-encoding them as JPEG. Resuming schedules the
 * refresh runnable after four seconds and marks the conversation read. Pausing and destroying
 * cancel the posted work, and destroying also stops the executor.
 */
package tellalin.malipo.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tellalin.malipo.R;

import unnamed.ActionDispatcher;
import unnamed.ActivityHolder4;
import unnamed.ApiClient;
import unnamed.AttachmentPayload;
import unnamed.BaseActivity;
import unnamed.ByteArrayUtils;
import unnamed.ChatBootstrap;
import unnamed.ChatClickListener;
import unnamed.DelayedRefresh;
import unnamed.DrawableUtils;
import unnamed.JsonApiCallback;
import unnamed.MessageAdapter;
import unnamed.MessagesResponseCallback;
import unnamed.NameUtil;
import unnamed.ScrollListener;
import unnamed.SessionStore2;

/**
 * The view fields stay null until onCreate has built the layout, and the pending attachment fields
 * are only filled by onActivityResult.
 */
public class PeerChatActivity extends BaseActivity {

 public
  static final int DEFAULT_MODE;

 private
  static final int REFRESH_INTERVAL_MS = 4000;

 /**
  * 15 MiB is 15,728,640 bytes. It is checked against the size the provider reports when a file is
  * picked, and again against the bytes actually read in buildAttachmentPayload.
  */
 private
  static final long MAX_ATTACHMENT_BYTES = 15L *1024L*1024L;

 static {
  DEFAULT_MODE = 0;
 }

 public
  SessionStore2 sessionStore;
 public
  RecyclerView messageList;
 public
  LinearLayoutManager layoutManager;
 public
  MessageAdapter messageAdapter;
 public
  ImageView peerAvatarView;
 public
  TextView peerNameView;
 public
  TextView peerSubtitleView;
 public
  TextView selectionCountView;
 public
  ImageButton deleteButton;
 public
  EditText messageInput;
 public
  ProgressBar progressBar;
 public
  LinearLayout attachmentBar;
 public
  TextView attachmentNameView;
 public
  TextView attachmentSizeView;
 public
  ImageButton sendButton;
 public
  ImageButton attachButton;
 public
  ImageButton attachmentClearButton;
 /**
  * These start as empty strings rather than null, so the isEmpty checks elsewhere need no null
  * guard.
  */
 public
  String conversationId = "", peerUserId = "", peerAccountNumber = "", peerImageUrl = "";
 public
  Uri pendingUri;
 public
  String pendingFileName = "", pendingMimeType = "";
 public
  boolean isSending, isRefreshing, loadedFromCache;
 /**
  * pendingFileSize stays 0 when the provider reports no size, and the attachment bar then shows
  * "Unknown size".
  */
 public
  long pendingFileSize, lastSyncTime;
 /**
  * This is a single worker thread, and onDestroy stops it with shutdownNow.
  */
 public
  final ExecutorService backgroundExecutor= Executors.newSingleThreadExecutor();
 /**
  * This handler is bound to the main looper, so the refresh runnable posted here runs on the UI
  * thread.
  */
 public
  final Handler mainHandler=new Handler(Looper.getMainLooper());
 public
  final ActivityHolder4 refreshRunnable= new ActivityHolder4(this, 4);

 @Override
  public final void onCreate(Bundle savedInstanceState) {super.onCreate(savedInstanceState);
 // The session store must exist before getSessionUserId or getSessionToken is called further down
 // in onCreate.
 sessionStore =new SessionStore2(getApplicationContext(), 0);

 // Missing extras become empty strings and present ones are trimmed, so later emptiness checks
 // treat whitespace-only values as absent.
 conversationId =trimOrEmpty(getIntent().getStringExtra("conversationId"));
 peerUserId =trimOrEmpty(getIntent().getStringExtra("peerUserId"));
 peerAccountNumber =trimOrEmpty(getIntent().getStringExtra("peerTiti4tatiNumber"));
 peerImageUrl =trimOrEmpty(getIntent().getStringExtra("peerImage"));
String peerName=NameUtil.orDefault(getIntent().getStringExtra("peerName"), "Zentro User");

getWindow().setStatusBarColor(0xFF0B4F4A) ;
getWindow().getDecorView().setSystemUiVisibility(0) ;
LinearLayout root =new LinearLayout(this);
root.setOrientation(LinearLayout.VERTICAL);
    root.setBackgroundColor(0xFFF4F7F6);
    
LinearLayout header=new LinearLayout(this);
header.setGravity(android.view.Gravity.CENTER_VERTICAL);
    header.setPadding(dp(8), dp(8), dp(10), dp(8));
    header.setBackgroundColor(0xFF0B4F4A);
    header.setElevation(dp(5));
    
ImageButton back=new ImageButton(this);
back.setImageResource(R.drawable.ic_back);
    back.setBackgroundColor(android.graphics.Color.TRANSPARENT);
back.setColorFilter(android.graphics.Color.WHITE);
    back.setOnClickListener(new ChatClickListener(this, 0));
header.addView(back, new LinearLayout.LayoutParams(dp(48), dp(48)));
    peerAvatarView=new ImageView(this);
peerAvatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    peerAvatarView.setBackground(createRoundedBorder(0xFFCCFBF1, dp(28), 0xFF0F766E)) ;
// Glide loads the remote avatar cropped to a circle and shows the placeholder until it arrives.
// Without a URL the static icon is used.
if (!peerImageUrl .isEmpty()) {
Glide.with(this).load(peerImageUrl).circleCrop().placeholder(R.drawable.ic_person_white).into(peerAvatarView) ;
} 
else {
peerAvatarView.setImageResource(R.drawable.ic_person_white);
}
    header.addView(peerAvatarView, new LinearLayout.LayoutParams(dp(46), dp(46)));
        
LinearLayout textColumn=new LinearLayout(this);
textColumn.setOrientation(LinearLayout.VERTICAL);
    textColumn.setPadding(dp(10), 0, 0, 0);
    peerNameView=createTextView(17, 0xFFFFFFFF, NameUtil.orDefault(peerName, "Zentro User"), true);
    peerSubtitleView=createTextView(11, 0xFFB7F7E7, "Private Zentro chat", true);
    textColumn.addView(peerNameView);
    textColumn.addView(peerSubtitleView);
    // Width 0 with weight 1 lets the name column take all the leftover width, which pushes the
    // count, delete and more buttons to the right edge.
    header.addView(textColumn, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

    selectionCountView=createTextView(13, 0xFFFFFFFF, "", true);
    selectionCountView.setGravity(android.view.Gravity.CENTER);
    // The selection count and the delete button both start hidden.
    selectionCountView.setVisibility(View.GONE);
    header.addView(selectionCountView, new LinearLayout.LayoutParams(dp(42), dp(44)));
    
deleteButton=new ImageButton(this);
deleteButton.setImageResource(R.drawable.ic_notification_delete);
deleteButton.setBackgroundColor(android.graphics.Color.TRANSPARENT);
deleteButton.setColorFilter(android.graphics.Color.WHITE);
    deleteButton.setContentDescription("Delete selected messages");
    deleteButton.setVisibility(View.GONE);
    deleteButton.setOnClickListener(new ChatClickListener(this, 1));
header.addView(deleteButton, new LinearLayout.LayoutParams(dp(44), dp(44)));

    ImageButton more=new ImageButton(this);
more.setImageResource(R.drawable.ic_more_vert);
more.setBackgroundColor(android.graphics.Color.TRANSPARENT);
more.setColorFilter(android.graphics.Color.WHITE);
header.addView(more, new LinearLayout.LayoutParams(dp(44), dp(44)));
root.addView(header) ;
progressBar=new ProgressBar(this);
progressBar.setVisibility(View.GONE);
// The bar is 3 dp tall and hidden until loadMessages is called with showProgress set.
root.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(3)));

    messageList =new RecyclerView(this);
layoutManager=new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
    messageList.setLayoutManager(layoutManager);
messageList.setClipToPadding(false);
    messageList.setPadding(dp(8), dp(10), dp(8), dp(10));
messageList.setBackgroundColor(0xFFF4F7F6);
    messageAdapter=new MessageAdapter(this);
    messageAdapter.host=new ActionDispatcher(this, 15);
messageList.setAdapter(messageAdapter);
messageList.addOnScrollListener(new ScrollListener(this, 5)) ;
// Height 0 with weight 1 makes the list fill the space between the header and the bottom bars.
root.addView(messageList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        
attachmentBar =new LinearLayout(this);
attachmentBar.setOrientation(LinearLayout.HORIZONTAL);
    attachmentBar.setGravity(android.view.Gravity.CENTER_VERTICAL);
    attachmentBar.setVisibility(View.GONE);
    attachmentBar.setPadding(dp(12), dp(10), dp(12), dp(10));
    attachmentBar.setBackground(createRoundedBorder(0xFFF8FAFC, dp(16), 0xFFCBD5E1));
        LinearLayout.LayoutParams attachmentParams = new LinearLayout.LayoutParams(
ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    attachmentParams.setMargins(dp(8), 0, dp(8), dp(6));
TextView attachmentIcon=createTextView(22, 0xFF0F766E, "\uD83D\uDCCE", true);
    attachmentBar.addView(attachmentIcon, new LinearLayout.LayoutParams(dp(32), dp(32)));
LinearLayout attachmentTextColumn=new LinearLayout(this);
    attachmentTextColumn.setOrientation(LinearLayout.VERTICAL);
    attachmentTextColumn.setPadding(dp(10), 0, dp(10), 0);
    attachmentNameView=createTextView(13, 0xFF0F172A, "Attachment", true);
    attachmentSizeView=createTextView(11, 0xFF64748B, "", false);
    attachmentTextColumn.addView(attachmentNameView);
    attachmentTextColumn.addView(attachmentSizeView);
attachmentBar.addView(attachmentTextColumn, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    attachmentClearButton=new ImageButton(this);
attachmentClearButton.setImageResource(R.drawable.ic_close);
attachmentClearButton.setBackground(createRoundedBorder(0xFFFEE2E2, dp(18), 0xFFFECACA));
attachmentClearButton.setColorFilter(0xFFB91C1C);
attachmentClearButton.setOnClickListener(new ChatClickListener(this, 2));
attachmentBar.addView(attachmentClearButton, new LinearLayout.LayoutParams(dp(36), dp(36)));
    root.addView(attachmentBar, attachmentParams);

LinearLayout inputBar =new LinearLayout(this);
    inputBar.setGravity(android.view.Gravity.CENTER_VERTICAL);
inputBar.setPadding(dp(8), dp(7), dp(8), dp(8)) ;
inputBar.setBackgroundColor(0xFFFBFCFD);
inputBar.setElevation(dp(7));

    attachButton=new ImageButton(this);
    attachButton.setImageResource(R.drawable.ic_attach_file);
    attachButton.setBackground(createRoundedBorder(0xFFF1F5F9, dp(24), 0xFFCBD5E1));
    attachButton.setColorFilter(0xFF0F766E);
attachButton.setContentDescription("Attach photo, video, PDF or file");
inputBar.addView(attachButton, new LinearLayout.LayoutParams(dp(48), dp(48)));
    attachButton.setOnClickListener(new ChatClickListener(this, 3));

    messageInput =new EditText(this);
messageInput.setHint("Type a message or add a caption");
    messageInput.setSingleLine(false);
    messageInput.setMaxLines(4);
    messageInput.setTextSize(15);
    messageInput.setTextColor(0xFF0F172A);
    messageInput.setHintTextColor(0xFF94A3B8);
messageInput.setBackground(createRoundedBorder(0xFFF8FAFC, dp(22), 0xFFD7DEE8));
messageInput.setPadding(dp(16), 0, dp(16), 0);
inputBar.addView(messageInput, new LinearLayout.LayoutParams(0, dp(48), 1));

    sendButton=new ImageButton(this);
    sendButton.setImageResource(R.drawable.ic_send);
        sendButton.setBackground(createRoundedBorder(0xFF0F766E, dp(24), 0xFF0F766E));
    sendButton.setColorFilter(0xFFFFFFFF);
    sendButton.setContentDescription("Send message");
        LinearLayout.LayoutParams sendParams = new LinearLayout.LayoutParams(dp(48), dp(48));
    sendParams.setMargins(dp(8), 0, 0, 0);
    inputBar.addView(sendButton, sendParams);
    sendButton.setOnClickListener(new ChatClickListener(this, 4));
root.addView(inputBar) ;
setContentView(root);

// The cache is read first so messages can appear at once. The network load shows the progress bar
// only when the cache showed nothing, and it always runs with silent set to true.
loadedFromCache=displayCachedMessages();
loadMessages(!loadedFromCache, true);
    ChatBootstrap.install(this);

} public
  static String trimOrEmpty(String value){return value==null?"":value.trim();}
public
  final int dp(int value){return Math.round(value*getResources().getDisplayMetrics().density);}

public
  static GradientDrawable createRoundedBorder(int fillColor, int radius, int strokeColor) {
GradientDrawable shape=DrawableUtils.filledDrawable(fillColor);
shape.setCornerRadius(radius);
shape.setStroke(1, strokeColor);
return shape;
}

public
  final TextView createTextView(
      int sizeSp, int color, String text, boolean bold) {TextView view=
      new TextView(this);view.setText(text);view.setTextSize(sizeSp);view.setTextColor(
          color);
if(bold) {view.setTypeface(Typeface.DEFAULT, Typeface.BOLD);}return view;}

/**
 * Both session values are trimmed, and a null result becomes "".
 */
public
  final String getSessionUserId(){return trimOrEmpty(sessionStore.getString("userId"));}
public
  final String getSessionToken(){return trimOrEmpty(sessionStore.getString("walletSessionToken"));}

// Updates the header from the "peer" object of a chat response
public
  static void applyPeerDetails(PeerChatActivity activity, JSONObject response) {
// Nothing changes when the response has no data or peer object. A missing userId or image keeps
// the current value, and the avatar is only reloaded when the resulting URL is non-empty.
JSONObject data=response.optJSONObject("data");
JSONObject peer=data==null?null:data.optJSONObject("peer");
if(peer!=null) {
activity.peerUserId=trimOrEmpty(peer.optString("userId", activity.peerUserId));
activity.peerNameView.setText(NameUtil.orDefault(peer.optString("name"), "Zentro User"));
activity.peerSubtitleView.setText("Private Zentro chat");
activity.peerImageUrl=trimOrEmpty(peer.optString("image", activity.peerImageUrl));
if(!activity.peerImageUrl.isEmpty()) {
Glide.with(activity).load(activity.peerImageUrl) .circleCrop()
            .placeholder(R.drawable.ic_person_white)
            .into(activity.peerAvatarView);
}
}
}

/**
 * Returns true only when a non-empty "items" array was found and handed to the adapter. Any
 * missing id, absent cache or parse failure returns false, so onCreate falls back to a load that
 * shows the progress bar.
 */
private
  boolean displayCachedMessages() {
if(TextUtils.isEmpty(conversationId)||TextUtils.isEmpty(getSessionUserId())) {return false;}
String userId=getSessionUserId(), conversation=conversationId;
JSONObject cached;
// The lookup is skipped when either id normalizes to empty, so no key is built from blank parts.
if(TextUtils.isEmpty(ByteArrayUtils.normalize(
       userId))||TextUtils.isEmpty(ByteArrayUtils.normalize(conversation))) {cached=null;} else {
try {
SharedPreferences prefs=getApplicationContext()
                                .getSharedPreferences(
                                    "tellalin_peer_chat_cache_v2", MODE_PRIVATE);
// The key joins the user and conversation keys, so different signed-in users on the same device
// never read each other's cached conversation.
String raw=prefs.getString("messages_" + ByteArrayUtils.toKey(userId)+ "_"+
                                    ByteArrayUtils.toKey(conversation),
                               "");
cached=TextUtils.isEmpty(raw)?null:new JSONObject(raw);
}
catch(Exception ignored){cached=null;}
}
if(cached==null) {return false;}

JSONArray messages=cached.optJSONArray("items");
if(messages==null||messages.length()==0){return false;}

// Unlike applyPeerDetails, a cached peer without a name keeps the name already shown in the header
// instead of using the default label.
JSONObject peer=cached.optJSONObject("peer");if(peer!=null) {
peerUserId=trimOrEmpty(peer.optString("userId", peerUserId));
peerNameView.setText(NameUtil.orDefault(peer.optString("name"), peerNameView.getText().toString()));
peerSubtitleView.setText("Private Zentro chat");
peerImageUrl=trimOrEmpty(peer.optString("image", peerImageUrl));
if(!peerImageUrl.isEmpty()) {
Glide.with(this).load(peerImageUrl) .circleCrop()
            .placeholder(R.drawable.ic_person_white)
            .into(peerAvatarView);
}
}

// The refresh is posted to the list's message queue, so it runs after this method returns rather
// than in the middle of setMessages.
messageAdapter.setMessages(messages);messageList.post(new DelayedRefresh(this, 25));return true;}

public
  final void loadMessages(boolean showProgress, final boolean silent) {
// Without a conversation id no request is made, and the progress bar is hidden again if this call
// was supposed to show it.
if(TextUtils.isEmpty(conversationId)){if(showProgress)progressBar.setVisibility(View.GONE);return;}
if(showProgress)progressBar.setVisibility(View.VISIBLE);
// The silent flag goes into the response callback. The session token and conversation id are the
// request inputs.
ApiClient.fetchChatMessages(
        15,0L,new MessagesResponseCallback(this, silent,0),getSessionToken(),conversationId);
}

 @Override
  public final void onResume() {super.onResume();mainHandler.removeCallbacks(refreshRunnable);mainHandler.postDelayed(refreshRunnable, 
                                                                                                                REFRESH_INTERVAL_MS);
markConversationRead(); }
 @Override
  public final void onPause(){mainHandler.removeCallbacks(refreshRunnable);super.onPause();}

 @Override
  public final void onDestroy(){mainHandler.removeCallbacksAndMessages(null);backgroundExecutor.shutdownNow();super.onDestroy();}

 @Override
  public final void onBackPressed() {
// While messages are selected, back clears the selection and refreshes the adapter instead of
// leaving the screen.
if(messageAdapter!=null&&!messageAdapter.selectedMessageIds.isEmpty()) {
    Set<?> selected=messageAdapter.selectedMessageIds;
    if(selected.isEmpty()){return;}
    selected.clear();
    messageAdapter.notifyDataSetChanged();
    messageAdapter.notifySelectionChanged();
    return;
}
super.onBackPressed();
}

 @Override
  public final void onActivityResult(
      int requestCode, int resultCode, android.content.Intent data) {super.onActivityResult(
      requestCode, resultCode, data);
// Only a successful result for request code 7210 that carries a data URI is handled. Anything else
// leaves the current pending attachment untouched.
if(requestCode!=7210||resultCode!=RESULT_OK||data==null||data.getData() == null){
return;
}
Uri uri=data.getData();

// getType can return null, which becomes "" here and is later replaced by a generic binary type.
String mimeType=trimOrEmpty(getContentResolver().getType(uri));
    String fileName=null;
long size=0L;

// Name and size are read with separate queries. Each failure is swallowed so that one bad column
// does not stop the other, and try-with-resources closes each cursor.
try(Cursor c=getContentResolver().query(
          uri,new String[] {OpenableColumns.DISPLAY_NAME},null,null,null)){

if(c!=null&&c.moveToFirst()){fileName=trimOrEmpty(c.getString(0));}

}catch(Exception ignored){}
// Without a display name from the provider, fall back to the URI's last path segment
if(fileName==null){
String lastSegment=uri.getLastPathSegment();
// A null or blank last segment gives the name "attachment".
fileName=trimOrEmpty(lastSegment).isEmpty()?"attachment":trimOrEmpty(lastSegment);
}

try(Cursor c=getContentResolver().query(
          uri,new String[] {OpenableColumns.SIZE},null,null,null)){

// A missing or null size column leaves size at 0.
if(c!=null&&c.moveToFirst()&&!c.isNull(0)){size=c.getLong(0);
}

}catch(Exception ignored){}
// Only a known size over the limit is rejected here. A file of unknown size (0) passes and is
// checked byte by byte when it is read.
if(size> MAX_ATTACHMENT_BYTES){
Toast.makeText(this,"File is too large. Maximum supported size is 15 MB.",Toast.LENGTH_LONG).show();return;}

// The URI, type, name and size are staged together and stay in place until sending or clearing
// replaces them.
pendingUri=uri;pendingMimeType=mimeType.isEmpty()?"application/octet-stream":mimeType;
    pendingFileName = fileName.isEmpty() ? "attachment" : fileName;pendingFileSize = size;
attachmentNameView.setText(pendingFileName);
    // The type label is chosen in order: image, video, audio, then any type containing "pdf".
    // Sizes of 1 MiB or more show one decimal, so 2,621,440 bytes reads "2.5 MB". Smaller sizes
    // use integer division with a minimum of 1, so 500 bytes gives 1 KB and 5,000 bytes gives 4
    // KB.
    attachmentSizeView.setText(
        (pendingMimeType.toLowerCase(Locale.US).startsWith("image/")
             ? "Photo"
             : pendingMimeType.toLowerCase(Locale.US).startsWith("video/")
                   ? "Video"
                   : pendingMimeType.toLowerCase(Locale.US).startsWith("audio/")
                         ? "Audio"
                         : pendingMimeType.toLowerCase(Locale.US).contains("pdf")
                               ? "PDF"
                               : "File")+
        " • " +
        (pendingFileSize <= 0 ? "Unknown size"
                              : pendingFileSize>=1024L*1024L
                                    ? String.format(Locale.US,"%.1f MB",pendingFileSize/(1024.0*1024.0))
                                    : DrawableUtils.buildString(new StringBuilder(),
                                                                         Math.max(1L,pendingFileSize/1024L), " KB")) +
        " • Ready to send");
// The bar is shown only after every label has been set.
attachmentBar.setVisibility(View.VISIBLE);
}

public
  final void setInputsEnabled(boolean enabled) {
// All four input controls are switched together, so none can be used while the others are
// disabled.
messageInput.setEnabled(enabled);attachButton.setEnabled(enabled);sendButton.setEnabled(enabled);
attachmentClearButton.setEnabled(enabled);
}

public
  final AttachmentPayload buildAttachmentPayload(Uri uri,String name, String type) throws IOException {
if(type!=null&&type.toLowerCase(Locale.US).startsWith("image/")){
try(InputStream input=getContentResolver().openInputStream(uri)){
if(input==null){throw new IllegalStateException("Unable to open the selected image.");}
Bitmap bitmap=BitmapFactory.decodeStream(input);
if(bitmap==null){throw new IllegalStateException("Unable to read the selected image.");}

int max=1600, width=bitmap.getWidth(), height=bitmap.getHeight();
// Only the longer side is capped at 1600 pixels. A 4000×3000 image gives scale 0.4 and becomes
// 1600×1200, while a 1200×800 image keeps scale 1 and is not resized.
float scale=Math.max(width,height)>max ? max/(float)Math.max(width,height) : 1f;
// Math.max(1, …) keeps a very thin image from rounding down to a zero-pixel side.
if(scale<1f){ width=Math.max(1,Math.round(width*scale));height=Math.max(1,Math.round(height*scale));
bitmap=Bitmap.createScaledBitmap(bitmap, width, height,true);
}

ByteArrayOutputStream out=new ByteArrayOutputStream();
// JPEG quality 82 is applied even when no scaling happened, so a PNG or other image format is
// always converted.
bitmap.compress(Bitmap.CompressFormat.JPEG,82,out);
byte[] bytes=out.toByteArray();
// The limit is checked again on the compressed bytes, because decoding ignores the file size that
// was checked at pick time.
if(bytes.length> MAX_ATTACHMENT_BYTES){
throw new IllegalStateException("Compressed image is still too large. Please choose a smaller image.");
}

String safeName = trimOrEmpty(name);
        if (safeName.isEmpty()) {safeName = "photo.jpg";} else {
// The old extension is swapped for .jpg, so "IMG_1.PNG" becomes "IMG_1.jpg". A name whose only dot
// is the first character, such as ".pic", becomes ".pic.jpg".
int dot=safeName.lastIndexOf('.');if(dot>0) { safeName=safeName.substring(0, dot);}safeName += ".jpg";
}
// NO_WRAP keeps the Base64 text on a single line, with no line breaks inserted.
String encoded=Base64.encodeToString(bytes,Base64.NO_WRAP);
return new AttachmentPayload(
    15, safeName, "image/jpeg",encoded);

}
}

// Non-image files are copied in 8 KiB chunks. Images never reach this point, because the image
// branch returns or throws inside its own try.
try(InputStream input=getContentResolver().openInputStream(uri);
     ByteArrayOutputStream output=new ByteArrayOutputStream()) {
if(input==null){throw new IllegalStateException("Unable to open the selected file.");}

byte[] buffer=new byte[8192];long total=0;int read;
while((read=input.read(buffer))!=-1){
// The running total is checked before each chunk is written, so reading stops as soon as the file
// passes the limit, even when the provider reported no size.
total+=read; if(total> MAX_ATTACHMENT_BYTES) {throw new IllegalStateException(
                     "File is too large. Maximum supported size is 15 MB.");}
        output.write(buffer, 0, read);
}
// An empty name or type gets a default. Unlike the image branch, the name is used as given,
// without trimming.
String safeName=TextUtils.isEmpty(name)?"attachment":name;
        String safeType = TextUtils.isEmpty(type) ? "application/octet-stream" : type;
String encoded=Base64.encodeToString(output.toByteArray(),Base64.NO_WRAP);

        return new AttachmentPayload(
            15, safeName, safeType, encoded);
}
}

public
  final void markConversationRead(){
// Without a conversation id, nothing is sent.
if(TextUtils.isEmpty(conversationId)){return;}
String token=getSessionToken();
String conversation=conversationId;

JsonApiCallback callback=new JsonApiCallback(11);

// When the session request builder returns null, the mark-read call is skipped.
JSONObject payload=ApiClient.buildSessionRequest(token,callback);
    if (payload == null) return;
try{
payload.put("conversationId", conversation == null ? "" : conversation);
}catch(JSONException ignored){return;}

ApiClient.invokeFunction("chatMarkRead",payload,callback);
}
}
