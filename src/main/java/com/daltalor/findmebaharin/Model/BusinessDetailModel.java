/*
 * Gson body of business_detail: a success flag and a single BusinessDetail object. Either field is
 * null when the reply omits it.
 */
package com.daltalor.findmebaharin.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BusinessDetailModel {
    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("data")
    @Expose
    private BusinessDetail data;

    public Boolean getSuccess() {
        return success;
    }

    public BusinessDetail getData() {
        return data;
    }

}
