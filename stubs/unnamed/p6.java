// Stand-in for AndroidX Activity's ActivityResultContracts, one per kind.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** Kind 1 gets content (a mime type in, a Uri out), 2 opens a document (mime types in, a Uri out), 3 creates a PDF document (a file name in, a Uri out), 4 requests a permission, 5 starts an activity for its result. */
public class p6 {
    public final int kind;

    public p6(int kind) {
        this.kind = kind;
    }

    public Intent createIntent(Context context, Object input) {
        switch (kind) {
            case 1:
                return new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType((String) input);
            case 2:
                return new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*")
                        .putExtra(Intent.EXTRA_MIME_TYPES, (String[]) input);
            case 3:
                return new Intent(Intent.ACTION_CREATE_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("application/pdf")
                        .putExtra(Intent.EXTRA_TITLE, (String) input);
            case 5:
                return (Intent) input;
            default:
                throw new IllegalArgumentException("No intent for contract kind " + kind);
        }
    }

    public Object parseResult(int resultCode, Intent intent) {
        switch (kind) {
            case 1:
            case 2:
            case 3:
                return resultCode == Activity.RESULT_OK && intent != null ? intent.getData() : null;
            case 5:
                return new ActivityResult(resultCode, intent);
            default:
                throw new IllegalArgumentException("No result for contract kind " + kind);
        }
    }
}
