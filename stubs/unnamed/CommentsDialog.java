// Stands in for Material's BottomSheetDialog, under another of its names, as the video comment sheet sees it.
package unnamed;

public interface CommentsDialog {
    void dismiss();
}
