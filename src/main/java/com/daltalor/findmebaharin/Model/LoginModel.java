/*
 * Gson body shared by user_login and user_register. status is compared to the string "true", and
 * user_id is kept as a string.
 */
package com.daltalor.findmebaharin.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginModel {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("user_id")
    @Expose
    private String userId;

    public String getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

}
