/*
 * Startup jobs chosen by mode. Mode 0 syncs the app locales with the platform once on Android 13
 * and later, using the enabled state of the AppLocalesMetadataHolderService component as the done
 * flag, and then sets CompatDelegate.frameworkSyncChecked. Mode 1 starts mode 2 on a new
 * single-thread executor. Mode 2, or any value other than 0 and 1, calls
 * ProfileWriter.writeProfile with the context.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.LocaleList;

import java.lang.ref.WeakReference;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class StartupTask2 implements Runnable {
    public final int mode;
    public final Context context;

    public StartupTask2(Context ctx, int mode) {
        this.mode = mode;
        context = ctx;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:

                if (Build.VERSION.SDK_INT >= 33) {
                    ComponentName appLocalesMetadataHolderServiceName =
                            new ComponentName(
                                    context,
                                    "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // The component is enabled at the end of this block, so later runs skip the
                    // sync entirely.
                    if (context.getPackageManager()
                            .getComponentEnabledSetting(appLocalesMetadataHolderServiceName)
                            != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                        LocaleListWrapper appLocales;
                        if (Build.VERSION.SDK_INT >= 33) {
                            // The locale service of the first live delegate with a context decides
                            Object localeManager = null;
                            // Delegates are held by weak references. Cleared ones and ones without
                            // a context are skipped, and the first usable one supplies the locale
                            // service. With none, the app locales count as empty.
                            CompactSet delegates = CompatDelegate.activeDelegates;
                            delegates.getClass();
                            CompactSetIterator iterator = new CompactSetIterator(delegates);
                            while (iterator.hasNext()) {
                                CompatDelegate delegate = (CompatDelegate) ((WeakReference) iterator.next()).get();
                                if (delegate == null) {
                                    continue;
                                }
                                Context delegateContext = ((CompatDelegateImpl) delegate).context;
                                if (delegateContext == null) {
                                    continue;
                                }
                                localeManager = delegateContext.getSystemService("locale");
                                break;
                            }
                            if (localeManager != null) {
                                LocaleList locales = LocaleManagerCalls.getApplicationLocales(localeManager);
                                appLocales = new LocaleListWrapper(new PlatformLocaleList(locales));
                            } else {
                                appLocales = LocaleListWrapper.EMPTY;
                            }
                        } else {
                            appLocales = CompatDelegate.requestedLocales;
                            if (appLocales == null) {
                                appLocales = LocaleListWrapper.EMPTY;
                            }
                        }
                        // Locales are restored from Metadata.readStoredLocales only when the
                        // platform reports no app locales, so an existing platform setting is not
                        // overwritten.
                        if (appLocales.impl.localeList.isEmpty()) {
                            String savedLocales = Metadata.readStoredLocales(context);
                            Object localeManager = context.getSystemService("locale");
                            if (localeManager != null) {
                                LocaleManagerCalls.setApplicationLocales(localeManager, LocaleListCalls.forLanguageTags(savedLocales));
                            }
                        }
                        // DONT_KILL_APP keeps the process running while the component state
                        // changes.
                        context.getPackageManager()
                                .setComponentEnabledSetting(
                                        appLocalesMetadataHolderServiceName,
                                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                                        PackageManager.DONT_KILL_APP);
                    }
                }

                // Set on every path, including below Android 13 and when the sync was already
                // done.
                CompatDelegate.frameworkSyncChecked = true;
                return;
            case 1:
                // Zero core threads, at most one, and a zero keep-alive: the single worker exits
                // once its queue is empty, so no thread stays behind after the job.
                ThreadPoolExecutor secondaryExecutor = new ThreadPoolExecutor(0,
                        1,
                        0L,
                        TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue<Runnable>());

                secondaryExecutor.execute(new StartupTask2(context, 2));
                return;
            default:
                // Reached for mode 2 from the executor above, and for any mode other than 0 and 1.
                ProfileWriter.writeProfile(context, new ResultCheck(2), ProfileWriter.SILENT_DIAGNOSTICS, false);
        }
    }

}
