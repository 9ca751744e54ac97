// Stand-in for Firebase Messaging's task continuations built as new ResultContinuation(case), under its renamed name.
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public class ResultContinuation implements Continuation {
    public final int kind;

    public ResultContinuation(int kind) {
        this.kind = kind;
    }

    @Override
    public Object then(Task task) {
        switch (kind) {
            case 3:
                // After the bind fallback, the start is reported as handled by binding (403).
                return 403;
        }
        return null;
    }
}
