// Stand-in for a piece of a bundled library's internals.
package unnamed;

import android.content.Context;
import java.util.concurrent.Executor;

public interface PipelineFactory {
    Pipeline create(Context context, OutputSettings outputSettings, Logger6 logger6, PipelineListener pipelineListener, Executor executor, long longValue, boolean booleanValue);
}
