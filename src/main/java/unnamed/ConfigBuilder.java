package unnamed;

import android.content.Context;

import java.util.HashMap;

import org.json.JSONObject;

public final class ConfigBuilder {
    public int width;
    public int height;
    public int stride;
    public int flags;
    public byte[] payload;
    public int version;
    public Object coordinator;
    // WorkManager's configuration builder shares this name; these are the parts it sets, all
    // unset (null) by default.
    public Object clockSource;
    public Object idSource;
    public Object schedulerSource;
    public Object normalExecutors;
    public Object ioExecutors;
    public Object tracer;
    public Object errorHandler;

    /**
     * BuiltConfig takes payload before flags, so keep this argument order.
     */
    public BuiltConfig build() {
        return new BuiltConfig(this.width, this.height, this.stride, this.payload, this.flags, this.version);
    }

    // The ads SDK's configuration for this app: its package and the SDK version in use.
    public static JSONObject build(Context context, ConfigSnapshot snapshot) {
        HashMap values = new HashMap();
        values.put("package", context.getPackageName());
        values.put("version", snapshot.version);
        return new JSONObject(values);
    }
}
