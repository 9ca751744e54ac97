package unnamed;

public abstract class InitializableModule extends ModuleBase {
	public boolean initialized;

	public InitializableModule(ModuleHost notifier) {
		super(notifier);
		// Counted at construction; initializedModules only rises after onInitialize returns.
		host.createdModules++;
	}

	/**
	 * Reports an error if {@link #initialize()} has not been called yet.
	 */
	public final void checkInitialized() {
		if (!initialized) {
			Logger3.reportError("Not initialized");
		}
	}

	/**
	 * Initializes the module. Calling it a second time reports an error.
	 */
	public final void initialize() {
		if (!initialized) {
			// If onInitialize throws, the flag stays false, so a later call tries again.
			onInitialize();
			host.initializedModules++;
			initialized = true;
		} else {
			Logger3.reportError("Can't initialize twice");
		}
	}

	public abstract void onInitialize();
}
