package unnamed;

public interface TrackedRequest {

  ExecutionState getState();

  void setState(ExecutionState state);

  long getTimestamp();

  /** Returns whether the request is tracked. */
  default boolean isTracked() {
    return false;
  }
}
