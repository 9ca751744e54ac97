/*
 * Defers choosing a call's per-method settings until the call starts. startCall asks the
 * ConfigSelector for a status and a settings table, then either fails the call through the
 * executor or creates the real call from the factory with the chosen settings attached. Until
 * startCall runs there is no inner call, so notifyError does nothing and getStream returns null.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ConfigSelectingCall extends ForwardingCall
{
    public final ConfigSelector channel;
    public CallSettings callOptions;
    public final Executor executor;
    public final CallFactory factory;
    public ClientCallHandle listener;
    public final RpcMethod method;
    public final CallContext transportHolder;
    
    /**
     * An executor set in the call options wins over the one passed in, and the chosen one is
     * written back into a rebuilt copy of the options; the current CallContext is captured at
     * construction.
     */
    public ConfigSelectingCall(final ConfigSelector channel, final RealCallFactory factory, Executor executor, final RpcMethod method, final CallSettings callOptions) {
        this.channel = channel;
        this.factory = factory;
        this.method = method;
        if (callOptions.executor != null) {
            executor = callOptions.executor;
        }
        this.executor = executor;
        final CallSettingsBuilder builder = CallSettings.toBuilder(callOptions);
        builder.executor = executor;
        this.callOptions = new CallSettings(builder);
        this.transportHolder = CallContext.current();
    }
    
    @Override
    public final void notifyError(final String s, final Throwable t) {
        final ClientCallHandle listener = this.listener;
        if (listener != null) {
            listener.notifyError(s, t);
        }
    }
    
    @Override
    public final ClientCallHandle getStream() {
        return this.listener;
    }
    
    @Override
    public final void startCall(final CallObserver observer, final CallHeaders headers) {
        final CallSettings callOptions = this.callOptions;
        final RpcMethod method = this.method;
        Preconditions2.checkNotNull(method, "method");
        Preconditions2.checkNotNull(callOptions, "callOptions");
        final ValueTriple selection = this.channel.selectConfig();
        final StreamStatus status = (StreamStatus)selection.second;
        // On a non-OK status, the observer is closed on the executor with a sanitized status, and
        // a no-op call is installed, which later notifyError and getStream calls reach.
        if (!status.isOk()) {
            this.executor.execute(new CloseObserverTask(this, observer, StatusUtils.sanitize(status)));
            this.listener = ChannelConstants.NOOP_CALL;
            return;
        }
        final MethodSettingsTable table = (MethodSettingsTable)selection.third;
        // Lookup falls back from the full method name to the service name to the table default; if
        // none is found, the options stay unchanged.
        MethodSettings value = (MethodSettings)table.byMethod.get((String)method.fullName);
        if (value == null) {
            value = (MethodSettings)table.byService.get((String)method.serviceName);
        }
        if (value == null) {
            value = table.defaultSettings;
        }
        if (value != null) {
            this.callOptions = this.callOptions.withOption(MethodSettings.KEY, value);
        }
        (this.listener = this.factory.process(method, this.callOptions)).startCall(observer, headers);
    }
}
