// Stands in for Firebase Storage's reference, under another of its names: the uploaded attachment of an education comment.
package unnamed;

import android.net.Uri;

public interface CommentUploadState {
    DownloadTask upload(Uri uri, Object metadata);
}
