// Stand-in for AndroidX Room's RoomOpenDelegate.ValidationResult.
package unnamed;

public class ViewResult {
    public final boolean isValid;
    public final String expectedFoundMsg;

    public ViewResult(boolean isValid, String expectedFoundMsg) {
        this.isValid = isValid;
        this.expectedFoundMsg = expectedFoundMsg;
    }
}
