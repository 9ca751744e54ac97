/*
 * Reports the music stream volume as a ratio from 0 to 1, reading AudioManager either directly or
 * through a time-limited static cache. Both the cache switch and its lifetime come from ad config
 * flags. A cache hit is read without locking. A miss is refreshed under volumeLock and checked
 * again there, so concurrent callers refresh the value only once. Each instance also carries a
 * level whose negative values read back as full level.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;

public final class VolumeReader {
    /**
     * Volatile so that the unlocked fast path sees the time and ratio written under the lock.
     */
    public static volatile long cachedVolumeTime = 0;
    /**
     * -1 marks that no volume has been cached yet.
     */
    public static volatile float cachedVolume = -1f;
    public static final Object volumeLock = new Object();
    public boolean enabled;
    public float level;


    public static float readVolumeRatio(Context context) {
        if (!((Boolean) ConfigProvider2.instance.flagReader.get(AdFlags.volumeCacheEnabled)).booleanValue()) {

            // Volume value caching is not enabled.
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager == null) {
                return 0;
            }

            int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            // A zero maximum gives 0 and avoids dividing by zero.
            if (maxVolume == 0) {
                return 0;
            }

            // For example, current 7 and maximum 15 give about 0.467.
            return ((float) currentVolume) / maxVolume;
        }

        AppContext appContext = AppContext.instance;
        appContext.clock.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        long maxAgeMs = ((Integer) ConfigProvider2.instance.flagReader.get(AdFlags.volumeCacheDurationMs)).intValue();
        // Fresh only when a value exists and is younger than maxAgeMs. With a 1000 ms limit, a
        // value cached 400 ms ago is returned as is.
        if (cachedVolume != -1 && currentTimeMillis - cachedVolumeTime < maxAgeMs) {
            // Cache is fresh
            return cachedVolume;
        }

        synchronized (volumeLock) {
            appContext.clock.getClass();
            long currentTimeMillis2 = System.currentTimeMillis();
            // Checked again under the lock, because another thread may have refreshed the cache
            // while this one waited.
            if (cachedVolume == -1 || currentTimeMillis2 - cachedVolumeTime >= maxAgeMs) {
                AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                if (audioManager == null) {
                    // A missing AudioManager is cached as 0, so it is not asked for again until
                    // the cache expires.
                    cachedVolume = 0;
                    cachedVolumeTime = currentTimeMillis2;
                    return 0;
                }

                int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                cachedVolume = maxVolume == 0 ? 0 : ((float) currentVolume) / maxVolume;

                cachedVolumeTime = currentTimeMillis2;
                return cachedVolume;
            }

            return cachedVolume;
        }
    }

    public final synchronized float getLevel() {
        synchronized(this) {
            // Any negative level reads as 1.0.
            return this.level >= 0.0f ? this.level : 1.0f;
        }
    }
}
