/*
 * Builds a JSON config once at construction from the current snapshot and exposes it as an async
 * result source with a fixed status code.
 */
package unnamed;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;

import org.json.JSONObject;

public final class ConfigProvider implements AsyncResultSource {
    public final JSONObject config;

    public ConfigProvider(Context context) {
        this.config = ConfigBuilder.build(context, ConfigSnapshot.current());
    }

    @Override // unnamed.AsyncResultSource
    public final int getStatusCode() {
        return 46;
    }

    @Override // unnamed.AsyncResultSource
    public final ListenableFuture getFuture() {
        ConfigFlag flag = ConfigKeys.configProviderFlag;
        // When the flag is set, the future carries a fixed result; otherwise it carries a task
        // tied to this provider, created with argument 2.
        if ((Boolean) ConfigProvider2.instance.flags.get(flag)) {
            return ParcelWriter.immediate(FixedConfigResult.VALUE);
        }
        return ParcelWriter.immediate(new ConfigResultTask(this, 2));
    }
}
