/*
 * A single stateless class implementing many small callback interfaces. Each method serves one
 * interface and none shares state. It covers packet-type lookup, a text codec for timeouts,
 * executor pool creation and shutdown, profile-installer logging and copying of key bytes. Several
 * interface methods simply throw UnsupportedOperationException.
 */
package unnamed;

import android.util.Log;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class MultiHandler implements TrackTarget, EventTarget, SourceSupplier, ErrorConsumer, ArrayMapper, PooledResource, ConversionFunction, TextCodec, CandidateRanker, ResultProvider, ValueHolder2, InstallDiagnostics {
   /**
    * Reading the two static fields forces their classes to initialize; the values themselves are
    * discarded.
    */
   public MultiHandler() {
      DefaultValue defaultValue = Defaults.VALUE;
      HdmiState defaultState = HdmiState.DEFAULT;
   }

   /**
    * Returns the first PacketType in ENTRIES whose code matches, found by a linear scan. An
    * unknown code is passed to failArgument, and null comes back only if that call returns.
    */
   public static PacketType findPacketType(int code) {
      IndexedList entries = PacketType.ENTRIES;

      Object found;
      search: {
         IndexedIterator iterator = new IndexedIterator(entries, 0);

         while (iterator.hasNext()) {
            Object candidate = iterator.next();
            if (((PacketType)candidate).code == code) {
               found = candidate;
               break search;
            }
         }

         found = null;
      }

      PacketType packetType = (PacketType)found;
      if (packetType != null) {
         return packetType;
      } else {
         Logger6.failArgument(Hashing.join(code, "unknown packet type: "));
         return null;
      }
   }

   @Override
   public TrackSink openTrack(int id, int type) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void setClock(Clock clock) {
      throw new UnsupportedOperationException();
   }

   @Override
   public OutputSink getSink() {
      return NoopSink.INSTANCE;
   }

   @Override
   public void accept(Object error) {
      // The error must be a Throwable; it is wrapped before being reported.
      WrappedError wrapped = new WrappedError((Throwable)error);
      ChatBootstrap.report(wrapped);
   }

   @Override
   public Object apply(Object input) {
      // Expects exactly [String, EntryValue]. Any other length goes to the size error, and wrong
      // element types throw ClassCastException.
      Object[] values = (Object[])input;
      if (values.length == 2) {
         Object first = values[0];
         Object second = values[1];
         String name = (String)first;
         EntryValue entryValue = (EntryValue)second;
         return new NamedEntry(name, entryValue);
      } else {
         CompositeCallbacks.throwIllegalArgumentWithIndex(values.length, "Array of size 2 expected but got ");
         return null;
      }
   }

   @Override
   public void close(Object executor) {
      ((ExecutorService)((Executor)executor)).shutdown();
   }

   @Override
   public Object create() {
      // create and getValue return a new cached pool on every call, with threads named from the
      // pattern. close and release shut a pool down.
      return Executors.newCachedThreadPool(ThreadFactories.named("grpc-okhttp-%d"));
   }

   @Override
   public Object getValue() {
      return create();
   }

   @Override
   public void release(Object value) {
      close(value);
   }

   /**
    * Picks the finest unit that keeps the number under 100000000, truncating toward zero. For
    * example, 250000000 ns gives "250000u" and 90000000000000 ns gives "90000m". The number never
    * exceeds eight digits, so with the unit letter the text is at most nine characters, the limit
    * that parse enforces. Negative values fail.
    */
   @Override
   public String format(Object value) {
      Long boxed = (Long)value;
      long nanos = boxed;
      if (nanos >= 0L) {
         if (nanos < 100000000L) {
            StringBuilder builder = new StringBuilder();
            builder.append(nanos);
            builder.append("n");
            return builder.toString();
         } else if (nanos < 100000000000L) {
            StringBuilder builder = new StringBuilder();
            builder.append(nanos / 1000L);
            builder.append("u");
            return builder.toString();
         } else if (nanos < 100000000000000L) {
            StringBuilder builder = new StringBuilder();
            builder.append(nanos / 1000000L);
            builder.append("m");
            return builder.toString();
         } else if (nanos < 100000000000000000L) {
            StringBuilder builder = new StringBuilder();
            builder.append(nanos / 1000000000L);
            builder.append("S");
            return builder.toString();
         } else if (nanos < 6000000000000000000L) {
            StringBuilder builder = new StringBuilder();
            builder.append(nanos / 60000000000L);
            builder.append("M");
            return builder.toString();
         } else {
            StringBuilder builder = new StringBuilder();
            builder.append(nanos / 3600000000000L);
            builder.append("H");
            return builder.toString();
         }
      } else {
         Logger6.fail("Timeout too small");
         return null;
      }
   }

   /**
    * Inverse of format: the text must be 1 to 9 characters, with a decimal count followed by one
    * unit letter (H, M, S, u, m or n). For example, "30S" becomes 30000000000 nanoseconds. A lone
    * unit letter leaves an empty number, which parseLong rejects.
    */
   @Override
   public Object parse(String text) {
      boolean valid;
      if (text.length() > 0) {
         valid = true;
      } else {
         valid = false;
      }

      Preconditions2.check("empty timeout", valid);
      if (text.length() <= 9) {
         valid = true;
      } else {
         valid = false;
      }

      Preconditions2.check("bad timeout format", valid);
      long amount = Long.parseLong(text.substring(0, text.length() - 1));
      char unit = text.charAt(text.length() - 1);
      if (unit != 72) {
         if (unit != 77) {
            if (unit != 83) {
               if (unit != 117) {
                  if (unit != 109) {
                     if (unit == 110) {
                        return amount;
                     } else {
                        throw new IllegalArgumentException("Invalid timeout unit: " + unit);
                     }
                  } else {
                     return TimeUnit.MILLISECONDS.toNanos(amount);
                  }
               } else {
                  return TimeUnit.MICROSECONDS.toNanos(amount);
               }
            } else {
               return TimeUnit.SECONDS.toNanos(amount);
            }
         } else {
            return TimeUnit.MINUTES.toNanos(amount);
         }
      } else {
         return TimeUnit.HOURS.toNanos(amount);
      }
   }

   @Override
   public boolean matches(Object item) {
      // Every item matches, and priorityOf gives every item the same value of 5.
      return true;
   }

   @Override
   public void onDiagnosticReceived() {
      Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
   }

   @Override
   public int priorityOf(Object item) {
      return 5;
   }

   /**
    * Codes 6, 7 and 8 are logged as errors with data cast to Throwable, and every other code at
    * debug level. Code 9 and unlisted codes log an empty message.
    */
   @Override
   public void onResultReceived(int code, Object data) {
      String message;
      switch (code) {
         case 1:
            message = "RESULT_INSTALL_SUCCESS";
            break;
         case 2:
            message = "RESULT_ALREADY_INSTALLED";
            break;
         case 3:
            message = "RESULT_UNSUPPORTED_ART_VERSION";
            break;
         case 4:
            message = "RESULT_NOT_WRITABLE";
            break;
         case 5:
            message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
            break;
         case 6:
            message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
            break;
         case 7:
            message = "RESULT_IO_EXCEPTION";
            break;
         case 8:
            message = "RESULT_PARSE_EXCEPTION";
            break;
         case 9:
         default:
            message = "";
            break;
         case 10:
            message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
            break;
         case 11:
            message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
      }

      if (code != 6 && code != 7 && code != 8) {
         Log.d("ProfileInstaller", message);
      } else {
         Log.e("ProfileInstaller", message, (Throwable)data);
      }
   }

   @Override
   public MediaDataSource2 createSource() {
      return new SimpleDataSource(false);
   }

   @Override
   public KeyHandle convert(KeyHandle handle, ConversionContext context) {
      // asReadOnlyBuffer yields a read-only buffer, so view stays null and the else branch copies
      // the contents from index 0 up to the limit into a new array. The key's own bytes are never
      // handed out.
      ByteBuffer source = ((KeyMaterial)((KeyEntry)handle.get()).data.value).content.bytes.asReadOnlyBuffer();
      AtomicReference shared = SharedState.REFERENCE;
      ImageData view = null;
      if (!source.isReadOnly() && source.hasArray()) {
         byte[] array = source.array();
         int offset = source.arrayOffset();
         int limit = source.limit();
         view = new ImageData(array, offset, limit);
      }

      byte[] bytes;
      if (view != null && view.offset == 0 && view.end == view.array.length) {
         bytes = source.array();
      } else {
         source = source.asReadOnlyBuffer();
         bytes = new byte[source.limit()];
         ((Buffer)source).position(0);
         source.get(bytes);
      }

      return new BytesValue(bytes);
   }

   @Override
   public void finish() {
      throw new UnsupportedOperationException();
   }

   /**
    * The variant argument is ignored; this constructor builds the same stateless handler.
    */
   public MultiHandler(int variant) {
   }
}
