/*
 * Parcelable ad record made of four strings. Parcel handling for this class goes through
 * AdInfoCreator.
 */
package com.calnenia.commomview.adlibrary.bean;

import android.os.Parcel;
import android.os.Parcelable;

import app.ad.parcel.AdInfoCreator;

/**
 * 广告信息
 */
public class AdInfo implements Parcelable {
    public static final Creator<AdInfo> CREATOR = new AdInfoCreator();

    public String adId;
    public String title;
    public String url;
    public String activityImg;

    public AdInfo() {
    }

    /**
     * The reads must follow the exact order of writeToParcel (adId, title, url, activityImg), or
     * the values land in the wrong fields.
     */
    public AdInfo(Parcel in) {
        adId = in.readString();
        title = in.readString();
        url = in.readString();
        activityImg = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(adId);
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(activityImg);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
