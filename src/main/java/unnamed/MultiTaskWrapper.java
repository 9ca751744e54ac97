/*
 * Bundles several unrelated callbacks into one class. The int branch picks which behaviour runs,
 * and the three untyped slots primary, secondary and tertiary hold that behaviour's inputs, cast
 * back to their real types inside each method. Several branches write logged events to SQLite,
 * storing a payload inline or in numbered chunks, read them back, and summarise dropped-event
 * counts for upload. Others launch cancellable work, apply a remote change event to a document
 * store's targets and documents, build per-track candidates, forward load events to listeners, and
 * apply window insets to two screens' layouts. A wrapper must be created with slot contents
 * matching the casts of the method and branch it is used for, or those casts throw
 * ClassCastException.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import tellalin.malipo.activities.LiveVideosActivity;
import tellalin.malipo.activities.RadioDiscoveryActivity;

public final class MultiTaskWrapper implements ValueSupplier, TrackCandidateFactory, FutureResolver, InsetsListener, GuardedSection, EventConsumer, StoreFunction
{
    /**
     * Selects the behaviour inside execute, apply and onApplyWindowInsets; accept, storeEvent,
     * buildRequests and get ignore it.
     */
    public final int branch;
    /**
     * Inputs whose type depends on the branch and method; they are cast, not checked.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    /**
     * Stores the slots in argument order. The four-argument constructor at the end instead takes
     * branch last and puts event into tertiary and target into secondary.
     */
    public MultiTaskWrapper(int branch, Object primary, Object secondary, Object tertiary)
    {
        this.branch = branch;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public Object execute(FutureCompleter scope) 
    {
        switch(branch)
        {
            // Branch 2 runs a suspend block as a coroutine tied to the completer. The job found
            // under JobKeys.KEY in the context gets a JobCancelTask that runs inline when the
            // completer's cancellation future completes.
            case 2:
            {
                ContextElements context = (ContextElements) primary;
                StartMode startMode = (StartMode) secondary;
                SuspendBlock block = (SuspendBlock) tertiary;
                JobHandle job = (JobHandle) context.get(JobKeys.KEY);
                JobCancelTask cancelTask = new JobCancelTask(job, 11);
                // A null cancellation future only means no cancel hook is installed; the launch
                // still proceeds.
                SettableResult cancellation = scope.cancellationFuture;
                if (cancellation != null)
                {
                    cancellation.addListener(cancelTask, InlineExecutor.INSTANCE);
                }
                // The coroutine is started in a scope made from the same context with the given
                // start mode, and ResolveCoroutine receives both the block and the completer.
                return CoroutineLauncher.launch(MessageFormatter.toScope(context), null, startMode, new ResolveCoroutine(block, scope, null, 6), 1);
            }
            default:
            { 
                // Default branch runs PendingWork on the given executor. The AtomicBoolean is
                // shared by CancelFlagTask, hooked to the cancellation future, and by the
                // GuardedTask that does the work.
                Executor executor = (Executor) primary;
                String s = (String) secondary;
                PendingWork work = (PendingWork) tertiary;
                // The flag is created unset on each call, so every execute gets its own
                // cancellation state.
                AtomicBoolean ab = new AtomicBoolean(false);

                CancelFlagTask cancelTask = new CancelFlagTask(ab, 0);
                SettableResult cancellation = scope.cancellationFuture;
                if (cancellation != null)
                {
                    cancellation.addListener(cancelTask, InlineExecutor.INSTANCE);
                }

                executor.execute(new GuardedTask(ab, scope, work, 0));

                // The secondary string is what execute returns, right after the task is handed to
                // the executor.
                return s;
            } 
        }
    }

    /**
     * Forwards one load event to the listener passed in, giving it params.index, the connection
     * state and the load data unchanged, so the same wrapper can be applied to each listener in
     * turn.
     */
    @Override
    public void accept(Object obj)
    {
        DrmSessionParams params = (DrmSessionParams) primary;
        ConnectionState state = (ConnectionState) secondary;
        LoadData loadData = (LoadData) tertiary;
        ((LoadListener) obj).onLoadEvent(params.index, state, loadData);
    }       

    @Override
    public Object apply(Object obj)
    {
        switch(branch)
        {
            // Branch 8 turns each row of an events query into a PersistedEvent appended to the
            // tertiary list. It returns null, and the list is the output.
            case 8:
            {
                ArrayList list = (ArrayList) tertiary;
                TransportTarget target = (TransportTarget) secondary;
                SqliteEventStorage store = (SqliteEventStorage) primary;
                Cursor cursor = (Cursor) obj;
                // Columns are read by position: 0 event id, 1 transport name, 2 event time, 3
                // uptime, 4 payload encoding, 5 inline payload, 6 nullable code, 7 inline flag.
                // The query behind the cursor must select them in this order.
                while (cursor.moveToNext()) 
                {
                    long eventId = cursor.getLong(0);
                    boolean inline = cursor.getInt(7) != 0;
                    Request2 builder = new Request2(1, false);
                    builder.metadata = new HashMap<>();
                    String transportName = cursor.getString(1);
                    // For a null transport name, Errors.nullValue is called and, if it returns,
                    // the loop stops, so later rows are not read.
                    if (transportName == null)
                    {
                        Errors.nullValue("Null transportName");
                        break;
                    }
                    builder.transportName = transportName;
                    builder.eventMillis = cursor.getLong(2);
                    builder.uptimeMillis = cursor.getLong(3);
                    if (inline) 
                    {
                        String encodingName = cursor.getString(4);
                        // A missing encoding name falls back to
                        // SqliteEventStorage.DEFAULT_ENCODING.
                        PayloadEncoding encoding = encodingName == null ? SqliteEventStorage.DEFAULT_ENCODING : new PayloadEncoding(encodingName);
                        byte[] blob = cursor.getBlob(5);
                        builder.payload = new EncodedBytes(encoding, blob);
                    } 
                    else 
                    {
                        String encodingName = cursor.getString(4);
                        PayloadEncoding encoding = encodingName == null ? SqliteEventStorage.DEFAULT_ENCODING : new PayloadEncoding(encodingName);
                        // Chunks are fetched ordered by sequence_num, so concatenating them
                        // restores the original byte order.
                        Cursor query = store.getDatabase().query(
                                "event_payloads",
                                new String[]{"bytes"},
                                "event_id = ?",
                                new String[]{String.valueOf(eventId)},
                                null,
                                null,
                                "sequence_num");
                        byte[] bytes;
                        try
                        {
                            // Payloads that were not stored inline are split into ordered chunks.
                            ArrayList chunks = new ArrayList<>();
                            int total = 0;
                            while (query.moveToNext()) 
                            {
                                byte[] chunk = query.getBlob(0);
                                chunks.add(chunk);
                                total += chunk.length;
                            }
                            // The result array is sized from the summed chunk lengths. Chunks of
                            // 1000, 1000 and 500 bytes give a 2500-byte payload, with the parts
                            // copied at offsets 0, 1000 and 2000.
                            bytes = new byte[total];
                            int offset = 0;
                            for (int index = 0; index < chunks.size(); index++) 
                            {
                                byte[] part = (byte[]) chunks.get(index);
                                System.arraycopy(part, 0, bytes, offset, part.length);
                                offset += part.length;
                            }
                        }
                        finally
                        {
                            // Closed in finally, so the chunk cursor is released even if reading
                            // fails.
                            query.close();
                        }
                        builder.payload = new EncodedBytes(encoding, bytes);
                    }
                    // The code column is nullable; when it is null, builder.code is not set here.
                    if (!cursor.isNull(6)) 
                    {
                        builder.code = cursor.getInt(6);
                    }
                    EventRecord event = builder.build();
                    list.add(new PersistedEvent(eventId, target, event));
                }
                return null;
            }
            // Branch 9 stores one event inside the caller's transaction. It returns the new row
            // id, or -1 when the database is already at or over the size limit.
            case 9:
            {
                SqliteEventStorage store = (SqliteEventStorage) primary;
                EventRecord event = (EventRecord) tertiary;
                TransportTarget target = (TransportTarget) secondary;
                SQLiteDatabase database = (SQLiteDatabase) obj;
                // Database size is page_count times page_size; for example, 1000 pages of 4096
                // bytes is 4,096,000 bytes. Once that reaches config.maxStorageSizeBytes, the
                // event is dropped and counted as CACHE_FULL.
                long storageSize = store.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong() * store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong();
                StoreConfig config = store.config;
                if(storageSize >= config.maxStorageSizeBytes)
                {
                    store.recordDroppedEvent(1L, DropReason.CACHE_FULL, event.transportName);
                    return -1L;
                } 
                else 
                {
                    // Events share one transport_contexts row per target. A row is inserted only
                    // when the lookup finds none, with next_request_ms starting at 0 and extras
                    // Base64-encoded when present.
                    Long existingId = SqliteEventStorage.findTransportContextId(database, target);
                    long longValue;
                    if (existingId != null)
                    {
                        longValue = existingId;
                    }
                    else
                    {
                        ContentValues contextValues = new ContentValues();
                        contextValues.put("backend_name", target.backendName);
                        contextValues.put("priority", Integer.valueOf(PriorityMapping.toValue(target.priority)));
                        contextValues.put("next_request_ms", 0);
                        byte[] extras = target.extras;
                        if (extras != null)
                        {
                            contextValues.put("extras", Base64.encodeToString(extras, 0));
                        }
                        longValue = database.insert("transport_contexts", null, contextValues);
                    }
                    int maxRowBytes = config.maxBlobBytesPerRow;
                    EncodedBytes payload = event.payload;
                    byte[] bytes = payload.bytes;
                    // A payload exactly at maxBlobBytesPerRow still counts as inline. Larger ones
                    // go to event_payloads.
                    boolean inline = bytes.length <= maxRowBytes;
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("context_id", Long.valueOf(longValue));
                    contentValues.put("transport_name", event.transportName);
                    contentValues.put("timestamp_ms", Long.valueOf(event.eventMillis));
                    contentValues.put("uptime_ms", Long.valueOf(event.uptimeMillis));
                    contentValues.put("payload_encoding", payload.encoding.name);
                    contentValues.put("code", event.code);
                    contentValues.put("num_attempts", 0);
                    contentValues.put("inline", Boolean.valueOf(inline));
                    // Non-inline rows store an empty byte array in payload rather than null.
                    contentValues.put("payload", inline ? bytes : new byte[0]);
                    long insert = database.insert("events", null, contentValues);
                    if (!inline) 
                    {
                        // Payloads above the per-row limit are stored as numbered chunks.
                        int chunkCount = (int) Math.ceil(((double) bytes.length) / ((double) maxRowBytes));
                        // Sequence numbers start at 1. With 2500 bytes and a 1000-byte limit,
                        // ceil(2.5) gives 3 chunks covering [0,1000), [1000,2000) and [2000,2500),
                        // the last one shorter.
                        for (int sequence = 1; sequence <= chunkCount; sequence++) 
                        {
                            byte[] copyOfRange = Arrays.copyOfRange(bytes, (sequence - 1) * maxRowBytes, Math.min(sequence * maxRowBytes, bytes.length));
                            ContentValues chunkValues = new ContentValues();
                            chunkValues.put("event_id", Long.valueOf(insert));
                            chunkValues.put("sequence_num", Integer.valueOf(sequence));
                            chunkValues.put("bytes", copyOfRange);
                            database.insert("event_payloads", null, chunkValues);
                        }
                    }
                    // Each metadata entry becomes its own event_metadata row keyed by the new
                    // event id.
                    for (Object item : Collections.unmodifiableMap(event.metadata).entrySet()) 
                    {
                        Map.Entry entry = (Map.Entry) item;
                        ContentValues metadataValues = new ContentValues();
                        metadataValues.put("event_id", Long.valueOf(insert));
                        metadataValues.put("name", (String) entry.getKey());
                        metadataValues.put("value", (String) entry.getValue());
                        database.insert("event_metadata", null, metadataValues);
                    }
                    return insert;
                }
            }
            // Default branch builds upload metrics. It groups the cursor's drop counts per source
            // into the secondary map and adds one SourceDropStats per source to the metrics
            // adapter. It then fills in the upload time window, storage size and namespace before
            // building UploadMetrics.
            default:
            {
                ActionCallbackAdapter metrics = (ActionCallbackAdapter) tertiary;
                HashMap map = (HashMap) secondary;
                SqliteEventStorage store = (SqliteEventStorage) primary;
                ArrayList dropStats = (ArrayList) metrics.dropStats;
                Cursor cursor = (Cursor) obj;
                store.getClass();
                while (cursor.moveToNext()) 
                {
                    String source = cursor.getString(0);
                    int reasonCode = cursor.getInt(1);
                    // Reason codes 0 to 6 map to REASON_UNKNOWN, MESSAGE_TOO_OLD, CACHE_FULL,
                    // PAYLOAD_TOO_BIG, MAX_RETRIES_REACHED, INVALID_PAYLOD and SERVER_ERROR. For
                    // example, 2 gives CACHE_FULL, while 9 yields null and is logged and treated
                    // as REASON_UNKNOWN below.
                    DropReason reason = reasonCode != 0 ? reasonCode != 1 ? reasonCode != 2 ? reasonCode != 3 ? reasonCode != 4 ? reasonCode != 5 ? reasonCode != 6 ? null : DropReason.SERVER_ERROR : DropReason.INVALID_PAYLOD : DropReason.MAX_RETRIES_REACHED : DropReason.PAYLOAD_TOO_BIG : DropReason.CACHE_FULL : DropReason.MESSAGE_TOO_OLD : DropReason.REASON_UNKNOWN;
                    if (reason == null) 
                    {
                        Preconditions2.warn("SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", Integer.valueOf(reasonCode));
                        reason = DropReason.REASON_UNKNOWN;
                    }
                    long count = cursor.getLong(2);
                    // A source seen in several rows collects all its counts in one list, one
                    // DroppedEventCount per row.
                    if (!map.containsKey(source)) 
                    {
                        map.put(source, new ArrayList<>());
                    }
                    ((List) map.get(source)).add(new DroppedEventCount(count, reason));
                }
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) 
                {
                    int defaultCount = SourceDropStats.defaultCount;
                    new ArrayList<>();
                    String key = (String) entry.getKey();
                    List events = (List) entry.getValue();
                    dropStats.add(new SourceDropStats(key, Collections.unmodifiableList(events)));
                }
                long now = store.clock.getTime();
                SQLiteDatabase database = store.getDatabase();
                // The last upload time is read in its own transaction. The window runs from that
                // stored millisecond value to the clock's current time.
                database.beginTransaction();
                UploadPeriod period;
                try 
                {
                    Cursor rawQuery = database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]);
                    try 
                    {
                        rawQuery.moveToNext();
                        period = new UploadPeriod(rawQuery.getLong(0), now);
                    }
                    finally
                    {
                        rawQuery.close();
                    }
                    database.setTransactionSuccessful();
                }
                finally
                {
                    database.endTransaction();
                }
                metrics.timeWindow = period;
                long storageSize = store.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong() * store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong();
                // The reported maximum is taken from StoreConfig.DEFAULT_CONFIG.
                long maxSize = StoreConfig.DEFAULT_CONFIG.maxStorageSizeBytes;
                metrics.storageMetrics = new OverallMetrics(new CacheSizeInfo(storageSize, maxSize));
                metrics.namespace = (String) store.namespaceProvider.get();
                // The adapter's fields are set first and then read back to build UploadMetrics,
                // with the drop list wrapped as unmodifiable.
                return new UploadMetrics((UploadPeriod) metrics.timeWindow, Collections.unmodifiableList(dropStats), (OverallMetrics) metrics.storageMetrics, (String) metrics.namespace);
            }
        }
    }

    /**
     * Writes one event through branch 9 inside store.runInTransaction, then asks the work
     * scheduler to schedule the event's target. The returned row id, including -1 from a full
     * store, is discarded, and scheduling still follows.
     */
    @Override
    public Object storeEvent()
    {
        EventScheduler scheduler = (EventScheduler) primary;
        TransportTarget target = (TransportTarget) secondary;
        EventRecord event = (EventRecord) tertiary;
        SqliteEventStorage store = scheduler.eventStore;
        store.getClass();
        EventPriority priority = target.priority;
        String name = event.transportName;
        String destination = target.backendName;
        String tag = "TRuntime.".concat("SQLiteEventStore");
        // Level 3 is Log.DEBUG, so the message string is built only when debug logging is enabled
        // for this tag.
        if (Log.isLoggable(tag, 3))
        {
            Log.d(tag, "Storing event with priority=" + priority + ", name=" + name + " for destination " + destination);
        }
        ((Long) store.runInTransaction(new MultiTaskWrapper(store, event, target, 9))).getClass();
        scheduler.workScheduler.schedule(target, 1, false);
        return null;
    }

    /**
     * Builds one TrackCandidate per track in the group state. All candidates share group index i,
     * the selector parameters and both labels, and each takes its own entry from serializers, so
     * serializers must have at least state.length entries. A group of 3 tracks yields candidates
     * for indices 0, 1 and 2 in that order.
     */
    @Override
    public HdmiState buildRequests(int i, TrackGroupInfo state, int[] serializers)
    {
        SelectorParameters parameters = (SelectorParameters) primary;
        String label = (String) secondary;
        String secondaryLabel = (String) tertiary;
        ListBuilder builder = ImmutableSequence.builder();
        for (int index = 0; index < state.length; index++) 
        {
            builder.add(new TrackCandidate(i, state, index, parameters, serializers[index], label, secondaryLabel));
        }
        return builder.build();
    }   

    /**
     * Applies a remote change event to the local document store and returns the views computed for
     * the changed documents. Target changes are applied first, then limbo references, then
     * document updates, and finally the global snapshot version.
     */
    @Override
    public Object get()
    {
        DocumentStore store = (DocumentStore) primary;
        RemoteEventData remoteEvent = (RemoteEventData) secondary;
        VersionStamp version = (VersionStamp) tertiary;
        SparseArray targets = (SparseArray) store.targetDataById;
        TraceScope targetCache = (TraceScope) store.targetCache;
        Map changes = (Map) remoteEvent.targetChanges;
        TransactionOwner persistence = (TransactionOwner) store.persistence;
        // Every updated target is stamped with this one sequence number, read once before the
        // loop.
        long sequenceNumber = persistence.getReferenceDelegate().currentSequenceNumber();
        for (Map.Entry entry : (Set<Map.Entry>) changes.entrySet()) 
        {
            Integer key = (Integer) entry.getKey();
            int targetId = key;
            TargetUpdate change = (TargetUpdate) entry.getValue();
            TargetRecord oldData = (TargetRecord) targets.get(targetId);
            // Changes for targets not held in targetDataById are skipped.
            if (oldData == null)
            {
                continue;
            }
            KeyCollection removed = change.removedDocuments;
            ByteBlob resumeToken = change.resumeToken;
            TransactionOwner removeOwner = (TransactionOwner) targetCache.persistence;
            // Removed documents are deleted from target_documents one at a time with a reused
            // statement. Bindings are cleared before each row so no stale argument carries over,
            // and each key's reference is updated.
            SQLiteStatement deleteStatement = removeOwner.database.compileStatement("DELETE FROM target_documents WHERE target_id = ? AND path = ?");
            ReferenceRecorder removeRecorder = removeOwner.referenceRecorder;
            Iterator removedIterator = removed.iterator();
            while (true)
            {
                KeySetIterator keys = (KeySetIterator) removedIterator;
                if (!((Iterator) keys.delegate).hasNext())
                {
                    break;
                }
                Object[] args = new Object[2];
                DocKey documentKey = (DocKey) keys.next();
                String path = PathEncoder.encode(documentKey.path);
                args[0] = targetId;
                args[1] = path;
                deleteStatement.clearBindings();
                TransactionOwner.bindArgs(deleteStatement, args);
                deleteStatement.executeUpdateDelete();
                removeRecorder.updateReference(documentKey);
            }
            KeyCollection added = change.addedDocuments;
            TransactionOwner addOwner = (TransactionOwner) targetCache.persistence;
            // INSERT OR IGNORE makes re-adding a document already linked to the target a no-op
            // rather than a constraint error.
            SQLiteStatement insertStatement = addOwner.database.compileStatement("INSERT OR IGNORE INTO target_documents (target_id, path) VALUES (?, ?)");
            ReferenceRecorder addRecorder = addOwner.referenceRecorder;
            Iterator addedIterator = added.iterator();
            while (true)
            {
                KeySetIterator keys = (KeySetIterator) addedIterator;
                if (!((Iterator) keys.delegate).hasNext())
                {
                    break;
                }
                Object[] args = new Object[2];
                DocKey documentKey = (DocKey) keys.next();
                String path = PathEncoder.encode(documentKey.path);
                args[0] = targetId;
                args[1] = path;
                insertStatement.clearBindings();
                TransactionOwner.bindArgs(insertStatement, args);
                insertStatement.executeUpdateDelete();
                addRecorder.updateReference(documentKey);
            }
            TargetRecord newData = oldData.withSequenceNumber(sequenceNumber);
            if (((Map) remoteEvent.targetMismatches).containsKey(key)) 
            {
                // A mismatched target loses its resume token and restarts from no version.
                LiteralBlob emptyToken = ByteBlob.EMPTY;
                VersionStamp none = VersionStamp.NONE;
                TargetRecord reset = newData.withResumeToken(emptyToken, none);
                newData = new TargetRecord(reset.target, reset.targetId, reset.sequenceNumber, reset.purpose, reset.snapshotVersion, none, reset.resumeToken, null);
            } 
            else if (!resumeToken.isEmpty()) 
            {
                newData = newData.withResumeToken(resumeToken, (VersionStamp) remoteEvent.snapshotVersion);
            }
            targets.put(targetId, newData);
            // The in-memory map is always updated, but the target is written to the cache only
            // when DocumentStore.shouldPersist allows it for this old and new pair and change.
            if (DocumentStore.shouldPersist(oldData, newData, change))
            {
                targetCache.saveTargetData(newData);
            }
        }
        Map updates = (Map) remoteEvent.documentUpdates;
        Set limbo = (Set) remoteEvent.limboDocuments;
        // Updated documents that are in limbo get their references refreshed.
        for (DocKey documentKey : (Set<DocKey>) updates.keySet())
        {
            if (limbo.contains(documentKey))
            {
                persistence.getReferenceDelegate().updateReference(documentKey);
            }
        }
        HashMap changed = new HashMap<>();
        ArrayList removedKeys = new ArrayList<>();
        HashSet changedKeys = new HashSet<>();
        ActionCallbackAdapter remoteDocuments = (ActionCallbackAdapter) store.remoteDocuments;
        HashMap existing = remoteDocuments.getAll(updates.keySet());
        for (Map.Entry entry : (Set<Map.Entry>) updates.entrySet())
        {
            DocKey documentKey = (DocKey) entry.getKey();
            SnapshotInternal incoming = (SnapshotInternal) entry.getValue();
            SnapshotInternal current = (SnapshotInternal) existing.get(documentKey);
            // Keys whose found or not-found status differs between the incoming and current copy
            // are also reported through changedKeys.
            if (incoming.isFoundDocument() != current.isFoundDocument()) 
            {
                changedKeys.add(documentKey);
            }
            // A document of type 3 with no version is removed from remote documents yet still
            // reported in changed.
            if (TextUtils2.matches(incoming.documentType, 3) && incoming.version.equals(VersionStamp.NONE)) 
            {
                removedKeys.add(incoming.key);
                changed.put(documentKey, incoming);
            } 
            else if (current.isValidDocument() && incoming.version.compareWith(current.version) <= 0 && (incoming.version.compareWith(current.version) != 0 || !current.hasCommittedMutations() && !TextUtils2.matches(current.documentState, 2))) 
            {
                Logger2.log(1, "LocalStore", "Ignoring outdated watch update for %s.Current version: %s  Watch version: %s", documentKey, current.version, incoming.version);
            } 
            else 
            {
                // Accepted documents must carry a read time other than NONE, checked through
                // DatabaseUtils.check with this message.
                DatabaseUtils.check(!VersionStamp.NONE.equals(incoming.readTime), "Cannot add a document when the remote version is zero");
                remoteDocuments.add(incoming, incoming.readTime);
                changed.put(documentKey, incoming);
            }
        }
        // Removals are applied in one batch after the loop.
        remoteDocuments.removeAll(removedKeys);
        VersionStamp lastVersion = targetCache.lastRemoteVersion();
        // A NONE version leaves the stored snapshot unchanged. Any other version must not be older
        // than lastRemoteVersion and is written to the target cache metadata.
        if (!version.equals(VersionStamp.NONE)) 
        {
            DatabaseUtils.check(version.compareWith(lastVersion) >= 0, "Watch stream reverted to previous snapshot?? (%s < %s)", version, lastVersion);
            targetCache.lastRemoteSnapshot = version;
            targetCache.writeMetadata();
        }
        return ((ActionCallbackAdapter) store.localDocuments).computeViews(changed, changedKeys);
    }

    @Override
    public final InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets)
    {
        switch(this.branch)
        {
            // Branch 4 lays out the live videos screen from the getInsets(7) values. The header
            // sits 6dp below the top inset, and the bottom navigation is 74dp plus the bottom
            // inset tall; for example, a 48px bottom inset at 2 px per dp gives 48 + 148 = 196 px.
            case 4:
            {
                LiveVideosActivity activity = (LiveVideosActivity) primary;
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) secondary;
                FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) tertiary;
                int defaultIndex = LiveVideosActivity.defaultIndex;
                InsetValues systemBarMargin = insets.impl.getInsets(7);
                params.topMargin = systemBarMargin.top + activity.dpToPx(6);
                activity.headerLayout.setLayoutParams(params);
                activity.videoList.setPadding(0, 0, 0, 0);
                params1.height = systemBarMargin.bottom + activity.dpToPx(74);
                // headerHeightPx gets the same value as the bottom navigation height and is used
                // as the bottom margin of each overlay below.
                activity.headerHeightPx = systemBarMargin.bottom + activity.dpToPx(74);
                activity.bottomNav.setPadding(activity.dpToPx(6), activity.dpToPx(6), activity.dpToPx(6), systemBarMargin.bottom + activity.dpToPx(6));
                activity.bottomNav.setLayoutParams(params1);
                // Only view holders currently attached to videoList are updated here. The
                // instanceof check leaves other item types untouched.
                MultiTypeAdapter2 adapter = activity.adapter;
                if (adapter != null) {
                    LiveVideosActivity host = (LiveVideosActivity) adapter.host;
                    if (host.videoList != null) {
                        for (int index = 0; index < host.videoList.getChildCount(); index++) {
                            RecyclerView list = host.videoList;
                            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(index));
                            if (holder instanceof LiveFeedOverlay) {
                                LiveFeedOverlay overlay = (LiveFeedOverlay) holder;
                                overlay.infoLayoutParams.bottomMargin = overlay.activity.headerHeightPx;
                                overlay.infoPanel.setLayoutParams(overlay.infoLayoutParams);
                                overlay.actionColumnParams.bottomMargin = overlay.activity.headerHeightPx;
                                overlay.actionColumn.setLayoutParams(overlay.actionColumnParams);
                            }
                        }
                    }
                }
                return insets;
            }
            // Default branch lays out the radio discovery screen. The scroll view is padded by the
            // left, top and right insets with no bottom padding. The nav bar becomes 76dp plus the
            // bottom inset tall, with 5dp padding whose bottom part is also extended by the inset.
            default:
            {
                RadioDiscoveryActivity activity = (RadioDiscoveryActivity) primary;
                ScrollView scroll = (ScrollView) secondary;
                FrameLayout.LayoutParams navParams = (FrameLayout.LayoutParams) tertiary;
                int defaultMode = RadioDiscoveryActivity.defaultMode;
                InsetValues inset = insets.impl.getInsets(7);
                scroll.setPadding(inset.left, inset.top, inset.right, 0);
                navParams.height = activity.toPx(76) + inset.bottom;
                activity.navBar.setPadding(activity.toPx(5), activity.toPx(5), activity.toPx(5), activity.toPx(5) + inset.bottom);
                activity.navBar.setLayoutParams(navParams);
                return insets;
            }
        }
    }

    /**
     * Used by storeEvent for branch 9. The event goes to tertiary and the target to secondary, the
     * slots from which branch 9 casts them.
     */
    public MultiTaskWrapper(SqliteEventStorage store, Object event, TransportTarget target, int branch)
    {
        this.branch = branch;
        this.primary = store;
        this.tertiary = event;
        this.secondary = target;
    }
}
