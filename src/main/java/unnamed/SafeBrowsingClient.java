/*
 * Accumulates a safe-browsing report for one page. The constructor fills a report builder with the
 * type, the page URL, the client configuration id and device details. recordThreat then adds one
 * entry per distinct resource URL, with its state and an allowlisted subset of its headers. Both
 * later mutators run while holding lock, so calls from different threads do not interleave. Each
 * change to a message under construction calls copyOnWrite first, as these builders require before
 * their instance is changed.
 */
package unnamed;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class SafeBrowsingClient {

    public static final List PENDING_REPORTS = Collections.synchronizedList(new ArrayList());

    public boolean started;

    public final ArrayList pendingUrls = new ArrayList();

    public final ArrayList pendingResults = new ArrayList();

    public final Object lock = new Object();

    public final HashSet headerNames = new HashSet();

    public boolean finished = false;

    public boolean threatSeen = false;

    public final Context context;

    public final LinkedHashMap resources;

    public final SafeBrowsingConfig config;

    public final ReportBuilder reportBuilder;

    public SafeBrowsingClient(Context context, ConfigSnapshot snapshot, SafeBrowsingConfig config, String url) {
        // A missing config fails at once with this message rather than later.
        Preconditions3.checkNotNull(config, "SafeBrowsing config is not present.");
        // The application context is kept when available, so the client does not hold on to a
        // shorter-lived context.
        if (context.getApplicationContext() != null) {
            context = context.getApplicationContext();
        }

        this.context = context;
        this.resources = new LinkedHashMap();
        this.config = config;
        // Header names are lowercased with the English locale, so later matching is
        // case-insensitive and unaffected by locale-specific case rules.
        for (String name : (List<String>) config.headerNames) {
            this.headerNames.add(name.toLowerCase(Locale.ENGLISH));
        }

        // Cookie is removed after the configured names are added, so cookie values are never
        // recorded even when the config lists them.
        this.headerNames.remove("cookie".toLowerCase(Locale.ENGLISH));
        ReportBuilder builder = SafeBrowsingReport.newBuilder();
        builder.copyOnWrite();
        ((SafeBrowsingReport) builder.instance).setType(9);
        // A null url leaves both the page URL and the request URL unset.
        if (url != null) {
            builder.copyOnWrite();
            ((SafeBrowsingReport) builder.instance).setUrl(url);
            builder.copyOnWrite();
            ((SafeBrowsingReport) builder.instance).setRequestUrl(url);
        }

        MessageBuilder clientBuilder = ClientInfo.newBuilder();
        String configId = this.config.configId;
        if (configId != null) {
            clientBuilder.copyOnWrite();
            ((ClientInfo) clientBuilder.instance).setConfigId(configId);
        }

        ClientInfo clientInfo = (ClientInfo) clientBuilder.build();
        builder.copyOnWrite();
        ((SafeBrowsingReport) builder.instance).setClientInfo(clientInfo);
        MessageBuilder deviceBuilder = DeviceInfo.newBuilder();
        boolean instantApp = AppWrappers.of(this.context).isInstantApp();
        deviceBuilder.copyOnWrite();
        ((DeviceInfo) deviceBuilder.instance).setInstantApp(instantApp);
        String version = snapshot.version;
        if (version != null) {
            deviceBuilder.copyOnWrite();
            ((DeviceInfo) deviceBuilder.instance).setVersion(version);
        }

        PlayServicesInfo.INSTANCE.getClass();
        long apkVersion = PlayServicesInfo.getApkVersion(this.context);
        // Only a positive APK version is recorded; 0 or below leaves the field unset.
        if (apkVersion > 0L) {
            deviceBuilder.copyOnWrite();
            ((DeviceInfo) deviceBuilder.instance).setApkVersion(apkVersion);
        }

        DeviceInfo deviceInfo = (DeviceInfo) deviceBuilder.build();
        builder.copyOnWrite();
        ((SafeBrowsingReport) builder.instance).setDeviceInfo(deviceInfo);
        this.reportBuilder = builder;
    }

    public final void setSessionToken(String token) {
        synchronized (this.lock) {
            MessageBuilder builder;
            try {
                builder = this.reportBuilder;
            } catch (Throwable e) {
                throw new IllegalMonitorStateException();
            }

            // A null token clears any previously set token instead of storing an empty value.
            if (token == null) {
                builder.copyOnWrite();
                ((SafeBrowsingReport) builder.instance).clearSessionToken();
            } else {
                builder.copyOnWrite();
                ((SafeBrowsingReport) builder.instance).setSessionToken(token);
            }
        }
    }

    public final void recordThreat(String url, Map headers, int state) {
        synchronized (this.lock) {
            // Caller states 0 to 3 map to entry states 1 to 4. Any other value maps to 0, which
            // leaves the state field unset. Example: state 2 is stored as 3.
            int entryState = 1;
            // threatSeen is set for state 3 whether or not the URL was already recorded.
            if (state == 3) {
                this.threatSeen = true;
            }

            LinkedHashMap resources = this.resources;
            // Only the first call for a URL creates an entry; later calls keep its original
            // headers and index.
            if (!resources.containsKey(url)) {
                MessageBuilder entryBuilder = ResourceEntry.newBuilder();
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            if (state != 3) {
                                entryState = 0;
                            } else {
                                entryState = 4;
                            }
                        } else {
                            entryState = 3;
                        }
                    } else {
                        entryState = 2;
                    }
                }

                if (entryState != 0) {
                    entryBuilder.copyOnWrite();
                    ((ResourceEntry) entryBuilder.instance).setState(entryState);
                }

                // The index is the number of entries recorded before this one, so the first URL
                // gets 0 and the map keeps insertion order.
                int index = resources.size();
                entryBuilder.copyOnWrite();
                ((ResourceEntry) entryBuilder.instance).setIndex(index);
                entryBuilder.copyOnWrite();
                ((ResourceEntry) entryBuilder.instance).setUrl(url);
                MessageBuilder headerListBuilder = HeaderList.newBuilder();
                // Headers are collected only when an allowlist exists and headers are given. Null
                // keys and values become empty strings before matching.
                if (!this.headerNames.isEmpty() && headers != null) {
                    for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
                        String key;
                        if (entry.getKey() != null) {
                            key = (String) entry.getKey();
                        } else {
                            key = "";
                        }

                        String value;
                        if (entry.getValue() != null) {
                            value = (String) entry.getValue();
                        } else {
                            value = "";
                        }

                        if (this.headerNames.contains(key.toLowerCase(Locale.ENGLISH))) {
                            MessageBuilder headerBuilder = Header.newBuilder();
                            ByteValue name;
                            // Empty strings use the shared empty ByteValue; other strings use
                            // their UTF-8 bytes.
                            if (key.isEmpty()) {
                                name = ByteValues.EMPTY;
                            } else {
                                name = new ByteValue(key.getBytes(StandardCharsets.UTF_8));
                            }

                            headerBuilder.copyOnWrite();
                            ((Header) headerBuilder.instance).setName(name);
                            ByteValue headerValue;
                            if (value.isEmpty()) {
                                headerValue = ByteValues.EMPTY;
                            } else {
                                headerValue = new ByteValue(value.getBytes(StandardCharsets.UTF_8));
                            }

                            headerBuilder.copyOnWrite();
                            ((Header) headerBuilder.instance).setValue(headerValue);
                            Header header = (Header) headerBuilder.build();
                            headerListBuilder.copyOnWrite();
                            ((HeaderList) headerListBuilder.instance).addHeader(header);
                        }
                    }
                }

                HeaderList headerList = (HeaderList) headerListBuilder.build();
                entryBuilder.copyOnWrite();
                ((ResourceEntry) entryBuilder.instance).setHeaders(headerList);
                // The builder is stored rather than a built message, so a later state 3 call can
                // still upgrade it.
                resources.put(url, entryBuilder);
                return;
            }

            // A repeat call with state 3 upgrades an existing entry to state 4; other repeat
            // states change nothing.
            if (state == 3) {
                MessageBuilder existing = (ResourceEntryBuilder) resources.get(url);
                existing.copyOnWrite();
                ((ResourceEntry) existing.instance).setState(4);
            }

        }
    }
}
