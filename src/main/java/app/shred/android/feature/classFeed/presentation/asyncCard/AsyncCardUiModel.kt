/*
 * Holds the data one async card displays and implements Parcelable, so an instance can travel in a
 * fragment's argument bundle. writeToParcel and the Parcel constructor must handle all twelve
 * fields in the same order and with the same types.
 */
package app.shred.android.feature.classFeed.presentation.asyncCard

import android.os.Parcel
import android.os.Parcelable

data class AsyncCardUiModel(
  val asyncRecordingId: Int,
  val asyncUserName: String,
  val asyncUserAvatarUrl: String,
  val asyncVideoUrl: String,
  val asyncVideoFileExtension: String,
  val asyncCheerCount: Int,
  val asyncClassScore: Int,
  val classId: Int,
  val classType: String,
  val classDuration: String,
  val classColorInt: Int,
  val classCoachName: String
) : Parcelable {
  /**
   * Reads fields in exactly the order writeToParcel writes them. Each readString is asserted
   * non-null, which holds because every String property is non-nullable and is never written as
   * null.
   */
  constructor(parcel: Parcel) : this(
    parcel.readInt(),
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readInt(),
    parcel.readInt(),
    parcel.readInt(),
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readInt(),
    parcel.readString()!!
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(asyncRecordingId)
    parcel.writeString(asyncUserName)
    parcel.writeString(asyncUserAvatarUrl)
    parcel.writeString(asyncVideoUrl)
    parcel.writeString(asyncVideoFileExtension)
    parcel.writeInt(asyncCheerCount)
    parcel.writeInt(asyncClassScore)
    parcel.writeInt(classId)
    parcel.writeString(classType)
    parcel.writeString(classDuration)
    parcel.writeInt(classColorInt)
    parcel.writeString(classCoachName)
  }

  /**
   * 0 means the parcel carries no file descriptors.
   */
  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<AsyncCardUiModel> {
      override fun createFromParcel(parcel: Parcel): AsyncCardUiModel {
        return AsyncCardUiModel(parcel)
      }

      // Slots start as null and are filled in by the caller.
      override fun newArray(size: Int): Array<AsyncCardUiModel?> {
        return arrayOfNulls(size)
      }
    }
  }
}
