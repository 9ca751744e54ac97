/*
 * Routes Android broadcasts for many unrelated owners through one BroadcastReceiver class. Each
 * constructor fixes a kind and a target, and onReceive switches on kind, casts target to the type
 * that branch expects, and then updates state on it, logs, or hands work to a worker, executor or
 * Handler. The no-argument constructor binds kind 10 to ScreenStateHolder.DEFAULT_INSTANCE, and
 * the pool-and-handler constructor keeps only the handler as target, under kind 7. Any kind
 * outside 0 to 12, including 13 from the AppMeasurementReceiver constructor, takes the default
 * branch, which casts target to AppMeasurementReceiver. A target whose type does not match its
 * kind throws ClassCastException on the first broadcast.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioDeviceInfo;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;

// One receiver type shared by many registrations; kind selects how the broadcast is routed to target.
public final class BroadcastDispatcher extends BroadcastReceiver {
    /**
     * Selects the onReceive branch; any value outside 0 to 12 takes the default branch.
     */
    public final int kind;
    /**
     * The object the selected branch acts on; its runtime type must match the cast in that branch.
     */
    public final Object target;

    public BroadcastDispatcher() {
        this.kind = 10;
        this.target = ScreenStateHolder.DEFAULT_INSTANCE;
    }

    /**
     * The caller must pair kind with a target of the type that kind's branch casts to.
     */
    public BroadcastDispatcher(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    public BroadcastDispatcher(final ObjectPool2 pool, final HandlerWrapper handler) {
        this.kind = 7;
        this.target = handler;
    }

    public BroadcastDispatcher(final AppMeasurementReceiver target) {
        this.kind = 13;
        this.target = target;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        switch (this.kind) {
            default: {
                final AppMeasurementReceiver appMeasurementReceiver = (AppMeasurementReceiver)this.target;
                // A null intent or a null action is logged as an error and dropped, so nothing
                // else is done for it.
                if (intent == null) {
                    final EventLogger logger = appMeasurementReceiver.logger;
                    AppMeasurementReceiver.checkInit(logger);
                    logger.errorLog.log("App receiver called with null intent");
                    break;
                }
                final String action = intent.getAction();
                if (action == null) {
                    final EventLogger logger2 = appMeasurementReceiver.logger;
                    AppMeasurementReceiver.checkInit(logger2);
                    logger2.errorLog.log("App receiver called with null action");
                    break;
                }
                // The hash is compared first and then the exact string, so only the two named
                // actions match. Any other action, including one with a matching hash but
                // different text, ends at the unknown-action error below.
                final int hashCode = action.hashCode();
                if (hashCode != -1928239649) {
                    if (hashCode == 1279883384 && action.equals("com.google.android.gms.measurement.BATCHES_AVAILABLE")) {
                        final EventLogger logger3 = appMeasurementReceiver.logger;
                        AppMeasurementReceiver.checkInit(logger3);
                        logger3.infoLog.log("[sgtm] App Receiver notified batches are available");
                        final WorkerExecutor worker = appMeasurementReceiver.worker;
                        AppMeasurementReceiver.checkInit(worker);
                        // The batches task is given this dispatcher, while the triggers task below
                        // is given the receiver itself.
                        worker.runOnWorker(new EventTask(this, 17));
                        return;
                    }
                }
                else if (action.equals("com.google.android.gms.measurement.TRIGGERS_AVAILABLE")) {
                    // Initialization runs before the flag is read, and while TRIGGERS_ENABLED is
                    // off the triggers action is dropped with no log at all.
                    StateHolderProvider.ensureInitialized();
                    final boolean enabled = appMeasurementReceiver.flagConfig.isEnabled(null, ConfigFlags.TRIGGERS_ENABLED);
                    if (!enabled) {
                        break;
                    }
                    final EventLogger logger4 = appMeasurementReceiver.logger;
                    AppMeasurementReceiver.checkInit(logger4);
                    logger4.infoLog.log("App receiver notified triggers are available");
                    final WorkerExecutor worker2 = appMeasurementReceiver.worker;
                    AppMeasurementReceiver.checkInit(worker2);
                    worker2.runOnWorker(new EventTask(appMeasurementReceiver, 19));
                    return;
                }
                final EventLogger logger5 = appMeasurementReceiver.logger;
                AppMeasurementReceiver.checkInit(logger5);
                logger5.errorLog.log("App receiver called with unknown action");
                break;
            }
            case 12: {
                final DecoderCache decoderCache = (DecoderCache)this.target;
                // USER_PRESENT sets userPresent and SCREEN_OFF clears it; both comparisons accept
                // a null action, and any other action leaves the flag unchanged.
                if (Objects.equals(intent.getAction(), "android.intent.action.USER_PRESENT")) {
                    decoderCache.userPresent = true;
                    break;
                }
                if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
                    decoderCache.userPresent = false;
                    break;
                }
                break;
            }
            case 11: {
                // The sticky broadcast that is replayed when the receiver registers is skipped, so
                // only changes that arrive after registration are dispatched.
                if (this.isInitialStickyBroadcast()) {
                    break;
                }
                final AudioRouteState audioRouteState = (AudioRouteState)this.target;
                // A route is built from this intent plus the stored config, the stored device and
                // a snapshot of the current routes, and the result is passed to dispatch.
                audioRouteState.dispatch(AudioRouteFactory.create(context, intent, (RouteConfig)audioRouteState.config, (AudioDeviceInfo)audioRouteState.device, audioRouteState.snapshotRoutes()));
                break;
            }
            case 10: {
                final ScreenStateHolder screenStateHolder = (ScreenStateHolder)this.target;
                // apply runs before screenOff is updated, so it receives the new value as an
                // argument while the field still holds the old one.
                if (intent.getAction().equals("android.intent.action.SCREEN_OFF")) {
                    screenStateHolder.apply(true, screenStateHolder.lastState);
                    screenStateHolder.screenOff = true;
                    break;
                }
                if (intent.getAction().equals("android.intent.action.SCREEN_ON")) {
                    screenStateHolder.apply(false, screenStateHolder.lastState);
                    screenStateHolder.screenOff = false;
                    break;
                }
                break;
            }
            case 9: {
                final DispatchExecutorHolder dispatchExecutorHolder = (DispatchExecutorHolder)this.target;
                // The work is deferred to the executor; ReceiverTask 8 carries this dispatcher and
                // the context, but not the intent.
                final ReceiverTask command = new ReceiverTask(8, this, context);
                dispatchExecutorHolder.executor.execute(command);
                break;
            }
            case 8: {
                final ReceiverRegistry receiverRegistry = (ReceiverRegistry)this.target;
                // Matching receivers are found by each registered IntentFilter's hasAction and
                // collected into a list before any of them is called. This way, a receiver that
                // changes the registry during its own onReceive does not disturb the map
                // iteration; the lock is reentrant and stays held throughout.
                synchronized (receiverRegistry) {
                    final ArrayList list = new ArrayList<>();
                    for (final Map.Entry entry : (Set<Map.Entry>)((WeakHashMap)receiverRegistry.receivers).entrySet()) {
                        if (((IntentFilter)entry.getValue()).hasAction(intent.getAction())) {
                            list.add((BroadcastReceiver)entry.getKey());
                        }
                    }
                    for (int size = list.size(), i = 0; i < size; ++i) {
                        ((BroadcastReceiver)list.get(i)).onReceive(context, intent);
                    }
                }
                break;
            }
            case 7: {
                // Only AUDIO_BECOMING_NOISY posts anything; every other action is ignored.
                if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
                    final HandlerWrapper handlerWrapper = (HandlerWrapper)this.target;
                    handlerWrapper.post(new NoisyEvent(6));
                    break;
                }
                break;
            }
            case 6: {
                ((IntervalHolder)this.target).handleEvent(3);
                break;
            }
            case 5: {
                ((TaskHolder)this.target).handleBroadcast();
                break;
            }
            case 4: {
                ((ExecutorHolder)this.target).executor.execute(new MultiTaskRunnable(11, this, context));
                break;
            }
            case 3: {
                if (!"android.intent.action.BATTERY_CHANGED".equals(intent.getAction())) {
                    break;
                }
                final HandlerHolder handlerHolder = (HandlerHolder)this.target;
                // A missing plugged extra gives -1 and an unplugged device gives 0, so b is true
                // for both. For example, plugged=2 gives false, and b is then posted to the
                // handler in PowerStateTask 3.
                final boolean b = intent.getIntExtra("plugged", -1) <= 0;
                ((Handler)handlerHolder.handler).post(new PowerStateTask(3, this, b));
                break;
            }
            case 2: {
                final BatteryStateTracker batteryStateTracker = (BatteryStateTracker)this.target;
                // The tracker's own mode picks which family of actions it tracks: 0 is power
                // connection or charging, 1 is battery low or okay, and any other value is storage
                // low or ok. Low, discharging and disconnected actions set FALSE; okay, charging
                // and connected actions set TRUE.
                switch (batteryStateTracker.mode) {
                    default: {
                        if (intent.getAction() == null) {
                            break;
                        }
                        CoroutineOwner.getLogger().log(StorageLogTags.TAG, "Received " + intent.getAction());
                        final String action3 = intent.getAction();
                        if (action3 == null) {
                            break;
                        }
                        final int hashCode3 = action3.hashCode();
                        // Actions outside the pair tracked by this mode are logged but leave the
                        // state unchanged.
                        if (hashCode3 != -1181163412) {
                            if (hashCode3 == -730838620 && action3.equals("android.intent.action.DEVICE_STORAGE_OK")) {
                                batteryStateTracker.setState(Boolean.TRUE);
                            }
                            break;
                        }
                        if (action3.equals("android.intent.action.DEVICE_STORAGE_LOW")) {
                            batteryStateTracker.setState(Boolean.FALSE);
                        }
                        break;
                    }
                    case 1: {
                        if (intent.getAction() == null) {
                            break;
                        }
                        CoroutineOwner.getLogger().log(BatteryLogTags.TAG, "Received " + intent.getAction());
                        final String action4 = intent.getAction();
                        if (action4 == null) {
                            break;
                        }
                        final int hashCode4 = action4.hashCode();
                        if (hashCode4 != -1980154005) {
                            if (hashCode4 == 490310653 && action4.equals("android.intent.action.BATTERY_LOW")) {
                                batteryStateTracker.setState(Boolean.FALSE);
                            }
                            break;
                        }
                        if (action4.equals("android.intent.action.BATTERY_OKAY")) {
                            batteryStateTracker.setState(Boolean.TRUE);
                        }
                        break;
                    }
                    case 0: {
                        final String action5 = intent.getAction();
                        // This null check is required because a switch on a null String throws
                        // NullPointerException.
                        if (action5 == null) {
                            break;
                        }
                        CoroutineOwner.getLogger().log(PowerLogTags.TAG, "Received ".concat(action5));
                        switch (action5) {
                            case "android.intent.action.ACTION_POWER_DISCONNECTED":
                                batteryStateTracker.setState(Boolean.FALSE);
                                break;
                            case "android.os.action.DISCHARGING":
                                batteryStateTracker.setState(Boolean.FALSE);
                                break;
                            case "android.os.action.CHARGING":
                                batteryStateTracker.setState(Boolean.TRUE);
                                break;
                            case "android.intent.action.ACTION_POWER_CONNECTED":
                                batteryStateTracker.setState(Boolean.TRUE);
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                }
                break;
            }
            case 1: {
                // Like kind 11, the replayed sticky broadcast is skipped; here a ContentSize built
                // from a device snapshot is published instead of a route being dispatched.
                if (this.isInitialStickyBroadcast()) {
                    break;
                }
                final AudioRouteState audioRouteState2 = (AudioRouteState)this.target;
                final List list2 = audioRouteState2.snapshotDevices();
                audioRouteState2.publish(ContentSize.create(context, intent, (HdmiConfig)audioRouteState2.config, (AudioDeviceInfo)audioRouteState2.device, list2));
                break;
            }
            case 0: {
                ((ReceiverBase)this.target).refresh();
                break;
            }
        }
    }
}
