/*
 * Pipeline factory whose mode is fixed by the constructor used. Mode 0 builds a TrackBuffer around
 * the supplied ProcessorFactory; mode 1 keeps a DefaultProcessorFactory, builds a
 * DelegatingPipelineFactory reflectively, and hands the create call to it.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class TransportFactory implements PipelineFactory {
    public final int mode;
    public final ProcessorFactory delegate;

    public TransportFactory(ProcessorFactory delegate) {
        this.mode = 0;
        this.delegate = delegate;
    }

    public TransportFactory() {
        this.mode = 1;
        this.delegate = new DefaultProcessorFactory();
    }

    @Override
    public final Pipeline create(Context context, OutputSettings outputSettings, Logger6 logger, PipelineListener listener, Executor executor, long timeOffset, boolean enabled) {
        switch (mode) {
            case 0:
                // timeOffset is not passed on in this mode.
                return new TrackBuffer(logger, outputSettings, delegate, listener, context, executor, enabled);
            default:
                PipelineFactory factory;
                try {
                    // The cast holds because only the no-argument constructor sets mode 1, and it
                    // always stores a DefaultProcessorFactory.
                    factory = (PipelineFactory) DelegatingPipelineFactory.class.getConstructor(ProcessorFactory.class).newInstance((DefaultProcessorFactory) delegate);
                } catch (Exception e) {
                    // A reflection failure is reported and yields null, so callers of create must
                    // handle null.
                    ErrorReporter.report(e);
                    return null;
                }
                return factory.create(context, outputSettings, logger, listener, executor, timeOffset, enabled);
        }
    }
}
