/*
 * Holds one branch record parsed from JSON by Gson. Each field takes the value of the snake_case
 * key in its @SerializedName, and the getters and setters pass values through unchanged. All six
 * values are kept as strings, ids included, and a key absent from the JSON leaves its field null.
 */
package com.daltalor.findmebaharin.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Branch {
    @SerializedName("bran_id")
    @Expose
    private String branId;
    @SerializedName("bran_catid")
    @Expose
    private String branCatid;
    /**
     * Compared as text, so matching it against another record's id needs equals() on strings, and
     * "07" does not equal "7".
     */
    @SerializedName("bran_parentid")
    @Expose
    private String branParentid;
    @SerializedName("bran_location")
    @Expose
    private String branLocation;
    @SerializedName("bran_phone")
    @Expose
    private String branPhone;
    @SerializedName("bran_routemap")
    @Expose
    private String branRoutemap;

    public String getBranId() {
        return branId;
    }

    public void setBranId(String branId) {
        this.branId = branId;
    }

    public String getBranCatid() {
        return branCatid;
    }

    public void setBranCatid(String branCatid) {
        this.branCatid = branCatid;
    }

    public String getBranParentid() {
        return branParentid;
    }

    public void setBranParentid(String branParentid) {
        this.branParentid = branParentid;
    }

    public String getBranLocation() {
        return branLocation;
    }

    public void setBranLocation(String branLocation) {
        this.branLocation = branLocation;
    }

    public String getBranPhone() {
        return branPhone;
    }

    public void setBranPhone(String branPhone) {
        this.branPhone = branPhone;
    }

    public String getBranRoutemap() {
        return branRoutemap;
    }

    public void setBranRoutemap(String branRoutemap) {
        this.branRoutemap = branRoutemap;
    }

}
