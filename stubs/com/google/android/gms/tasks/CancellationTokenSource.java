// Stand-in for Play services Tasks' cancellation token source.
package com.google.android.gms.tasks;

public class CancellationTokenSource {
    public volatile boolean canceled;

    public void cancel() {
        canceled = true;
    }
}
