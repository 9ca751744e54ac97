/*
 * A Callable with two behaviours chosen by mode, over three untyped slots that are cast per mode.
 * Mode 0 wraps the callable and future in a CallableTask, submits it to the wrapper's delegate,
 * and returns what submit returns. Any other mode adds query results for the string key to the
 * given list, then returns a second DAO lookup for that key.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class TaskCallable implements Callable {
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;

    public TaskCallable(int mode, Object first, Object second, Object third) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object call() {
        int i = mode;
        Object obj = third;
        Object obj2 = second;
        Object obj3 = first;
        switch (i) {
            case 0: {
                ExecutorWrapper wrapper = (ExecutorWrapper) obj3;
                Callable callable = (Callable) obj2;
                ResultFuture future = (ResultFuture) obj;
                return wrapper.delegate.submit(new CallableTask(4, callable, future));
            }
            default:
                WorkManagerHolder holder = (WorkManagerHolder) obj3;
                ArrayList outer = (ArrayList) obj2;
                String str = (String) obj;
                WorkDatabase workDatabase = holder.workDatabase;
                TagDao workTagDao = workDatabase.x();
                workTagDao.getClass();
                str.getClass();
                // Runs a KeyedQuery for str through RoomQueries on the tag DAO's database. The
                // resulting list is appended to outer, so the caller receives it in that list as
                // well as through the returned value.
                outer.addAll((List) RoomQueries.runQuery(workTagDao.database, true, false, new KeyedQuery(str, 19)));
                return workDatabase.w().c(str);
        }
    }
}
