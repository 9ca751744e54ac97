/*
 * Lazy provider that builds one of two component graphs, chosen by which constructor ran. The
 * first constructor records caseId 0, and provide then builds an AdLoaderComponent. The second
 * records caseId 1, and provide then calls createSession, which builds a SessionComponent. Both
 * constructors fill the same fields, but in different orders and with different argument types, so
 * a field's name says little about what it holds. Each branch's casts match the parameter types of
 * its own constructor. Each provide call asks every source again and constructs a new component
 * object.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class ServiceFactory implements LazyProvider3 {
    /**
     * 0 comes from the first constructor and 1 from the second; provide treats any value other
     * than 0 as the session path.
     */
    public final int caseId;
    public final ContextProvider contextSource;
    public final Provider3 executorSource;
    public final Provider3 reporterSource;
    public final Provider3 workerConfigSource;
    public final Provider3 resolverSource;
    public final ContextProvider cpuExecutorSource;
    public final ContextProvider ioExecutorSource;
    public final ContextProvider discardedExecutorSource;
    public final Provider3 fallbackSource;
    public final Provider3 appContextSource;
    public final Provider3 settingsSource;
    public final Provider3 sensorConfigSource;
    public final ContextProvider playerVersionSource;
    public final Provider3 progressSource;
    public final Provider3 tokenSource;

    /**
     * Declared as LazyProvider3 because it takes an IdentifierFactory in the first constructor and
     * a LazyValueProvider in the second.
     */
    public final LazyProvider3 identifierSource;

    public final Provider3 parserSource;
    public final ContextProvider baseSettingsSource;
    public final Provider3 versionInfoSource;

    public ServiceFactory(IdentifierFactory identifierFactory, ContextProvider provider2, SensorConfigFactory provider3, LazyProvider3 provider4, TokenAdapterFactory provider5, Provider3 provider6,
                   WorkerConfigFactory provider7, ContextProvider provider8, ContextProvider provider9, ContextProvider provider10,
                   ContextProvider provider11, ContextProvider provider12, VersionInfoFactory provider13,
                   ContextProvider provider14, KeyProvider provider15, ContextFactory provider16, ContextProvider provider17,
                   ContextProvider provider18, ContextProvider provider19) {
        // The first constructor does not map arguments to fields in parameter order: the
        // identifier factory goes to identifierSource, for example, while the eighth argument goes
        // to contextSource.
        this.caseId = 0;
        this.identifierSource = identifierFactory;
        this.executorSource = provider2;
        this.sensorConfigSource = provider3;
        this.progressSource = provider4;
        this.tokenSource = provider5;
        this.reporterSource = provider6;
        this.workerConfigSource = provider7;
        this.contextSource = provider8;
        this.cpuExecutorSource = provider9;
        this.ioExecutorSource = provider10;
        this.discardedExecutorSource = provider11;
        this.playerVersionSource = provider12;
        this.versionInfoSource = provider13;
        this.resolverSource = provider14;
        this.fallbackSource = provider15;
        this.appContextSource = provider16;
        this.baseSettingsSource = provider17;
        this.parserSource = provider18;
        this.settingsSource = provider19;
    }

    public ServiceFactory(ContextProvider provider2, Provider3 provider3, Provider3 provider4, Provider3 provider5, Provider3 provider6,
                   ContextProvider provider7, LazyValueProvider provider8, ContextProvider provider9, ContextProvider provider10,
                   Provider3 provider11, Provider3 provider12, Provider3 provider13, Provider3 provider14,
                   ContextProvider provider15, Provider3 provider16, Provider3 provider17, ContextProvider provider18,
                   Provider3 provider19, Provider3 provider20) {
        // The second constructor largely follows the field declaration order, except that the
        // eighth argument goes to identifierSource and the baseSettings and parser fields swap
        // places.
        this.caseId = 1;
        this.contextSource = provider2;
        this.executorSource = provider3;
        this.reporterSource = provider4;
        this.workerConfigSource = provider5;
        this.resolverSource = provider6;
        this.cpuExecutorSource = provider7;
        this.identifierSource = provider8;
        this.ioExecutorSource = provider9;
        this.discardedExecutorSource = provider10;
        this.fallbackSource = provider11;
        this.appContextSource = provider12;
        this.settingsSource = provider13;
        this.sensorConfigSource = provider14;
        this.playerVersionSource = provider15;
        this.progressSource = provider16;
        this.tokenSource = provider17;
        this.baseSettingsSource = provider18;
        this.parserSource = provider19;
        this.versionInfoSource = provider20;
    }

    /**
     * Builds the session graph for an instance from the second constructor. Plain sources are
     * resolved with provide, sources that expose a typed getter are read through it, and the
     * results are passed to SessionComponent in the order they were fetched.
     */
    public SessionComponent createSession() {
        Context context = (Context) this.contextSource.provide();
        SessionExecutor executorService = (SessionExecutor) this.executorSource.provide();
        ContextResolver wrappedContext = (ContextResolver) this.reporterSource.provide();
        // This field came in as a plain Provider3 but is read through KeyProvider.get, so the
        // second constructor's fifth argument must actually be a KeyProvider.
        ConfigSnapshot targetKey = ((KeyProvider) this.workerConfigSource).get();
        // resolverSource must likewise be a BaseContextFactory at runtime; the BaseContext itself
        // comes from the static BaseContextFactory.baseContext() call, not from the instance.
        BaseContextKey baseContextKey = ((BaseContextFactory) this.resolverSource).baseContextKey;
        BaseContext baseContext = BaseContextFactory.baseContext();
        PerformanceManager performanceManager = (PerformanceManager) this.cpuExecutorSource.provide();
        // The config listener is a shared singleton rather than one of this factory's sources, and
        // it goes through ChatBootstrap.ensureNotNull before use.
        ConfigListener chatBootstrapper = ConfigListeners.INSTANCE;
        ChatBootstrap.ensureNotNull(chatBootstrapper);
        // identifierSource holds the second constructor's LazyValueProvider here, and the
        // getOrThrow result becomes the account argument.
        Account2 callback = ((LazyValueProvider) this.identifierSource).getOrThrow();
        PerformanceTracker performanceTracker = (PerformanceTracker) this.ioExecutorSource.provide();
        GroupJoinerAdapter groupJoinerAdapter = (GroupJoinerAdapter) this.discardedExecutorSource.provide();
        ScheduledExecutorService extractorProvider = (ScheduledExecutorService) this.fallbackSource.provide();
        ConfigHolder2 conversation = (ConfigHolder2) this.appContextSource.provide();
        EventStore s = (EventStore) this.settingsSource.provide();
        EventTimer t = (EventTimer) this.sensorConfigSource.provide();
        SessionRegistry u = (SessionRegistry) this.playerVersionSource.provide();
        ImpressionTracker v = (ImpressionTracker) this.progressSource.provide();
        ViewabilityMonitor w = (ViewabilityMonitor) this.tokenSource.provide();
        AdLoaderConfig x = (AdLoaderConfig) this.baseSettingsSource.provide();
        NativeRenderer y = (NativeRenderer) this.parserSource.provide();
        BannerController z = (BannerController) this.versionInfoSource.provide();
        return new SessionComponent(context, executorService, wrappedContext, targetKey, baseContext, performanceManager, chatBootstrapper, callback, performanceTracker, groupJoinerAdapter, extractorProvider, conversation, s, t, u, v, w, x, y, z);
    }

    @Override
    public final Object provide() {
        switch (this.caseId) {
            case 0: {
                // Typed factories are read with get and plain providers with provide; the casts
                // follow the first constructor's parameter types.
                IdentifierProvider identifierProvider = ((IdentifierFactory) this.identifierSource).get();
                Executor uiExecutor = (Executor) this.executorSource.provide();
                SensorConfig sensorConfigProvider = ((SensorConfigFactory) this.sensorConfigSource).get();
                ProgressReporter progressReporter = (ProgressReporter) ((LazyProvider3) this.progressSource).provide();
                TokenAdapter tokenAdapter = ((TokenAdapterFactory) this.tokenSource).get();
                AnrReporter anrReporter = (AnrReporter) this.reporterSource.provide();
                // The worker configuration is read directly from the factory's module field
                // instead of through a getter, then passed to ensureNotNull.
                WorkerConfiguration workerConfig = (WorkerConfiguration) ((WorkerConfigFactory) this.workerConfigSource).module.workerConfiguration;
                ChatBootstrap.ensureNotNull(workerConfig);
                // These five sources are wrapped with ContextProvider.lazy and passed on
                // unresolved, while every other dependency in this branch is resolved immediately.
                LazyValue mainThreadProvider = ContextProvider.lazy(this.contextSource);
                LazyValue cpuExecutorProvider = ContextProvider.lazy(this.cpuExecutorSource);
                LazyValue ioExecutorProvider = ContextProvider.lazy(this.ioExecutorSource);
                LazyValue discardedExecutorProvider = ContextProvider.lazy(this.discardedExecutorSource);
                LazyValue playerVersionProvider = ContextProvider.lazy(this.playerVersionSource);
                // Version info is assembled here rather than taken from a provider: a context from
                // the factory's context factory, plus the versionName of its app info source.
                VersionInfoFactory th = (VersionInfoFactory) this.versionInfoSource;
                Context context = ((ContextFactory) th.contextFactory).get();
                String version = th.appInfoSource.get().versionName;
                AppVersionInfo vc = new AppVersionInfo(context, version);
                ContextResolver preloadedDataResolver = (ContextResolver) this.resolverSource.provide();
                // In this branch fallbackSource holds a KeyProvider and appContextSource holds a
                // ContextFactory, as the first constructor's types require.
                ConfigSnapshot fallbackEvaluator = ((KeyProvider) this.fallbackSource).get();
                Context appContext = ((ContextFactory) this.appContextSource).get();
                BaseSettings baseSettings = (BaseSettings) this.baseSettingsSource.provide();
                ChatParser chatParser = (ChatParser) ((ContextProvider) this.parserSource).provide();
                ResourceLoader resourceLoader = (ResourceLoader) this.settingsSource.provide();
                return new AdLoaderComponent(identifierProvider, uiExecutor, sensorConfigProvider, progressReporter, tokenAdapter, anrReporter, workerConfig, mainThreadProvider, cpuExecutorProvider, ioExecutorProvider, discardedExecutorProvider, playerVersionProvider, vc, preloadedDataResolver, fallbackEvaluator, appContext, baseSettings, chatParser);
            }
            default:
                // Reached for caseId 1, or for any other non-zero value.
                return createSession();
        }
    }
}
