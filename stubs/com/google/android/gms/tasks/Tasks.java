// Stand-in for Play services Tasks' helpers.
package com.google.android.gms.tasks;

public final class Tasks {
    private Tasks() {
    }

    /**
     * Accepts null, unlike Play services.
     */
    public static <TResult> Task<TResult> forException(Exception e) {
        TaskCompletionSource<TResult> source = new TaskCompletionSource<>();
        source.setException(e);
        return source.getTask();
    }
}
