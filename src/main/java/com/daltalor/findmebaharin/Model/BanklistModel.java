/*
 * Gson body of bank_list: a success flag and the BankDetail list that Bank_list turns into rows.
 * Missing keys leave the fields null.
 */
package com.daltalor.findmebaharin.Model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BanklistModel {
    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("data")
    @Expose
    private List<BankDetail> data;

    public Boolean getSuccess() {
        return success;
    }

    public List<BankDetail> getData() {
        return data;
    }

}
