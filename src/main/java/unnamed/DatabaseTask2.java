/*
 * Callback whose kind picks one of three jobs for the stored long. Kind 0 appends it as eight
 * big-endian bytes to a SegmentedBuffer. Kind 1 writes it under the default key of a KeyedWriter.
 * Any other kind uses it as the lower bound on last_enqueue_time in a workspec query and maps
 * every matching row to a WorkSpecRecord. The argument to invoke must match the kind, because it
 * is cast without a check. Every throwable leaves invoke unchanged through sneakyThrow.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class DatabaseTask2 implements ErrorCallback {
    /**
     * Selects the branch in invoke: 0, 1, or any other value for the database query.
     */
    public final int kind;
    /**
     * The payload for every branch: either the long to serialise or the minimum last_enqueue_time.
     */
    public final long value;

    public DatabaseTask2(int kind, long value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        // A row qualifies when it was enqueued at or after the bound and is in one of the three
        // listed states; the newest enqueue time comes first.
        String str = "SELECT * FROM workspec WHERE last_enqueue_time >= ? AND state IN (2, 3, 5) ORDER BY last_enqueue_time DESC";
        try {
            int kind = this.kind;
            long value = this.value;
            switch (kind) {
                case 0: {
                    SegmentedBuffer buffer = (SegmentedBuffer) obj;
                    // Requests a segment with room for eight bytes; the bytes are written straight
                    // into its array starting at its current limit.
                    BufferSegment segment = buffer.writableSegment(8);
                    byte[] data = segment.data;
                    int pos = segment.limit;
                    // Big-endian long
                    data[pos] = (byte) (((value >>> 56) & 255) & 255);
                    data[pos + 1] = (byte) (((value >>> 48) & 255) & 255);
                    data[pos + 2] = (byte) (((value >>> 40) & 255) & 255);
                    data[pos + 3] = (byte) (((value >>> 32) & 255) & 255);
                    data[pos + 4] = (byte) (((value >>> 24) & 255) & 255);
                    data[pos + 5] = (byte) (((value >>> 16) & 255) & 255);
                    data[pos + 6] = (byte) (((value >>> 8) & 255) & 255);
                    data[pos + 7] = (byte) ((value & 255) & 255);
                    // The segment limit and the buffer's running size both grow by the eight bytes
                    // just written, and are updated together so the two totals agree.
                    segment.limit = pos + 8;
                    buffer.size += 8L;
                    // This branch returns the unit marker, while kind 1 returns null.
                    return UnitValue.INSTANCE;
                }
                // Kind 1 hands the whole encoding to the KeyedWriter and returns null.
                case 1:
                    ((KeyedWriter) obj).writeLong(WriterKeys.DEFAULT_KEY, value);
                    return null;
                default: {
                    DatabaseConnection connection = (DatabaseConnection) obj;
                    // The prepared statement must be released; the finally block below closes it
                    // on every path.
                    PreparedQuery query = connection.prepare(str);
                    ArrayList<WorkSpecRecord> list;
                    try {
                        // Binds the stored long to the query's single placeholder, at position 1.
                        query.bindLong(1, value);
                        // With SELECT * the column order is not spelled out, so each index is
                        // looked up by name once here and reused for every row.
                        int idColumn = StatementUtil.getColumnIndex(query, "id");
                        int stateColumn = StatementUtil.getColumnIndex(query, "state");
                        int workerClassNameColumn = StatementUtil.getColumnIndex(query, "worker_class_name");
                        int inputMergerClassNameColumn = StatementUtil.getColumnIndex(query, "input_merger_class_name");
                        int inputColumn = StatementUtil.getColumnIndex(query, "input");
                        int outputColumn = StatementUtil.getColumnIndex(query, "output");
                        int initialDelayColumn = StatementUtil.getColumnIndex(query, "initial_delay");
                        int intervalDurationColumn = StatementUtil.getColumnIndex(query, "interval_duration");
                        int flexDurationColumn = StatementUtil.getColumnIndex(query, "flex_duration");
                        int runAttemptCountColumn = StatementUtil.getColumnIndex(query, "run_attempt_count");
                        int backoffPolicyColumn = StatementUtil.getColumnIndex(query, "backoff_policy");
                        int backoffDelayDurationColumn = StatementUtil.getColumnIndex(query, "backoff_delay_duration");
                        int lastEnqueueTimeColumn = StatementUtil.getColumnIndex(query, "last_enqueue_time");
                        int minimumRetentionDurationColumn = StatementUtil.getColumnIndex(query, "minimum_retention_duration");
                        int scheduleRequestedAtColumn = StatementUtil.getColumnIndex(query, "schedule_requested_at");
                        int runInForegroundColumn = StatementUtil.getColumnIndex(query, "run_in_foreground");
                        int outOfQuotaPolicyColumn = StatementUtil.getColumnIndex(query, "out_of_quota_policy");
                        int periodCountColumn = StatementUtil.getColumnIndex(query, "period_count");
                        int generationColumn = StatementUtil.getColumnIndex(query, "generation");
                        int nextScheduleOverrideColumn = StatementUtil.getColumnIndex(query, "next_schedule_time_override");
                        int nextScheduleOverrideGenerationColumn = StatementUtil.getColumnIndex(query, "next_schedule_time_override_generation");
                        int stopReasonColumn = StatementUtil.getColumnIndex(query, "stop_reason");
                        int traceTagColumn = StatementUtil.getColumnIndex(query, "trace_tag");
                        int backoffOnInterruptionsColumn = StatementUtil.getColumnIndex(query, "backoff_on_system_interruptions");
                        int networkTypeColumn = StatementUtil.getColumnIndex(query, "required_network_type");
                        int networkRequestColumn = StatementUtil.getColumnIndex(query, "required_network_request");
                        int requiresChargingColumn = StatementUtil.getColumnIndex(query, "requires_charging");
                        int requiresDeviceIdleColumn = StatementUtil.getColumnIndex(query, "requires_device_idle");
                        int requiresBatteryNotLowColumn = StatementUtil.getColumnIndex(query, "requires_battery_not_low");
                        int requiresStorageNotLowColumn = StatementUtil.getColumnIndex(query, "requires_storage_not_low");
                        int contentUpdateDelayColumn = StatementUtil.getColumnIndex(query, "trigger_content_update_delay");
                        int maxContentDelayColumn = StatementUtil.getColumnIndex(query, "trigger_max_content_delay");
                        int contentUriTriggersColumn = StatementUtil.getColumnIndex(query, "content_uri_triggers");
                        // The list starts empty, so when no row matches, an empty list is returned
                        // rather than null.
                        list = new ArrayList<>();
                        // step moves to the next row and returns false after the last one, which
                        // ends the loop.
                        while (query.step()) {
                            String id = query.getText(idColumn);
                            // Integer columns are read as long and narrowed to int before being
                            // converted to enums or counts.
                            WorkState state = WorkTypeConverters.intToState((int) query.getLong(stateColumn));
                            String workerClassName = query.getText(workerClassNameColumn);
                            String inputMergerClassName = query.getText(inputMergerClassNameColumn);
                            byte[] inputBlob = query.getBlob(inputColumn);
                            // Referenced so that the data class is initialised before parsing
                            WorkData defaultData = WorkData.DEFAULT;
                            // The input and output blobs are each decoded by WorkDataSerializer
                            // into a WorkData value.
                            WorkData input = WorkDataSerializer.fromByteArray(inputBlob);
                            WorkData output = WorkDataSerializer.fromByteArray(query.getBlob(outputColumn));
                            long initialDelay = query.getLong(initialDelayColumn);
                            long intervalDuration = query.getLong(intervalDurationColumn);
                            long flexDuration = query.getLong(flexDurationColumn);
                            int runAttemptCount = (int) query.getLong(runAttemptCountColumn);
                            BackoffPolicy backoffPolicy = WorkTypeConverters.intToBackoffPolicy((int) query.getLong(backoffPolicyColumn));
                            long backoffDelayDuration = query.getLong(backoffDelayDurationColumn);
                            long lastEnqueueTime = query.getLong(lastEnqueueTimeColumn);
                            long minimumRetentionDuration = query.getLong(minimumRetentionDurationColumn);
                            long scheduleRequestedAt = query.getLong(scheduleRequestedAtColumn);
                            // Boolean columns are stored as integers, and any nonzero value counts
                            // as true, so a stored 2 also reads as true.
                            boolean runInForeground = (int) query.getLong(runInForegroundColumn) != 0;
                            OutOfQuotaPolicy outOfQuotaPolicy = WorkTypeConverters.intToOutOfQuotaPolicy((int) query.getLong(outOfQuotaPolicyColumn));
                            int periodCount = (int) query.getLong(periodCountColumn);
                            int generation = (int) query.getLong(generationColumn);
                            long nextScheduleOverride = query.getLong(nextScheduleOverrideColumn);
                            int nextScheduleOverrideGeneration = (int) query.getLong(nextScheduleOverrideGenerationColumn);
                            int stopReason = (int) query.getLong(stopReasonColumn);
                            // trace_tag is tested for SQL NULL and becomes a null string instead
                            // of being read as text.
                            String traceTag = query.isNull(traceTagColumn) ? null : query.getText(traceTagColumn);
                            // backoff_on_system_interruptions keeps three states: NULL gives null,
                            // 0 gives FALSE, and any other value gives TRUE, so a stored 1 becomes
                            // Boolean.TRUE.
                            Integer backoffOnInterruptionsFlag = query.isNull(backoffOnInterruptionsColumn)
                                    ? null
                                    : Integer.valueOf((int) query.getLong(backoffOnInterruptionsColumn));
                            Boolean backoffOnSystemInterruptions = backoffOnInterruptionsFlag != null
                                    ? Boolean.valueOf(backoffOnInterruptionsFlag.intValue() != 0)
                                    : null;
                            NetworkType networkType = WorkTypeConverters.intToNetworkType((int) query.getLong(networkTypeColumn));
                            // The network request and the content URI triggers are stored as blobs
                            // and decoded by WorkTypeConverters.
                            NetworkRequestSpec networkRequest = WorkTypeConverters.bytesToNetworkRequest(query.getBlob(networkRequestColumn));
                            boolean requiresCharging = (int) query.getLong(requiresChargingColumn) != 0;
                            boolean requiresDeviceIdle = (int) query.getLong(requiresDeviceIdleColumn) != 0;
                            boolean requiresBatteryNotLow = (int) query.getLong(requiresBatteryNotLowColumn) != 0;
                            boolean requiresStorageNotLow = (int) query.getLong(requiresStorageNotLowColumn) != 0;
                            long contentUpdateDelay = query.getLong(contentUpdateDelayColumn);
                            long maxContentDelay = query.getLong(maxContentDelayColumn);
                            LinkedHashSet contentUriTriggers = WorkTypeConverters.bytesToContentUriTriggers(query.getBlob(contentUriTriggersColumn));
                            // The constraint columns are grouped into one WorkConstraints value
                            // before the record is built.
                            WorkConstraints constraints = new WorkConstraints(networkRequest, networkType, requiresCharging,
                                    requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, contentUpdateDelay,
                                    maxContentDelay, contentUriTriggers);
                            // The argument order must match the WorkSpecRecord constructor
                            // exactly; many neighbouring parameters share a type, so a swapped
                            // pair would still compile.
                            list.add(new WorkSpecRecord(id, state, workerClassName, inputMergerClassName, input, output,
                                    initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy,
                                    backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt,
                                    runInForeground, outOfQuotaPolicy, periodCount, generation, nextScheduleOverride,
                                    nextScheduleOverrideGeneration, stopReason, traceTag, backoffOnSystemInterruptions));
                        }
                    } finally {
                        // Runs even when reading or converting a row throws, so the statement is
                        // released before the error propagates.
                        query.close();
                    }
                    // The rows keep the query's descending last_enqueue_time order.
                    return list;
                }
            }
        } catch (Throwable t) {
            // Rethrows the original throwable, checked or not, without wrapping it.
            throw sneakyThrow(t);
        }
    }

    /**
     * The unchecked cast lets a checked exception leave without a throws clause for it; the method
     * never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
