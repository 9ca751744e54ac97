// Stand-in for a piece of Google Mobile Ads.
package unnamed;

import android.content.Context;
import java.util.concurrent.ScheduledExecutorService;

public class SessionComponent {
    public Context context;
    public SessionExecutor sessionExecutor;
    public ContextResolver contextResolver;
    public ConfigSnapshot configSnapshot;
    public BaseContext baseContext;
    public PerformanceManager performanceManager;
    public ConfigListener configListener;
    public Account2 account2;
    public PerformanceTracker performanceTracker;
    public GroupJoinerAdapter groupJoinerAdapter;
    public ScheduledExecutorService scheduledExecutorService;
    public ConfigHolder2 configHolder2;
    public EventStore eventStore;
    public EventTimer eventTimer;
    public SessionRegistry sessionRegistry;
    public ImpressionTracker impressionTracker;
    public ViewabilityMonitor viewabilityMonitor;
    public AdLoaderConfig adLoaderConfig;
    public NativeRenderer nativeRenderer;
    public BannerController bannerController;
    public SessionComponent(Context context, SessionExecutor sessionExecutor, ContextResolver contextResolver, ConfigSnapshot configSnapshot, BaseContext baseContext, PerformanceManager performanceManager, ConfigListener configListener, Account2 account2, PerformanceTracker performanceTracker, GroupJoinerAdapter groupJoinerAdapter, ScheduledExecutorService scheduledExecutorService, ConfigHolder2 configHolder2, EventStore eventStore, EventTimer eventTimer, SessionRegistry sessionRegistry, ImpressionTracker impressionTracker, ViewabilityMonitor viewabilityMonitor, AdLoaderConfig adLoaderConfig, NativeRenderer nativeRenderer, BannerController bannerController) {
        this.context = context;
        this.sessionExecutor = sessionExecutor;
        this.contextResolver = contextResolver;
        this.configSnapshot = configSnapshot;
        this.baseContext = baseContext;
        this.performanceManager = performanceManager;
        this.configListener = configListener;
        this.account2 = account2;
        this.performanceTracker = performanceTracker;
        this.groupJoinerAdapter = groupJoinerAdapter;
        this.scheduledExecutorService = scheduledExecutorService;
        this.configHolder2 = configHolder2;
        this.eventStore = eventStore;
        this.eventTimer = eventTimer;
        this.sessionRegistry = sessionRegistry;
        this.impressionTracker = impressionTracker;
        this.viewabilityMonitor = viewabilityMonitor;
        this.adLoaderConfig = adLoaderConfig;
        this.nativeRenderer = nativeRenderer;
        this.bannerController = bannerController;
    }
}
