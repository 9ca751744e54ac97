// Stand-in for AndroidX WorkManager WorkTypeConverters' state column.
package unnamed;

public final class StateConverter {
    private StateConverter() {
    }

    public static int toInt(WorkState state) {
        return state.ordinal();
    }
}
