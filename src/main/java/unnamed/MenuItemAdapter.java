/*
 * Adapts the presenter's menu items to a list while hiding the item that is the same object as the
 * menu's F0. refreshHiddenIndex finds that item's position, and getCount and getItem shift around
 * it so the remaining items appear in order. notifyDataSetChanged recomputes the position before
 * notifying observers, so a changed F0 or item list is picked up.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import tellalin.malipo.R;

public final class MenuItemAdapter extends BaseAdapter {
   public int hiddenIndex = -1;
   public final pq2 menuPresenter;

   public MenuItemAdapter(pq2 menuPresenter) {
      this.menuPresenter = menuPresenter;
      this.refreshHiddenIndex();
   }

   /**
    * Searches t0 by reference. -1 means nothing is hidden, either because F0 is null or because it
    * is not in the list.
    */
   public final void refreshHiddenIndex() {
      MenuBuilder menu = this.menuPresenter.c;
      y53 expandedItem = menu.F0;
      if(expandedItem != null) {
         // i() runs before each read of t0, here and in the other accessors.
         menu.i();
         ArrayList items = menu.t0;
         int size = items.size();

         for(int index = 0; index < size; ++index) {
            if((y53)items.get(index) == expandedItem) {
               this.hiddenIndex = index;
               return;
            }
         }
      }

      this.hiddenIndex = -1;
   }

   @Override
   public final y53 getItem(int position) {
      pq2 presenter = this.menuPresenter;
      MenuBuilder menu = presenter.c;
      menu.i();
      ArrayList items = menu.t0;
      int hidden = this.hiddenIndex;
      int index = position;
      // Positions at or after the hidden slot skip over it: with hiddenIndex 2, positions 0, 1, 2
      // and 3 map to items 0, 1, 3 and 4.
      if(hidden >= 0) {
         if(position < hidden) {
            index = position;
         } else {
            index = position + 1;
         }
      }

      return (y53)items.get(index);
   }

   @Override
   public final int getCount() {
      pq2 presenter = this.menuPresenter;
      MenuBuilder menu = presenter.c;
      menu.i();
      int size = menu.t0.size();
      int count;
      if(this.hiddenIndex < 0) {
         count = size;
      } else {
         // One fewer row when an item is hidden: 5 items with one hidden give 4.
         count = size - 1;
      }

      return count;
   }

   @Override
   public final long getItemId(int position) {
      // Ids are plain positions, so they change whenever items shift.
      return (long)position;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      View itemView = convertView;
      // Reuses convertView when one is given; otherwise inflates the list menu item layout without
      // attaching it to parent.
      if(convertView == null) {
         pq2 presenter = this.menuPresenter;
         itemView = presenter.b.inflate(R.layout.abc_list_menu_item_layout, parent, false);
      }

      ((m63)itemView).c(this.getItem(position));
      return itemView;
   }

   @Override
   public final void notifyDataSetChanged() {
      // Recomputing first means observers that query getCount see the updated hidden slot.
      this.refreshHiddenIndex();
      super.notifyDataSetChanged();
   }
}
