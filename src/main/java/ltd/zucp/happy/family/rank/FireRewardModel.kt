/*
 * Groups a list of reward entries and parcels it as a count followed by each entry; equality and
 * hashing depend on the list alone.
 */
package ltd.zucp.happy.family.rank

import android.os.Parcel
import android.os.Parcelable

class FireRewardModel(val list: List<FireRewardItemModel>) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(list.size)
        for (item in list) {
            item.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FireRewardModel) return false

        if (list != other.list) return false

        return true
    }

    override fun hashCode(): Int {
        return list.hashCode()
    }

    override fun toString(): String {
        return "FireRewardModel(list=$list)"
    }


    companion object CREATOR : Parcelable.Creator<FireRewardModel> {
        /**
         * Reads the count written by writeToParcel, then that many entries in order, so a list of
         * three entries comes back from the ints 3, 1, 1, 1.
         */
        override fun createFromParcel(parcel: Parcel): FireRewardModel {
            var size = parcel.readInt()
            val list = ArrayList<FireRewardItemModel>(size)
            while (size != 0) {
                list.add(FireRewardItemModel.CREATOR.createFromParcel(parcel) as FireRewardItemModel)
                size--
            }
            return FireRewardModel(list)
        }

        override fun newArray(size: Int): Array<FireRewardModel?> {
            return arrayOfNulls(size)
        }
    }


}
