/*
 * Holds a fifteen-field string record that extends BaseBean and can be passed between Android
 * components as a Parcelable. writeToParcel writes the fields in constructor order, and the Parcel
 * constructor, reached through CREATOR.createFromParcel, reads them back in that same order.
 * Parcel strings carry no field names, so the two lists must stay aligned or values land in the
 * wrong properties.
 */
package com.fentenex.iris.common.api.data

import android.os.Parcel
import android.os.Parcelable
import com.zentanex.social.bean.BaseBean

data class Shell(
        val id: String,
        val user_id: String,
        val shejiao_id: String,
        val name: String,
        val touxiang: String,
        val sex: String,
        val age: String,
        val follow: String,
        val fans: String,
        val constellation: String,
        val city: String,
        val hobby: String,
        val autograph: String,
        val video: String,
        val video2: String
) : BaseBean(), Parcelable {

    /**
     * Any property added to the primary constructor must also be written here, at the same
     * position it is read in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(user_id)
        parcel.writeString(shejiao_id)
        parcel.writeString(name)
        parcel.writeString(touxiang)
        parcel.writeString(sex)
        parcel.writeString(age)
        parcel.writeString(follow)
        parcel.writeString(fans)
        parcel.writeString(constellation)
        parcel.writeString(city)
        parcel.writeString(hobby)
        parcel.writeString(autograph)
        parcel.writeString(video)
        parcel.writeString(video2)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this companion by the name CREATOR to rebuild single instances and arrays.
     */
    companion object CREATOR : Parcelable.Creator<Shell> {
        override fun createFromParcel(parcel: Parcel): Shell {
            return Shell(parcel)
        }

        override fun newArray(size: Int): Array<Shell?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * A null from readString becomes an empty string, keeping every property non-null after a
     * round trip.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: ""
    )

}
