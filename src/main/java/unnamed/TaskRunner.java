/*
 * Runs one of 29 numbered jobs, or a default job, chosen by taskId against a target cast to the
 * type that job expects. The jobs include stream, socket and channel teardown, a reference-queue
 * drain, popup auto-scroll frames, bottom-sheet peek updates, view animations and screen refresh
 * loops. Several jobs repost this same runnable with a delay, so one instance drives its loop
 * until a flag or lifecycle check stops it. A target of the wrong type fails with a
 * ClassCastException.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.net.Socket;

import org.json.JSONObject;

import tellalin.malipo.activities.CreatorChannelActivity;
import tellalin.malipo.activities.HalotelActivity;
import tellalin.malipo.activities.LiveBroadcastActivity;
import tellalin.malipo.activities.LiveVideosActivity;
import tellalin.malipo.activities.MainActivity;

public final class TaskRunner implements Runnable {

   /**
    * Each case casts this field, so the target and taskId must be built to match.
    */
   public final Object target;
   public final int taskId;


   public TaskRunner(Object target, int taskId) {
      this.taskId = taskId;
      this.target = target;
   }

   @Override
   public final void run() {
      switch(this.taskId) {
      case 0: {
         HttpStream subscriber = (HttpStream)this.target;
         // Only a stream that is still open is closed, using the Initial error code and idle
         // status.
         if(subscriber.isOpen()) {
            subscriber.close(StreamErrorCode.Initial, StreamStatus.IDLE_STATUS);
         }
         break;
      }
      case 1: {
         ActionCallbackAdapter adapter = (ActionCallbackAdapter)this.target;

         // Drains the reference queue until interrupted; an interrupt is restored and draining stops.
         while(true) {
            try {
               // ReferenceQueue.remove blocks until a reference is enqueued, so this job holds its
               // thread for as long as it drains.
               adapter.onReferenceQueued((ReferenceHolder)((ReferenceQueue)adapter.queue).remove());
            } catch (InterruptedException e) {
               Thread.currentThread().interrupt();
               return;
            }
         }
      }
      case 2: {
         SocketWriter writer = (SocketWriter)this.target;
         ErrorHandler errorHandler = writer.errorHandler;
         // The three steps run in order: flush buffered bytes, close the sink, close the socket.
         // Each step has its own try block, so an IOException goes to the error handler and the
         // later steps still run.
         try {
            DataSink sink = writer.sink;
            if(sink != null) {
               SinkBuffer buffer = writer.buffer;
               long size = buffer.size;
               if(size > 0L) {
                  sink.write(size, buffer);
               }
            }
         } catch (IOException e) {
            errorHandler.onException(e);
         }

         try {
            DataSink sink = writer.sink;
            if(sink != null) {
               sink.close();
            }
         } catch (IOException e) {
            errorHandler.onException(e);
         }

         try {
            Socket socket = writer.socket;
            if(socket != null) {
               socket.close();
            }
         } catch (IOException e) {
            errorHandler.onException(e);
         }
         break;
      }
      case 3: {
         AutoScroller scroller = (AutoScroller)this.target;
         DropdownPopup popup = scroller.view;
         FlingAnimator fling = scroller.fling;
         if(scroller.running) {
            // The first frame seeds the start and last-frame times with the current animation
            // time, so the first delta is computed from a near-zero elapsed time.
            if(scroller.firstFrame) {
               scroller.firstFrame = false;
               long now = AnimationUtils.currentAnimationTimeMillis();
               fling.startTime = now;
               fling.endTime = -1L;
               fling.lastFrameTime = now;
               fling.progress = 0.5F;
            }

            // Scrolling stops once a set end time plus its duration has passed. Because && binds
            // before ||, canContinue returning false also stops it at any time.
            if(fling.endTime > 0L && AnimationUtils.currentAnimationTimeMillis() > fling.endTime + fling.durationMs || !scroller.canContinue()) {
               scroller.running = false;
            } else {
               if(scroller.cancelPending) {
                  scroller.cancelPending = false;
                  long uptime = SystemClock.uptimeMillis();
                  // Action 3 is MotionEvent.ACTION_CANCEL. The popup gets one cancel event per
                  // pending flag, and the event is recycled right after.
                  MotionEvent cancelEvent = MotionEvent.obtain(uptime, uptime, 3, 0.0F, 0.0F, 0);
                  popup.onTouchEvent(cancelEvent);
                  cancelEvent.recycle();
               }

               if(fling.lastFrameTime != 0L) {
                  long now = AnimationUtils.currentAnimationTimeMillis();
                  float value = fling.interpolate(now);
                  long elapsed = now - fling.lastFrameTime;
                  fling.lastFrameTime = now;
                  // The factor 4v − 4v² is 0 at v = 0 and v = 1 and peaks at 1 when v = 0.5. For
                  // example, 16 ms elapsed with v 0.5 and speedScale 2 scrolls (int)(16·1·2) = 32
                  // pixels.
                  int delta = (int)(elapsed * (value * 4.0F + -4.0F * value * value) * fling.speedScale);
                  scroller.listView.scrollListBy(delta);
                  popup.postOnAnimation(this);
               } else {
                  // A zero last-frame time means no start was recorded. In that case nothing
                  // scrolls and the runnable is not reposted, which ends the loop.
                  ErrorLogger.error("Cannot compute scroll delta before calling start()");
               }
            }
         }
         break;
      }
      case 4: {
         AdtsConstants tracker = (AdtsConstants)this.target;
         tracker.pending = false;
         BottomSheetBehavior behavior = (BottomSheetBehavior)tracker.sheet;
         ViewDragHelper dragHelper = behavior.M;
         // While the drag helper is settling, applyPeek takes the peek height. Otherwise
         // behavior.I gets it only when behavior.L equals 2, and in any other case nothing is
         // applied.
         if(dragHelper != null && dragHelper.isSettling()) {
            tracker.applyPeek(tracker.peekHeight);
         } else if(behavior.L == 2) {
            behavior.I(tracker.peekHeight);
         }
         break;
      }
      case 5: {
         CreatorChannelActivity activity = (CreatorChannelActivity)this.target;
         // A finishing activity ends the loop by not reposting. A live activity reposts every 20
         // seconds even when refreshing is false, and only the load is skipped.
         if(!activity.isFinishing()) {
            if(activity.refreshing) {
               activity.loadContent(false);
            }

            activity.handler.postDelayed(this, 20000L);
         }
         break;
      }
      case 6: {
         TextView textView = (TextView)this.target;
         float textWidth = textView.getPaint().measureText("EXAMPLE PAYMENTS ( E-Pay )");
         // Both x types are RELATIVE_TO_SELF, so the text slides from one own width right to one
         // own width left, while y stays at absolute 0.
         Animation animation = new TranslateAnimation(1, 1.0F, 1, -1.0F, 0, 0.0F, 0, 0.0F);
         // The duration scales with text width over view width. For example, text 600 px wide in a
         // 300 px view gives 600/300·30000 = 60000 ms. The view needs a nonzero laid-out width.
         animation.setDuration((long)(textWidth / textView.getWidth() * 30000.0F));
         animation.setRepeatMode(1);
         // Repeat mode 1 is RESTART and count −1 is INFINITE, so the scroll loops for as long as
         // the view runs it.
         animation.setRepeatCount(-1);
         textView.startAnimation(animation);
         // The duration was measured from the label set here.
         textView.setText("EXAMPLE PAYMENTS ( E-Pay )");
         break;
      }
      case 7:
         ((DeferredSubscriber)this.target).delegate.q();
         return;
      case 8:
         ((ScheduledTask)((TaskHolder)this.target).task).execute();
         return;
      case 9: {
         DialogHost host = (DialogHost)this.target;
         host.onDismissListener.onDismiss(host.dialog);
         break;
      }
      case 10: {
         DropdownPopup popup = (DropdownPopup)this.target;
         popup.pendingAnchor = null;
         popup.drawableStateChanged();
         break;
      }
      case 11: {
         Player player = (Player)this.target;
         player.tick();
         // The job reposts every 2 seconds with no stop check, so ticking continues until the
         // callback is removed from the handler.
         player.handler.postDelayed(this, 2000L);
         break;
      }
      case 12: {
         LoadingIndicator indicator = (LoadingIndicator)this.target;
         if(indicator.running) {
            // Frames cycle 0 to 7, so frame 7 becomes (7+1)%8 = 0. The next step is posted 85 ms
            // later only while running is true, so clearing running stops the loop at its next
            // run.
            indicator.frame = (indicator.frame + 1) % 8;
            indicator.invalidate();
            indicator.postDelayed(this, 85L);
         }
         break;
      }
      case 13: {
         LoadingIndicator indicator = (LoadingIndicator)this.target;
         if(indicator.running) {
            // This is the same 85 ms, eight-frame loop as job 12.
            indicator.frame = (indicator.frame + 1) % 8;
            indicator.invalidate();
            indicator.postDelayed(this, 85L);
         }
         break;
      }
      case 14: {
         ScrollbarDecoration decoration = (ScrollbarDecoration)this.target;
         ValueAnimator animator = decoration.showHideAnimator;
         int state = decoration.animationState;
         // Only states 1 and 2 start a hide. State 1 cancels the running animator first, state 2
         // reuses it as it is, and any other state returns with nothing changed.
         if(state != 1) {
            if(state != 2) {
               return;
            }
         } else {
            animator.cancel();
         }

         // State 3 is set before the animator starts, so running this job again during the fade
         // returns early. The fade goes from the current animated value to 0 over 500 ms.
         decoration.animationState = 3;
         Object animatedValue = animator.getAnimatedValue();
         animator.setFloatValues(new float[]{((Float)animatedValue).floatValue(), 0.0F});
         animator.setDuration(500L);
         animator.start();
         break;
      }
      case 15: {
         FiamPresenter presenter = (FiamPresenter)this.target;
         FiamController controller = presenter.controller;
         FiamHost host = controller.host;
         BasePresenter layout = presenter.layout;
         Activity activity = presenter.activity;
         BasePresenter activeLayout = host.activeLayout;
         boolean alreadyShown;
         // A layout counts as shown only when one is recorded on the host and its view is
         // currently shown; a recorded but hidden layout lets a new one take its place.
         if(activeLayout == null) {
            alreadyShown = false;
         } else {
            alreadyShown = activeLayout.getView().isShown();
         }

         if(alreadyShown) {
            FiamLogger.warn("Fiam already active. Cannot show new Fiam.");
         } else if(!activity.isFinishing() && !activity.isDestroyed()) {
            DisplayConfig config = layout.getConfig();
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(config.width.intValue(), config.height.intValue(), 1003, config.format.intValue(), -3);
            Rect insets = FiamHost.insetsOf(activity);
            // 48 is the Gravity.TOP bit. A top-gravity layout is pushed down by the top inset; for
            // example, a 24 px inset gives params.y = 24.
            if((config.gravity.intValue() & 48) == 48) {
               params.y = insets.top;
            }

            params.dimAmount = 0.3F;
            params.gravity = config.gravity.intValue();
            params.windowAnimations = 0;
            WindowManager windowManager = (WindowManager)activity.getSystemService("window");
            windowManager.addView(layout.getView(), params);
            Rect currentInsets = FiamHost.insetsOf(activity);
            FiamLogger.logValues("Inset (top, bottom)", currentInsets.top, currentInsets.bottom);
            FiamLogger.logValues("Inset (left, right)", currentInsets.left, currentInsets.right);
            if(layout instanceof FiamLayout) {
               ValueDecoder dismissCallback = new ValueDecoder(layout, 11);
               DragTouchListener touchListener;
               // A width of −1 (MATCH_PARENT) gets a plain drag listener. A fixed width gets a
               // ResizeTouchListener that also receives the params, window manager and layout.
               if(config.width.intValue() == -1) {
                  touchListener = new DragTouchListener(((FiamLayout)layout).view, dismissCallback);
               } else {
                  touchListener = new ResizeTouchListener(((FiamLayout)layout).view, dismissCallback, params, windowManager, layout);
               }

               ((FiamLayout)layout).view.setOnTouchListener(touchListener);
            }

            // The host records this layout, so the check above refuses another layout while this
            // one's view stays shown.
            host.activeLayout = layout;
         } else {
            FiamLogger.warn("Activity is finishing or does not have valid window token. Cannot show FIAM.");
         }

         if(layout.getConfig().dismissible) {
            Application application = controller.application;
            View view = layout.getView();
            view.setAlpha(0.0F);
            view.measure(-2, -2);
            Point start = new Point(0, view.getMeasuredHeight() * -1);
            view.animate().translationX(start.x).translationY(start.y).setDuration(1L).setListener(new DismissListener(0, view, application));
         }
         break;
      }
      case 16: {
         FragmentHost page = (FragmentHost)this.target;
         if(page.rootView != null) {
            page.requireView();
         }
         break;
      }
      case 17:
         ((LoadingPresenter)this.target).setLoading(true);
         break;
      case 18: {
         LoadingIndicator indicator = (LoadingIndicator)this.target;
         if(indicator.running) {
            indicator.frame = (indicator.frame + 1) % 8;
            indicator.invalidate();
            indicator.postDelayed(this, 85L);
         }
         break;
      }
      case 19: {
         HalotelActivity activity = (HalotelActivity)this.target;
         activity.loadVouchers();
         activity.totalCostInput.setText("Total cost: 00.0 TZS");
         break;
      }
      case 20:
         ((PurchaseTask)this.target).activity.purchaseButton.setEnabled(true);
         break;
      case 21: {
         InternalSubchannel subchannel = (InternalSubchannel)((SubchannelHolder)this.target).subchannel;
         TransportListener listener = subchannel.listener;
         // The listener is read first, then both fields are cleared before onClosed. This means
         // the subchannel no longer refers to them while the listener handles the closed status.
         subchannel.transport = null;
         subchannel.listener = null;
         listener.onClosed(StreamStatus.CLOSED_STATUS.withDescription("InternalSubchannel closed transport due to address change"));
         break;
      }
      case 22: {
         LiveBroadcastActivity activity = (LiveBroadcastActivity)this.target;
         // The loop continues only while notifyServerOnEnd is set and the activity is alive;
         // otherwise it is not reposted.
         if(activity.notifyServerOnEnd && !activity.isFinishing() && !activity.isDestroyed()) {
            String sessionToken = activity.getSessionToken();
            String pageId = activity.pageId;
            PresenceCallback callback = new PresenceCallback(5);
            JSONObject request = ApiClient.buildSessionRequest(sessionToken, callback);
            // A null request or a failing put skips only the heartbeat call; the 15-second repost
            // below still happens.
            heartbeat: {
               if(request != null) {
                  try {
                     request.put("pageId", pageId);
                  } catch (Exception e) {
                     break heartbeat;
                  }

                  ApiClient.invokeFunctionWithRetry("liveBroadcastHeartbeat", request, callback, 8000, 12000);
               }
            }

            activity.handler.postDelayed(this, 15000L);
         }
         break;
      }
      case 23: {
         androidx.lifecycle.b holder = (androidx.lifecycle.b)this.target;
         Object pending;
         // f is read and replaced with k while holding holder.a's lock. j is then called on the
         // taken value after the lock is released.
         synchronized (holder.a) {
            pending = holder.f;
            holder.f = androidx.lifecycle.b.k;
         }

         holder.j(pending);
         break;
      }
      case 24: {
         LiveVideosActivity activity = (LiveVideosActivity)this.target;
         EditText searchInput = activity.searchInput;
         String query;
         // A missing search field gives an empty query, so the reload still runs. It repeats every
         // 12 seconds with no stop check.
         if(searchInput == null) {
            query = "";
         } else {
            query = MathUtil.getText(searchInput);
         }

         activity.loadLiveVideos(query, false);
         activity.mainHandler.postDelayed(this, 12000L);
         break;
      }
      case 25:
         ((Refresher)this.target).refresh();
         break;
      case 26: {
         MainActivity activity = (MainActivity)this.target;
         // Balance and notification count refresh every 60 seconds only while refreshScheduled is
         // set and the activity is alive; clearing the flag ends the loop.
         if(activity.refreshScheduled && !activity.isFinishing() && !activity.isDestroyed()) {
            activity.refreshBalance(false);
            activity.refreshNotificationCount();
            activity.mainHandler.postDelayed(this, 60000L);
         }
         break;
      }
      case 27:
         ((ManagedChannelCore)((ConnectivityManagerRef)this.target).owner).refreshTransports();
         break;
      case 28: {
         ManagedChannelCore channel = ((ChannelHelper)this.target).channel;
         // The idle timer is cancelled in every case, while the subchannel manager is shut down
         // only when managerActive is set.
         channel.idleTimer.cancel();
         if(channel.managerActive) {
            channel.subchannelManager.shutdown();
         }
         break;
      }
      default: {
         // Any id outside 0 to 28 lands here. The shutdown status is delivered through the
         // subchannel's callback executor rather than on this thread.
         InternalSubchannel subchannel = ((TransportHolder)this.target).subchannel;
         StreamStatus status = ManagedChannelCore.SHUTDOWN_STATUS;
         subchannel.callbackExecutor.execute(new SubchannelRunnable(subchannel, status, 0));
      }
      }

   }
}
