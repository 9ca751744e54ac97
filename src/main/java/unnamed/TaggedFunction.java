/*
 * Bundles many small callbacks into one class. The kind code set at construction picks which
 * branch of invoke runs. target and payload are the two captured values, and that branch casts
 * them back to concrete types. The invoke argument supplies the third value: the opened camera
 * session, a failure cause, or the SQL connection for a DAO insert or a workspec update. Every
 * branch returns UnitResult.INSTANCE except the workspec state update, which returns the change
 * count.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.util.Log;

public final class TaggedFunction implements ErrorCallback {
   /**
    * kind is final, so an instance always runs the same branch. target and payload must have the
    * types that branch casts to, or invoke fails with ClassCastException.
    */
   public final Object payload;
   public final Object target;
   public final int kind;

   public TaggedFunction(int kind, Object target, Object payload) {
      this.kind = kind;
      this.target = target;
      this.payload = payload;
   }

   @Override
   public final Object invoke(Object argument) {
      // Any Throwable from a branch is caught only to be passed to rethrow. It reaches the caller
      // unchanged, including checked exceptions that invoke does not declare.
      try {
         int kind = this.kind;
         UnitResult done = UnitResult.INSTANCE;
         Object payload = this.payload;
         Object target = this.target;
         switch (kind) {
            case 0: {
               CameraSessionHandler handler = (CameraSessionHandler) target;
               CaptureRequest request = (CaptureRequest) payload;
               CameraCaptureSession session = (CameraCaptureSession) argument;
               // The session is stored on the handler before the repeating request starts, so the
               // handler holds it even when setRepeatingRequest throws.
               handler.session = session;
               try {
                  // No per-capture callback is passed; the third argument is the handler's
                  // callback field.
                  session.setRepeatingRequest(request, null, handler.callback);
               } catch (IllegalStateException e) {
                  // The camera API throws IllegalStateException for a session that is already
                  // closed. That case goes to the handler's error reporting, while any other
                  // exception is only logged. Either way invoke returns normally.
                  handler.reportError(handler.error);
               } catch (Exception e) {
                  Log.e(handler.tag, "Error", e);
               }
               return done;
            }
            case 1: {
               DependencyDao dao = (DependencyDao) target;
               DependencyRecord record = (DependencyRecord) payload;
               SqlConnection connection = (SqlConnection) argument;
               // Cases 1, 4, 5, 7, 8, 10 and the default work the same way, passing the connection
               // and record to the DAO's insert adapter. They differ only in the DAO and record
               // types.
               dao.insertAdapter.insert(connection, record);
               return done;
            }
            case 2: {
               TimeoutScheduler scheduler = (TimeoutScheduler) target;
               TimeoutTask task = (TimeoutTask) payload;
               Throwable cause = (Throwable) argument;
               // The cause is not inspected. On any failure the pending timeout task is removed
               // from the scheduler's handler, so it will not run later.
               scheduler.handler.removeCallbacks(task);
               return done;
            }
            case 3: {
               Cancellable job = (JobHandle) target;
               StateSink sink = (StateChannel) payload;
               ConstraintState state = (ConstraintState) argument;
               // The job is cancelled before the state is sent, so the sink only sees the state
               // after cancellation was requested.
               job.cancel(null);
               sink.send(state);
               return done;
            }
            case 4: {
               PreferenceDao dao = (PreferenceDao) target;
               PreferenceRecord record = (PreferenceRecord) payload;
               SqlConnection connection = (SqlConnection) argument;
               dao.insertAdapter.insert(connection, record);
               return done;
            }
            case 5: {
               SystemIdDao dao = (SystemIdDao) target;
               SystemIdRecord record = (SystemIdRecord) payload;
               SqlConnection connection = (SqlConnection) argument;
               dao.insertAdapter.insert(connection, record);
               return done;
            }
            case 6: {
               TlsConnection connection = (TlsConnection) target;
               WriteChannel channel = (WriteChannel) payload;
               Throwable cause = (Throwable) argument;
               // Closing is handed to CoroutineLauncher.launch under a context named
               // cio-tls-closer, with a SuspendTask that carries the connection and write channel.
               CoroutineLauncher.launch(connection, new NamedContext("cio-tls-closer"), null,
                     new SuspendTask(connection, channel, null, 15), 2);
               return done;
            }
            case 7: {
               TagDao dao = (TagDao) target;
               TagRecord record = (TagRecord) payload;
               SqlConnection connection = (SqlConnection) argument;
               dao.insertAdapter.insert(connection, record);
               return done;
            }
            case 8: {
               NameDao dao = (NameDao) target;
               NameRecord record = (NameRecord) payload;
               SqlConnection connection = (SqlConnection) argument;
               dao.insertAdapter.insert(connection, record);
               return done;
            }
            case 9: {
               WorkState state = (WorkState) target;
               String id = (String) payload;
               SqlConnection connection = (SqlConnection) argument;
               SqlStatement statement = connection.prepare("UPDATE workspec SET state=? WHERE id=?");
               int changes;
               try {
                  // The state goes in as its integer code at parameter 1 and the id at parameter
                  // 2. The statement is stepped once.
                  statement.bindLong(1, StateConverter.toInt(state));
                  statement.bindText(2, id);
                  statement.step();
                  // The change count is read inside the try, before the finally closes the
                  // statement. The finally also closes it when binding or stepping throws.
                  changes = DatabaseUtils.getChangeCount(connection);
               } finally {
                  statement.close();
               }
               return changes;
            }
            case 10: {
               WorkSpecStore store = (WorkSpecStore) target;
               WorkSpecRecord record = (WorkSpecRecord) payload;
               SqlConnection connection = (SqlConnection) argument;
               store.insertAdapter.insert(connection, record);
               return done;
            }
            case 11: {
               WorkData data = (WorkData) target;
               String id = (String) payload;
               SqlConnection connection = (SqlConnection) argument;
               SqlStatement statement = connection.prepare("UPDATE workspec SET output=? WHERE id=?");
               try {
                  WorkData empty = WorkData.EMPTY;
                  // Unlike bindText, bindBlob takes the value first and the index second. The data
                  // is serialised to bytes and written to the output column of the row with this
                  // id.
                  statement.bindBlob(DataSerializer.toByteArray(data), 1);
                  statement.bindText(2, id);
                  statement.step();
               } finally {
                  statement.close();
               }
               return done;
            }
            default: {
               ProgressDao dao = (ProgressDao) target;
               ProgressRecord record = (ProgressRecord) payload;
               SqlConnection connection = (SqlConnection) argument;
               dao.insertAdapter.insert(connection, record);
               return done;
            }
         }
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   // rethrows checked exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the original throwable is thrown as is. The
      // RuntimeException return type only lets callers write throw rethrow(...).
      throw (T) thrown;
   }
}
