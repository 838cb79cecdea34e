/*
 * Parcelable creator that rebuilds AdInfo objects from a Parcel and allocates AdInfo arrays of the
 * requested size, filled with nulls.
 */
package app.ad.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnenia.commomview.adlibrary.bean.AdInfo;

public final class AdInfoCreator implements Parcelable.Creator<AdInfo> {
  @Override
  public AdInfo createFromParcel(Parcel in) {
    return new AdInfo(in);
  }

  @Override
  public AdInfo[] newArray(int size) {
    return new AdInfo[size];
  }
}
