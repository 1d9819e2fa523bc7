/*
 * Gson form of one category from business_categories. All six fields, ids and level included, are
 * kept as JSON strings, so any comparison of them is a string comparison.
 */
package com.daltalor.findmebaharin.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One business category. cat_parent is the id of the category it lies under.
 */
public class Datum {
    @SerializedName("cat_id")
    @Expose
    private String catId;
    @SerializedName("cat_name")
    @Expose
    private String catName;
    @SerializedName("cat_icon")
    @Expose
    private String catIcon;
    /**
     * A string, not a number; "10" sorts before "2" if compared as text.
     */
    @SerializedName("cat_level")
    @Expose
    private String catLevel;
    @SerializedName("cat_parent")
    @Expose
    private String catParent;
    /**
     * Also a string; no status value is interpreted here.
     */
    @SerializedName("cat_status")
    @Expose
    private String catStatus;

    public String getCatId() {
        return catId;
    }

    public String getCatName() {
        return catName;
    }

    public String getCatIcon() {
        return catIcon;
    }

    public String getCatLevel() {
        return catLevel;
    }

    public String getCatParent() {
        return catParent;
    }

    public String getCatStatus() {
        return catStatus;
    }

}
