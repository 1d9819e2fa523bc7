/*
 * Holds one slider image record for Gson: each @SerializedName maps a snake_case JSON key such as
 * slide_image onto a camelCase field. Plain getters and setters expose the four string values.
 */
package com.daltalor.findmebaharin.Adapter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BusinessImages {
    @SerializedName("slide_id")
    @Expose
    private String slideId;
    @SerializedName("slide_catid")
    @Expose
    private String slideCatid;
    @SerializedName("slide_parentid")
    @Expose
    private String slideParentid;
    @SerializedName("slide_image")
    @Expose
    private String slideImage;

    public String getSlideId() {
        return slideId;
    }

    public void setSlideId(String slideId) {
        this.slideId = slideId;
    }

    public String getSlideCatid() {
        return slideCatid;
    }

    public void setSlideCatid(String slideCatid) {
        this.slideCatid = slideCatid;
    }

    public String getSlideParentid() {
        return slideParentid;
    }

    public void setSlideParentid(String slideParentid) {
        this.slideParentid = slideParentid;
    }

    public String getSlideImage() {
        return slideImage;
    }

    public void setSlideImage(String slideImage) {
        this.slideImage = slideImage;
    }

}
