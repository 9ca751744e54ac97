// Stand-in for AndroidX AppCompat ListPopupWindow.
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

/** A list in a popup window under an anchor view. */
public class DropdownHolder {
    public final Context context;
    public final PopupWindow popupWindow;
    public ListAdapter listAdapter;
    public DropdownPopup dropdownList;
    public DropdownPopup popup;
    public View anchorView;
    public boolean modal;
    public AdapterView.OnItemClickListener itemSelectedListener;
    public int dropDownWidth = -2;
    public int horizontalOffset;

    public DropdownHolder(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this.context = context;
        this.popupWindow = new PopupWindow(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setAdapter(ListAdapter adapter) {
        listAdapter = adapter;
        if (dropdownList != null) {
            dropdownList.setAdapter(adapter);
        }
    }

    public void setDropDownWidth(int width) {
        dropDownWidth = width;
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    /** Shows the list under the anchor. */
    public void show() {
        if (dropdownList == null) {
            dropdownList = new DropdownPopup(context);
            popup = dropdownList;
            dropdownList.setAdapter(listAdapter);
            dropdownList.setOnItemClickListener(itemSelectedListener);
            popupWindow.setContentView(dropdownList);
        }
        popupWindow.setWidth(dropDownWidth);
        // Height is always wrap content and the vertical offset is always 0 here. ListPopupWindow
        // instead measures the list, limits it to the space by the anchor and applies its vertical
        // offset.
        popupWindow.setHeight(-2);
        popupWindow.setFocusable(modal);
        if (popupWindow.isShowing()) {
            popupWindow.update(anchorView, horizontalOffset, 0, dropDownWidth, -2);
        } else if (anchorView != null) {
            popupWindow.showAsDropDown(anchorView, horizontalOffset, 0);
        }
    }
}
