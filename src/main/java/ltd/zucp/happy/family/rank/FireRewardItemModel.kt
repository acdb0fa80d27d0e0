/*
 * Holds one reward entry with an image URL, label, name and count for display, and lets it pass
 * through a Parcel.
 */
package ltd.zucp.happy.family.rank

import android.os.Parcel
import android.os.Parcelable

class FireRewardItemModel() : Parcelable {

    companion object {
        @JvmField
        val CREATOR = FireRewardItemCreator()
    }

    var url: String = ""
    var day: String = ""
    var name: String = ""
    private var res: Int = 0
    var count: Int = 0

    // Only a presence marker is written; the fields are not parcelled
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads the marker written by writeToParcel: 0 yields null, and any other value yields a new
     * model with default field values.
     */
    class FireRewardItemCreator : Parcelable.Creator<FireRewardItemModel> {
        override fun createFromParcel(parcel: Parcel): FireRewardItemModel? {
            if (parcel.readInt() == 0) return null
            return FireRewardItemModel()
        }

        override fun newArray(size: Int): Array<FireRewardItemModel?> {
            return arrayOfNulls(size)
        }

    }
}
