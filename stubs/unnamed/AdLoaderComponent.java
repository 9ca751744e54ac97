// Stand-in for a piece of Google Mobile Ads.
package unnamed;

import android.content.Context;
import java.util.concurrent.Executor;

public class AdLoaderComponent {
    public IdentifierProvider identifierProvider;
    public Executor executor;
    public SensorConfig sensorConfig;
    public ProgressReporter progressReporter;
    public TokenAdapter tokenAdapter;
    public AnrReporter anrReporter;
    public WorkerConfiguration workerConfiguration;
    public LazyValue lazyValue;
    public LazyValue lazyValue2;
    public LazyValue lazyValue3;
    public LazyValue lazyValue4;
    public LazyValue lazyValue5;
    public AppVersionInfo appVersionInfo;
    public ContextResolver contextResolver;
    public ConfigSnapshot configSnapshot;
    public Context context;
    public BaseSettings baseSettings;
    public ChatParser chatParser;

    public AdLoaderComponent(IdentifierProvider identifierProvider, Executor executor, SensorConfig sensorConfig, ProgressReporter progressReporter, TokenAdapter tokenAdapter, AnrReporter anrReporter, WorkerConfiguration workerConfiguration, LazyValue lazyValue, LazyValue lazyValue2, LazyValue lazyValue3, LazyValue lazyValue4, LazyValue lazyValue5, AppVersionInfo appVersionInfo, ContextResolver contextResolver, ConfigSnapshot configSnapshot, Context context, BaseSettings baseSettings, ChatParser chatParser) {
        this.identifierProvider = identifierProvider;
        this.executor = executor;
        this.sensorConfig = sensorConfig;
        this.progressReporter = progressReporter;
        this.tokenAdapter = tokenAdapter;
        this.anrReporter = anrReporter;
        this.workerConfiguration = workerConfiguration;
        this.lazyValue = lazyValue;
        this.lazyValue2 = lazyValue2;
        this.lazyValue3 = lazyValue3;
        this.lazyValue4 = lazyValue4;
        this.lazyValue5 = lazyValue5;
        this.appVersionInfo = appVersionInfo;
        this.contextResolver = contextResolver;
        this.configSnapshot = configSnapshot;
        this.context = context;
        this.baseSettings = baseSettings;
        this.chatParser = chatParser;
    }
}
