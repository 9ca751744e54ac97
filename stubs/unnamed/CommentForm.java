// Stands in for Firebase Storage's reference, under another of its names: the uploaded attachment of a video comment.
package unnamed;

public interface CommentForm {
}
