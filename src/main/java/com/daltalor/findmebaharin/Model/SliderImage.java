/*
 * Holds one slide record parsed from JSON by Gson. Each field is filled from the mslide_* key
 * named in its @SerializedName, and the getters and setters pass the values through unchanged. All
 * six values are strings, so a missing key leaves null and a numeric JSON value is kept as its
 * text.
 */
package com.daltalor.findmebaharin.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SliderImage {
    @SerializedName("mslide_id")
    @Expose
    private String mslideId;
    @SerializedName("mslide_date")
    @Expose
    private String mslideDate;
    @SerializedName("mslide_catid")
    @Expose
    private String mslideCatid;
    @SerializedName("mslide_name")
    @Expose
    private String mslideName;
    /**
     * Stored exactly as received, and null when the key is absent. Nothing here checks or
     * completes the value before use.
     */
    @SerializedName("mslide_image")
    @Expose
    private String mslideImage;
    @SerializedName("mslide_status")
    @Expose
    private String mslideStatus;

    public String getMslideId() {
        return mslideId;
    }

    public void setMslideId(String mslideId) {
        this.mslideId = mslideId;
    }

    public String getMslideDate() {
        return mslideDate;
    }

    public void setMslideDate(String mslideDate) {
        this.mslideDate = mslideDate;
    }

    public String getMslideCatid() {
        return mslideCatid;
    }

    public void setMslideCatid(String mslideCatid) {
        this.mslideCatid = mslideCatid;
    }

    public String getMslideName() {
        return mslideName;
    }

    public void setMslideName(String mslideName) {
        this.mslideName = mslideName;
    }

    public String getMslideImage() {
        return mslideImage;
    }

    public void setMslideImage(String mslideImage) {
        this.mslideImage = mslideImage;
    }

    public String getMslideStatus() {
        return mslideStatus;
    }

    public void setMslideStatus(String mslideStatus) {
        this.mslideStatus = mslideStatus;
    }

}
