/*
 * Gson body of bank_detail: a success flag and one BankDetail object rather than a list. Either
 * field is null when the JSON lacks it.
 */
package com.daltalor.findmebaharin.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BankDetailModel {
    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("data")
    @Expose
    private BankDetail data;

    public Boolean getSuccess() {
        return success;
    }

    public BankDetail getData() {
        return data;
    }

}
