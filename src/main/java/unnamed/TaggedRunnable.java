/*
 * Runs one of thirty deferred tasks, chosen by the kind code. The constructor stores kind, target
 * and payload, and run casts target and payload back to whatever its branch needs. The tasks
 * include logging stream headers and closes, setting an active experiment, and loading a banner
 * ad. Others complete futures and task sources, release a guard or permit after an action, update
 * audio routing, cancel work, return a barcode scan result, open community and creator content,
 * and restore a stored App Check token. Kind 13 posts a new kind-14 instance to a handler, so work
 * can chain across threads.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioRouting;
import android.net.Uri;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.widget.TextView;

import androidx.work.impl.WorkDatabase;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.util.concurrent.ListenableFuture;
import com.journeyapps.barcodescanner.CaptureActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.BitSet;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;

import org.json.JSONObject;

import tellalin.malipo.activities.CommunitiesActivity;
import tellalin.malipo.activities.CommunityDetailActivity;
import tellalin.malipo.activities.CreatorChannelActivity;
import tellalin.malipo.activities.RadioComingSoonActivity;
import tellalin.malipo.activities.UniversalAccessActivity;
import tellalin.malipo.activities.UniversalVideoPlayerActivity;

public final class TaggedRunnable implements Runnable {
   /**
    * kind fixes the branch for the life of the instance. target and payload must match the types
    * that branch casts to, or run throws ClassCastException.
    */
   public final Object payload;
   public final Object target;
   public final int kind;

   /**
    * Builds a kind-5 instance; marker is not stored. When run, it calls
    * future.setFromFuture(source).
    */
   public TaggedRunnable(SettableFutureBase future, int marker, ListenableFuture source) {
      this.kind = 5;
      this.target = future;
      this.payload = source;
   }

   public TaggedRunnable(int kind, Object target, Object payload) {
      this.kind = kind;
      this.target = target;
      this.payload = payload;
   }

   @Override
   public final void run() {
      int currentKind = this.kind;
      // Locals shared across branches. imagePath stays null unless the scan branch saves an image,
      // tokenTypeCode starts at 2 for the token branch, and segmentIndex numbers byte-segment
      // extras from 0.
      String imagePath = null;
      int tokenTypeCode = 2;
      int segmentIndex = 0;
      switch (currentKind) {
         case 0: {
            BooleanFlag flag = (BooleanFlag) this.target;
            Metadata2 headers = (Metadata2) this.payload;
            HttpStream stream = (HttpStream) flag.stream;
            HashMap<String, String> received = new HashMap<>();
            Set<String> names;
            // Header names are gathered into a set first. With no headers, the empty set leaves
            // received empty and nothing is logged.
            if (headers.size == 0) {
               names = Collections.EMPTY_SET;
            } else {
               HashSet<String> collected = new HashSet<>(headers.size);
               for (int index = 0; index < headers.size; index++) {
                  // Each key is decoded with String(byte[], int hibyte) using hibyte 0, which maps
                  // each byte to the char of the same value; for example, byte 0x61 becomes 'a'.
                  collected.add(new String(headers.keyAt(index), 0));
               }
               names = Collections.unmodifiableSet(collected);
            }
            for (String name : names) {
               // Only names whose lowercase form is in HeaderFilter.ALLOWED are looked up and
               // logged. Lowercasing with Locale.ENGLISH keeps the match independent of the device
               // locale.
               if (HeaderFilter.ALLOWED.contains(name.toLowerCase(Locale.ENGLISH))) {
                  HeaderMarshaller marshaller = Metadata2.EMPTY;
                  BitSet validBits = HeaderBits.EMPTY_BITS;
                  received.put(name, (String) headers.get(new HeaderEntry(name, marshaller)));
               }
            }
            if (!received.isEmpty()) {
               // The log line names the stream class and its identity hash in hex, so lines from
               // different streams can be told apart.
               Logger2.log(1, stream.getClass().getSimpleName(), "(%x) Stream received headers: %s",
                     System.identityHashCode(stream), received);
            }
            return;
         }
         case 1: {
            BooleanFlag flag = (BooleanFlag) this.target;
            StreamStatus status = (StreamStatus) this.payload;
            boolean ok = status.isOk();
            HttpStream stream = (HttpStream) flag.stream;
            // An OK status and a failing one are logged at different levels, and only the failing
            // one includes the status.
            if (ok) {
               Logger2.log(1, stream.getClass().getSimpleName(), "(%x) Stream closed.", System.identityHashCode(stream));
            } else {
               Logger2.log(2, stream.getClass().getSimpleName(), "(%x) Stream closed with status: %s.",
                     System.identityHashCode(stream), status);
            }
            // The stream is closed with StreamErrorCode.Error and the status only after the
            // started check, whichever way the status was logged.
            DatabaseUtils.checkState(stream.isStarted(), "Can't handle server close on non-started stream!");
            stream.close(StreamErrorCode.Error, status);
            return;
         }
         case 2: {
            ExperimentManager manager = (ExperimentManager) this.target;
            ExperimentPayload experiment = (ExperimentPayload) this.payload;
            try {
               Preconditions3.logInfo("Updating active experiment: ".concat(experiment.toString()));
               // The experiment is built from the payload's id, variant, name, start time (millis
               // wrapped in a Date), trigger event and trigger timeout. An AbtException is only
               // logged, so run still completes normally.
               manager.analytics.setActive(new ExperimentInfo(experiment.getId(), experiment.getVariantId(),
                     experiment.getName(), new Date(experiment.getTimestampMillis()), experiment.getTriggerEvent(),
                     experiment.getTriggerTimeoutMillis()));
            } catch (AbtException e) {
               Log.e("FIAM.Headless",
                     "Unable to set experiment as active with ABT, missing analytics?\n" + e.getMessage());
            }
            return;
         }
         case 3: {
            AdHostActivity activity = (AdHostActivity) this.target;
            AdView adView = (AdView) this.payload;
            // Nothing happens once the activity is finishing or destroyed.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
               int width = adView.getWidth();
               // The ad width in dp is the view width divided by the display density. A view not
               // yet laid out (width 0 or less) uses the screen width instead, and the result
               // never drops below 320. For example, a 1080 px screen at density 2.75 gives 392
               // dp, and a 600 px view at density 3 gives 200, raised to 320.
               int widthDp = Math.max(320,
                     (int) ((width <= 0 ? activity.getResources().getDisplayMetrics().widthPixels : width)
                     / activity.getResources().getDisplayMetrics().density));
               try {
                  adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                  adView.setAdSize(AdSizes.forWidth(activity, widthDp));
                  AdLoadRequestBuilder builder = new AdLoadRequestBuilder(2);
                  adView.b(new AdLoadRequest(builder));
               } catch (IllegalStateException e) {
                  // unit id or size already set: load with the existing configuration
                  AdLoadRequestBuilder builder = new AdLoadRequestBuilder(2);
                  adView.b(new AdLoadRequest(builder));
               }
            }
            return;
         }
         case 4: {
            boolean[] done = (boolean[]) this.target;
            Runnable action = (Runnable) this.payload;
            // The shared one-element array is a run-once flag. The flag is set before the action
            // runs, so an action that throws, or that re-enters this branch, still counts as
            // already run.
            if (!done[0]) {
               done[0] = true;
               action.run();
            }
            return;
         }
         case 5:
            ((SettableFutureBase) this.target).setFromFuture((ListenableFuture) this.payload);
            return;
         case 6:
            ((SettableFutureBase) this.target).complete((PendingCompletion) this.payload);
            return;
         case 7: {
            CompletionGuard guard = (CompletionGuard) this.target;
            Runnable action = (Runnable) this.payload;
            try {
               // guard.release is in finally, so the guard is released whether the action returns
               // or throws. An exception still propagates out of run.
               action.run();
            } finally {
               guard.release();
            }
            return;
         }
         case 8: {
            TaskCompletionSource completion = (TaskCompletionSource) this.target;
            Callable task = (Callable) this.payload;
            try {
               // The callable's value becomes the task result. Any Exception instead fails the
               // task and is logged, so run does not throw it; an Error is not caught.
               completion.setResult(task.call());
            } catch (Exception e) {
               completion.setException(e);
               Logger4.logError(e);
            }
            return;
         }
         case 9: {
            LockedTask lockedTask = (LockedTask) this.target;
            MultiTaskRunnable task = (MultiTaskRunnable) this.payload;
            ((TaskQueue) lockedTask.queue).lock();
            SerialExecutor executor = (SerialExecutor) lockedTask.executor;
            synchronized (executor.monitor) {
               executor.scheduleNext();
               task.run();
            }
            return;
         }
         case 10: {
            Context context = (Context) this.target;
            ConfigCallback callback = (ConfigCallback) this.payload;
            // The audio manager is stored in a static field before onReady is called, so the
            // callback can already read it.
            AudioState.manager = (AudioManager) context.getSystemService("audio");
            callback.onReady();
            return;
         }
         case 11: {
            ChannelHandler handler = (ChannelHandler) this.target;
            // acquire and release the session monitor before dispatching
            synchronized ((PlaybackSession) this.payload) {}
            ServiceHolder holder = (ServiceHolder) handler.holder;
            String tag = AudioUtils.TAG;
            AnalyticsDispatcher dispatcher = holder.service.analytics;
            // The event is timed against the period tracker's current reading period before it is
            // sent.
            dispatcher.sendEvent(dispatcher.createEventTime((MediaPeriodKey) dispatcher.periodTracker.readingPeriod),
                  1013, new AnalyticsEvent(18));
            return;
         }
         case 12: {
            ChannelHandler handler = (ChannelHandler) this.target;
            ResultEnvelope envelope = (ResultEnvelope) this.payload;
            ServiceHolder holder = (ServiceHolder) handler.holder;
            String tag = AudioUtils.TAG;
            // The envelope is passed to ChannelHandler.dispatch together with the service's
            // pending result.
            ChannelHandler.dispatch(holder.service.pendingResult, envelope);
            return;
         }
         case 13: {
            AudioRouteHandler routeHandler = (AudioRouteHandler) this.target;
            AudioDeviceInfo routedDevice = ((AudioRouting) this.payload).getRoutedDevice();
            // getRoutedDevice can return null when nothing is routed, so only an actual device is
            // posted. It goes to the main handler as a kind-14 instance, which moves the update
            // onto that handler's thread.
            if (routedDevice != null) {
               ((Handler) routeHandler.mainHandler).post(new TaggedRunnable(14, routeHandler, routedDevice));
            }
            return;
         }
         case 14: {
            AudioRouteHandler routeHandler = (AudioRouteHandler) this.target;
            AudioDeviceInfo device = (AudioDeviceInfo) this.payload;
            // Nothing changes unless a listener is set and a capabilities receiver exists. A
            // device equal to the one already recorded is ignored, so capabilities are only
            // re-resolved when the route actually changes.
            if ((RouteListener) routeHandler.listener != null) {
               CapabilitiesReceiver receiver =
                     ((AudioOutput) ((SinkReference) routeHandler.sinkRef).sink).capabilitiesReceiver;
               if (receiver != null && !device.equals((AudioDeviceInfo) receiver.routedDevice)) {
                  receiver.routedDevice = device;
                  Context context = (Context) receiver.context;
                  AudioAttributesWrapper attributes = (AudioAttributesWrapper) receiver.attributes;
                  List devices = receiver.connectedDevices();
                  CapabilitiesSet defaults = AudioCapabilitiesResolver.DEFAULT_SET;
                  // registerReceiver with a null receiver registers nothing and returns the
                  // current sticky HDMI audio plug intent, if any. This gives the resolver the
                  // latest HDMI state along with the attributes, device and connected devices.
                  receiver.onCapabilitiesChanged(AudioCapabilitiesResolver.resolve(context,
                        context.registerReceiver(null, new IntentFilter("android.media.action.HDMI_AUDIO_PLUG")),
                        attributes, device, devices));
               }
            }
            return;
         }
         case 15: {
            Runnable action = (Runnable) this.target;
            PermitHolder permits = (PermitHolder) this.payload;
            try {
               action.run();
            } finally {
               ((SemaphorePermitHolder) permits).semaphore.release();
            }
            return;
         }
         case 16: {
            CallbackState state = (CallbackState) this.target;
            // The mapper's result replaces state.value before the event is built, so the event
            // carries the new value. The event is posted only while the handler's looper thread is
            // alive; otherwise the value is still updated but no event is sent.
            Object updated = state.value = ((ValueMapper) this.payload).apply(state.value);
            ValueEvent event = new ValueEvent(state, updated, 1);
            LooperHandler looperHandler = (LooperHandler) state.looperHandler;
            if (looperHandler.handler.getLooper().getThread().isAlive()) {
               looperHandler.post(event);
            }
            return;
         }
         case 17:
            BalancePrivacy.applyMask((TextView) this.target, (BalanceState) this.payload, false);
            return;
         case 18: {
            ResultCallback8 callback = (ResultCallback8) this.target;
            Exception error = (Exception) this.payload;
            callback.sink.deliver(ErrorResults.create(error, -9223372036854775807L));
            return;
         }
         case 19: {
            WorkDatabase database = (WorkDatabase) this.target;
            WorkTarget workTarget = (WorkTarget) this.payload;
            WorkSpecStore store = database.w();
            // Runs the work-spec query on the store's database and cancels each returned id
            // through CloseUtil.cancel. An empty list cancels nothing.
            for (String id : (List<String>) QueryRunner.run(store.database, true, false, new WorkSpecQuery(3))) {
               CloseUtil.cancel(workTarget, id);
            }
            return;
         }
         case 20: {
            WorkTarget workTarget = (WorkTarget) this.target;
            // The UUID is turned into its string form because cancel takes a string id.
            String id = ((UUID) this.payload).toString();
            CloseUtil.cancel(workTarget, id);
            return;
         }
         case 21: {
            ScanResultHandler resultHandler = (ScanResultHandler) this.target;
            ScanOutcome outcome = (ScanOutcome) this.payload;
            DecodedResult result = outcome.result;
            CaptureController controller = (CaptureController) resultHandler.controller;
            CaptureActivity activity = controller.activity;
            // An image file is made only when the controller asks for an image path. Otherwise
            // imagePath stays null and the result carries no path extra.
            if (controller.returnImagePath) {
               SourceFrame frame = outcome.frame;
               RawImage raw = frame.image;
               int rotation = frame.rotation;
               Rect rect = new Rect(0, 0, raw.width, raw.height);
               // The raw frame is wrapped as a YuvImage with default strides and compressed to
               // JPEG at quality 90 over the full frame rectangle.
               YuvImage image = new YuvImage(raw.data, frame.format, raw.width, raw.height, null);
               ByteArrayOutputStream stream = new ByteArrayOutputStream();
               image.compressToJpeg(rect, 90, stream);
               byte[] jpeg = stream.toByteArray();
               BitmapFactory.Options options = new BitmapFactory.Options();
               // A sample size of 2 decodes at half width and half height. For example, a
               // 1920x1080 frame becomes a 960x540 bitmap, a quarter of the pixels.
               options.inSampleSize = 2;
               Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, options);
               // A nonzero rotation makes a rotated copy. For example, 90 degrees turns a 960x540
               // bitmap into 540x960.
               if (rotation != 0) {
                  Matrix matrix = new Matrix();
                  matrix.postRotate(rotation);
                  bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
               }
               try {
                  // The bitmap is written at quality 100 to a new temp file in the activity's
                  // cache directory. On IOException only a warning is logged, and the scan result
                  // is still returned without a path.
                  File file = File.createTempFile("barcodeimage", ".jpg", activity.getCacheDir());
                  FileOutputStream out = new FileOutputStream(file);
                  bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                  out.close();
                  imagePath = file.getAbsolutePath();
               } catch (IOException e) {
                  Log.w("l50", "Unable to create temporary file and store bitmap! " + e);
               }
            }
            Intent intent = new Intent("com.google.zxing.client.android.SCAN");
            intent.addFlags(524288);
            // The decoded text and the format name are always added. The extras below are added
            // only when their data exists.
            intent.putExtra("SCAN_RESULT", result.text);
            intent.putExtra("SCAN_RESULT_FORMAT", result.format.toString());
            byte[] rawBytes = result.rawBytes;
            // Raw bytes are added only when present and non-empty.
            if (rawBytes != null && rawBytes.length > 0) {
               intent.putExtra("SCAN_RESULT_BYTES", rawBytes);
            }
            Map metadata = result.metadata;
            if (metadata != null) {
               ResultMetadataKey extensionKey = ResultMetadataKey.UPC_EAN_EXTENSION;
               if (metadata.containsKey(extensionKey)) {
                  intent.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", metadata.get(extensionKey).toString());
               }
               Number orientation = (Number) metadata.get(ResultMetadataKey.ORIENTATION);
               if (orientation != null) {
                  intent.putExtra("SCAN_RESULT_ORIENTATION", orientation.intValue());
               }
               String errorCorrection = (String) metadata.get(ResultMetadataKey.ERROR_CORRECTION_LEVEL);
               if (errorCorrection != null) {
                  intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", errorCorrection);
               }
               Iterable segments = (Iterable) metadata.get(ResultMetadataKey.BYTE_SEGMENTS);
               if (segments != null) {
                  // Each byte segment gets its own extra, numbered from 0. For example, two
                  // segments give SCAN_RESULT_BYTE_SEGMENTS_0 and SCAN_RESULT_BYTE_SEGMENTS_1.
                  for (byte[] segment : (Iterable<byte[]>) segments) {
                     intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_" + segmentIndex, segment);
                     segmentIndex++;
                  }
               }
            }
            if (imagePath != null) {
               intent.putExtra("SCAN_RESULT_IMAGE_PATH", imagePath);
            }
            // -1 is Activity.RESULT_OK. The result is set before finishing so the calling activity
            // receives the intent.
            activity.setResult(-1, intent);
            controller.finish();
            return;
         }
         case 22: {
            Context context = (CommunitiesActivity) this.target;
            JSONObject community = (JSONObject) this.payload;
            int mode = CommunitiesActivity.DEFAULT_MODE;
            // Opens the community detail screen with the community's id and name. optString
            // returns a default instead of throwing when a key is missing, so a partial JSON
            // object still opens the screen.
            context.startActivity(new Intent(context, CommunityDetailActivity.class)
                  .putExtra("communityId", community.optString("communityId"))
                  .putExtra("communityName", community.optString("name")));
            return;
         }
         case 23: {
            ActivityHolder2 holder = (ActivityHolder2) this.target;
            androidx.activity.a activity = (androidx.activity.a) this.payload;
            int defaultValue = ActivityConfig.DEFAULT_VALUE;
            // Registers, with the holder's dispatcher, a listener built from the activity and the
            // holder.
            holder.dispatcher.register(new ResultListener2(activity, holder));
            return;
         }
         case 24: {
            LazyProvider provider = (LazyProvider) this.target;
            ValueProvider value = (ValueProvider) this.payload;
            // A value is provided only once. The first call, seeing the uninitialized state, takes
            // the pending callback and stores the value under the provider's lock, then calls the
            // callback after leaving the lock. Any later call only logs an error.
            if (provider.state == LazyProvider.UNINITIALIZED) {
               ValueCallback callback;
               synchronized (provider) {
                  callback = provider.pendingCallback;
                  provider.pendingCallback = null;
                  provider.state = value;
               }
               callback.onValue(value);
            } else {
               Logger3.error("provide() can be called only once.");
            }
            return;
         }
         case 25: {
            ValueHolder holder = (ValueHolder) this.target;
            ValueProvider provider = (ValueProvider) this.payload;
            synchronized (holder) {
               // While values is null, providers are queued for later. Once values exists, the
               // provider's value is fetched and added at once. Both paths hold the holder's lock
               // so a provider is never lost between them.
               if (holder.values == null) {
                  holder.pendingProviders.add(provider);
               } else {
                  holder.values.add(provider.get());
               }
            }
            return;
         }
         case 26: {
            Iterable entries = (List) this.target;
            ConstraintSnapshot snapshot = (ConstraintSnapshot) this.payload;
            // Every observer entry is evaluated against the same snapshot value. It gets Blocked
            // with the constraint's reason when the constraint matches, and Satisfied otherwise.
            for (ObserverEntry entry : (Iterable<ObserverEntry>) entries) {
               Object value = snapshot.value;
               Constraint constraint = entry.constraint;
               ConstraintState constraintState =
                     constraint.matches(value) ? new Blocked(constraint.reason()) : Satisfied.INSTANCE;
               StateSink sink = entry.sink;
               sink.send(constraintState);
            }
            return;
         }
         case 27: {
            Context context = (CreatorChannelActivity) this.target;
            JSONObject item = (JSONObject) this.payload;
            int requestCode = CreatorChannelActivity.DEFAULT_REQUEST;
            String publicUrl = item.optString("publicUrl");
            String entitlementId = item.optString("entitlementId");
            String title = item.optString("title");
            String thumbnailUrl = item.optString("thumbnailUrl");
            String pageId = item.optString("pageId");
            boolean liveContent = item.optBoolean("liveContent");
            boolean radioContent = item.optBoolean("radioContent");
            boolean videoContent = item.optBoolean("videoContent");
            boolean marketContent = item.optBoolean("marketContent");
            boolean owned = item.optBoolean("owned");
            // Radio content always opens the coming-soon screen, whatever else is set.
            if (radioContent) {
               context.startActivity(new Intent(context, RadioComingSoonActivity.class).putExtra("pageId", pageId));
            } else {
               // An owned item with a non-empty entitlement is checked as market, then video, then
               // live, and the first match wins. For example, an owned item flagged both video and
               // live opens the video player.
               if (owned && !entitlementId.isEmpty()) {
                  if (marketContent) {
                     Intent intent = new Intent(context, UniversalAccessActivity.class)
                           .putExtra("entitlementId", entitlementId).putExtra("publicUrl", publicUrl);
                     context.startActivity(intent.putExtra("autoAction", "OPEN"));
                     return;
                  }
                  if (videoContent) {
                     Intent intent = new Intent(context, UniversalVideoPlayerActivity.class)
                           .putExtra("entitlementId", entitlementId).putExtra("title", title)
                           .putExtra("thumbnailUrl", thumbnailUrl);
                     context.startActivity(intent);
                     return;
                  }
                  if (liveContent) {
                     Intent intent = new Intent(context, UniversalAccessActivity.class)
                           .putExtra("entitlementId", entitlementId).putExtra("publicUrl", publicUrl);
                     context.startActivity(intent.putExtra("autoAction", "WATCH"));
                     return;
                  }
               }
               // Everything not handled above, including owned items that match none of the three
               // types, falls back to a VIEW intent on publicUrl. When publicUrl is empty, nothing
               // is opened.
               if (!publicUrl.isEmpty()) {
                  context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(publicUrl)));
               }
            }
            return;
         }
         case 28: {
            PriorityThreadConfig config = (PriorityThreadConfig) this.target;
            Runnable action = (Runnable) this.payload;
            // The thread priority and, when present, the StrictMode thread policy are applied to
            // the current thread before the action runs. Neither is restored afterwards.
            android.os.Process.setThreadPriority(config.priority);
            StrictMode.ThreadPolicy policy = config.threadPolicy;
            if (policy != null) {
               StrictMode.setThreadPolicy(policy);
            }
            action.run();
            return;
         }
         default: {
            AppCheckTokenManager manager = (AppCheckTokenManager) this.target;
            TaskCompletionSource completion = (TaskCompletionSource) this.payload;
            AppCheckConfig config = manager.config;
            String tag = AppCheckConfig.LOG.tag;
            LazyToken preferences = config.token;
            // Both the token type and the token are read from SharedPreferences. Parsing happens
            // only when both are present; otherwise token ends up null.
            String tokenType = ((SharedPreferences) preferences.get())
                  .getString("com.google.firebase.appcheck.TOKEN_TYPE", null);
            String storedToken = ((SharedPreferences) preferences.get())
                  .getString("com.google.firebase.appcheck.APP_CHECK_TOKEN", null);
            AppCheckToken token;
            parsed: {
               unparsed: {
                  if (tokenType != null && storedToken != null) {
                     try {
                        if (tokenType != null) {
                           // DEFAULT_APP_CHECK_TOKEN sets the code to 1 and
                           // UNKNOWN_APP_CHECK_TOKEN keeps the initial 2. Any other name goes to
                           // ErrorThrower.illegalArgument.
                           if (tokenType.equals("DEFAULT_APP_CHECK_TOKEN")) {
                              tokenTypeCode = 1;
                           } else if (!tokenType.equals("UNKNOWN_APP_CHECK_TOKEN")) {
                              ErrorThrower.illegalArgument(
                                    "No enum constant com.google.firebase.appcheck.internal.StorageHelper.TokenType."
                                    .concat(tokenType));
                              tokenTypeCode = 0;
                           }
                        } else {
                           Logger3.warn("Name is null");
                           tokenTypeCode = 0;
                        }
                        // The code is mapped to an index through CommonUtils.ordinal. Index 0
                        // parses the token as a default token and index 1 as an unknown one, and
                        // either way skips to the caching step.
                        int index = CommonUtils.ordinal(tokenTypeCode);
                        if (index == 0) {
                           token = AppCheckToken.parseDefault(storedToken);
                           break parsed;
                        }
                        if (index == 1) {
                           token = AppCheckToken.parseUnknown(storedToken);
                           break parsed;
                        }
                     } catch (IllegalArgumentException e) {
                        // On IllegalArgumentException the type is logged and both stored keys are
                        // removed, so the same unreadable entry is not parsed again on later runs.
                        // Control then leaves with a null token.
                        Log.e(tag,
                              CommonUtils.builderOf("Failed to parse TokenType of stored token  with type [", tokenType,
                              "] with exception: ").append(e.getMessage()).toString(), null);
                        ((SharedPreferences) preferences.get()).edit()
                              .remove("com.google.firebase.appcheck.APP_CHECK_TOKEN")
                              .remove("com.google.firebase.appcheck.TOKEN_TYPE").apply();
                        break unparsed;
                     }
                     // Reached only when the index matched neither parser, which also leaves the
                     // token null.
                     Log.e(tag, "Reached unreachable section in #retrieveAppCheckToken()", null);
                  }
               }
               token = null;
            }
            // A null token leaves any previously cached token in place.
            if (token != null) {
               manager.cachedToken = token;
            }
            // The completion source succeeds with null whether or not a stored token was restored.
            completion.setResult(null);
            return;
         }
      }
   }
}
