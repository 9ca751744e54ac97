// Stands in for Firebase Storage's reference, under another of its names: the uploaded attachment of an education comment.
package unnamed;

public interface CommentUploadState {
}
