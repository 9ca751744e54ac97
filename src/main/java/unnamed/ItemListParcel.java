/*
 * Carries a list of strings and a list of ItemParcel values through an Android Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ItemListParcel implements Parcelable {
	public final ArrayList names;
	public final ArrayList items;

	/**
	 * Reads in the same order that writeToParcel writes, names first and items second; changing
	 * one order without the other misaligns the data.
	 */
	public ItemListParcel(Parcel dest) {
		this.names = dest.createStringArrayList();
		this.items = dest.createTypedArrayList(ItemParcel.CREATOR);
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		dest.writeStringList(this.names);
		dest.writeTypedList(this.items);
	}

	public static final Parcelable.Creator<ItemListParcel> CREATOR = new CreatorFactory(4);
}
