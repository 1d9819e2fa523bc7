/*
 * Gson body of the business_images call: a success flag and a list of BusinessImages. Either field
 * stays null when the JSON lacks it.
 */
package com.daltalor.findmebaharin.Adapter;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BusinessImagesModel {
    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("data")
    @Expose
    private List<BusinessImages> data;

    public Boolean getSuccess() {
        return success;
    }

    public List<BusinessImages> getData() {
        return data;
    }

}
