/*
 * One class implements many small callback interfaces; the int type from its constructor changes
 * behaviour only in release, getValue, createLoader and toString. All other interface methods
 * behave the same for every type: fixed returns, empty bodies or a single action. Static helpers
 * wrap booleans, doubles, longs, lists and timestamps into ValueResult objects built through
 * FieldValue builders, and size a BoundedBuffer. Checked exceptions are rethrown unchanged through
 * rethrow, without being declared.
 */
package unnamed;

import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ConfigurableHelper implements DataFetcher, Resource, Encoder, ResourceDecoder, Transformer, Cache, Task, ItemFilter, Reader, ValueHolder2, PathOptions, Tracker, Decoder, Listener, Filter {
    /**
     * Read by release, getValue, createLoader and toString; the two-argument constructor always
     * sets it to 16.
     */
    public final int type;

    /**
     * Both arguments are ignored; only the type 16 is kept.
     */
    public ConfigurableHelper(com.bumptech.glide.manager.LifecycleRequestManagerRetriever manager, ManagerConfig config) {
        this.type = 16;
    }

    public ConfigurableHelper(int i) {
        this.type = i;
    }

    /**
     * When timestampOf rejects (i, j) with IllegalArgumentException, the result is
     * EmptyValues.EMPTY instead of an exception.
     */
    public static FieldResult fromTimestamp(int i, long j) {
        try {
            Timestamp timestampOf = ValueFactory.timestampOf(i, j);
            BaseSession builder = FieldValue.newBuilder();
            // ensureMutable must run before the timestamp is written straight into
            // builder.instance.
            builder.ensureMutable();
            FieldValue.setTimestamp((FieldValue) builder.instance, timestampOf);
            return new ValueResult((FieldValue) builder.build());
        } catch (IllegalArgumentException unused) {
            return EmptyValues.EMPTY;
        }
    }

    public static BoundedBuffer newBoundedBuffer(int i) {
        // The size is clamped to between 4096 and 1048576: 100 gives 4096, 8192 stays 8192, and
        // 2000000 gives 1048576.
        return new BoundedBuffer(new ArrayPool(), Math.min(1048576, Math.max(4096, i)));
    }

    /**
     * Returns one of two shared constants instead of building a new value.
     */
    public static ValueResult ofBoolean(boolean z) {
        if (z) {
            return FieldResult.TRUE_VALUE;
        }
        return FieldResult.FALSE_VALUE;
    }

    public static ValueResult ofDouble(double d) {
        ValueFactory valueFactory = ValueFactory.DEFAULT;
        FieldValueBuilder newBuilder = FieldValue.newBuilder();
        newBuilder.setDoubleValue(d);
        return new ValueResult((FieldValue) newBuilder.build());
    }

    public static ValueResult ofList(List list) {
        // getClass throws NullPointerException for a null list before any value is built.
        list.getClass();
        return new ValueResult(ValueFactory.listOf(list));
    }

    public static ValueResult ofLong(long j) {
        ValueFactory valueFactory = ValueFactory.DEFAULT;
        FieldValueBuilder newBuilder = FieldValue.newBuilder();
        newBuilder.setIntegerValue(j);
        return new ValueResult((FieldValue) newBuilder.build());
    }

    @Override
    public final Class getDataClass() {
        return ParcelFileDescriptor.class;
    }

    @Override
    public final void release(Object obj) {
        try {
            switch (this.type) {
                case 6:
                    ((ParcelFileDescriptor) obj).close();
                    return;
                default:
                    ((ExecutorService) ((Executor) obj)).shutdown();
                    return;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final Object getValue() {
        switch (this.type) {
            case 12:
                // Each call builds a new cached pool whose threads are named from the given
                // pattern; other types return a new NoOpValue.
                return Executors.newCachedThreadPool(ThreadFactories.named("grpc-default-executor-%d"));
            default:
                return new NoOpValue();
        }
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final byte[] toBytes(Object obj) {
        // The cast runs first, so a non-Integer argument throws ClassCastException instead of
        // UnsupportedOperationException.
        Integer value = (Integer) obj;
        throw new UnsupportedOperationException();
    }

    @Override
    public final Loader createLoader(Class cls) {
        switch (this.type) {
            case 8:
                return new BooleanLoader(true);
            default:
                return new DefaultLoader();
        }
    }

    @Override
    public final int readData(ReadRequest readRequest, Buffer2 buffer2, int i) {
        // Reads nothing and ignores i: it only sets the buffer's flags to 4 and returns -4.
        buffer2.flags = 4;
        return -4;
    }

    @Override
    public final boolean canHandle(Object obj) {
        ((ProbeTarget) obj).getClass();
        return true;
    }

    @Override
    public final void onStarted(RequestedFile requestedFile, Callbacks callbacks) {
    }

    @Override
    public final int probeApplication(Object obj) {
        ((ProbeClass) (ProbeTarget) obj).getClass();
        ClassLoader classLoader = ProbeClass.class.getClassLoader();
        try {
            // Passing false loads the class without initializing it. The result is 8 if the class
            // is found through ProbeClass's loader, and 3 if any exception occurs.
            Class.forName("android.app.Application", false, classLoader);
            return 8;
        } catch (Exception unused) {
            return 3;
        }
    }

    @Override
    public final Object decodeFile(File file) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file, 268435456);
    }

    @Override
    public final void onFinished() {
    }

    @Override
    public final void onEvent(Event3 event3) {
    }

    @Override
    public final void run() {
    }

    @Override
    public final int estimateSize(long j) {
        return 0;
    }

    @Override
    public final Object throwUnchecked(CheckedThrowable checkedThrowable) {
        try {
            // Never returns normally: the throwable leaves through rethrow, so callers need not
            // declare its checked type.
            throw checkedThrowable;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final boolean writeTo(Object obj, File file, EncodeOptions encodeOptions) {
        GifDrawable gifDrawable = (GifDrawable) ((ResourceFuture) obj).get();
        try {
            // asReadOnlyBuffer gives a view with its own position, so writing it leaves the shared
            // frame buffer's position as it was.
            Io.writeToFile(((GifState) gifDrawable.state.loader).frames.data.asReadOnlyBuffer(), file);
            return true;
        } catch (IOException e) {
            // A failed write is logged only when the GifEncoder tag is loggable at level 5, and it
            // returns false instead of throwing.
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
            return false;
        }
    }

    @Override
    public final void recycle(Object obj) {
    }

    @Override
    public final void encode(Object event, Object encoderContext) throws IOException {
        // Always throws, naming the canonical class of the value passed in.
        throw new IOException("Couldn't find encoder for type " + event.getClass().getCanonicalName());
    }

    @Override
    public final File getFile(RequestedFile requestedFile) {
        return null;
    }

    @Override
    public final int getEncodeType(EncodeOptions encodeOptions) {
        return 1;
    }

    @Override
    public final Object parseStatusCode(byte[] bArr) {
        // The status code is read from its first three ASCII digits.
        if (bArr.length >= 3) {
            // Example: bytes '2', '0', '4' give 4 + 0*10 + 2*100 = 204. Bytes after the third are
            // ignored.
            return Integer.valueOf((bArr[2] - 48) + ((bArr[1] - 48) * 10) + ((bArr[0] - 48) * 100));
        }
        // Inputs shorter than three bytes throw, with the bytes decoded as US-ASCII in the
        // message.
        throw new NumberFormatException("Malformed status code ".concat(new String(bArr, PathParser.US_ASCII)));
    }

    @Override
    public final boolean test(Object obj) {
        return true;
    }

    @Override
    public final String toString() {
        switch (this.type) {
            case 9:
                return "EmptyAction";
            case 12:
                return "grpc-default-executor";
            default:
                return super.toString();
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged.
        // The RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
