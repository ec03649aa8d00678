// Stand-in for Room's RoomOpenHelper.ValidationResult.
package result;

public class ValidationResult {
    public final String expectedFoundMsg;
    public final boolean isValid;

    /**
     * Message first here; Room's constructor takes isValid first.
     */
    public ValidationResult(String expectedFoundMsg, boolean isValid) {
        this.expectedFoundMsg = expectedFoundMsg;
        this.isValid = isValid;
    }
}
