/*
 * A Parcelable ranking entry holding a score, a diff and the family info, which Gson reads from
 * "family_info". Equality and hash code depend only on the family info. Two entries for the same
 * family therefore compare equal even when their score or diff differ.
 */
package ltd.zucp.happy.family.rank

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ltd.zucp.happy.data.FamilyDataModel

data class FamilyRankModel(private val score: Long, private val diff: Long, @SerializedName("family_info") private val familyInfo: FamilyDataModel) : Parcelable {
    fun getDiff(): Long {
        return diff
    }


    fun getFamilyInfo(): FamilyDataModel = familyInfo


    /**
     * Reads the fields in the order writeToParcel writes them: score, diff, then family info. Both
     * must change together.
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readLong(),
            parcel.readParcelable(FamilyRankModel::class.java.classLoader))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(score)
        parcel.writeLong(diff)
        parcel.writeParcelable(familyInfo, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as FamilyRankModel
        return familyInfo == other.familyInfo
    }

    override fun hashCode(): Int {
        return familyInfo.hashCode()
    }

    companion object CREATOR : Parcelable.Creator<FamilyRankModel> {
        override fun createFromParcel(parcel: Parcel): FamilyRankModel {
            return FamilyRankModel(parcel)
        }

        override fun newArray(size: Int): Array<FamilyRankModel?> {
            return arrayOfNulls(size)
        }
    }
}
