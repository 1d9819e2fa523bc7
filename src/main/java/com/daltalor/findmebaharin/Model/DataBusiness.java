/*
 * Holds one business record parsed from JSON by Gson. Each field takes the value of the key in its
 * @SerializedName, and the getters and setters pass values through unchanged. It uses the same
 * business_* and place_* keys as BusinessDetail, but adds business_twitter and business_linkedin
 * and has no offer_* fields, so Gson ignores any offer keys when parsing into this class. Every
 * value is a String, and a key absent from the JSON leaves its field null.
 */
package com.daltalor.findmebaharin.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataBusiness {
    /**
     * Held as text, so a JSON number such as 42 becomes "42" and ids must be compared with
     * equals(). A JSON object or array here makes Gson throw JsonSyntaxException.
     */
    @SerializedName("business_id")
    @Expose
    private String businessId;
    @SerializedName("business_catid")
    @Expose
    private String businessCatid;
    /**
     * Kept as the raw JSON text, with no date parsing or validation.
     */
    @SerializedName("business_date")
    @Expose
    private String businessDate;
    @SerializedName("business_name")
    @Expose
    private String businessName;
    @SerializedName("business_place")
    @Expose
    private String businessPlace;
    @SerializedName("business_address")
    @Expose
    private String businessAddress;
    @SerializedName("business_image")
    @Expose
    private String businessImage;
    @SerializedName("business_landline")
    @Expose
    private String businessLandline;
    @SerializedName("business_mobile")
    @Expose
    private String businessMobile;
    @SerializedName("business_whatsapp")
    @Expose
    private String businessWhatsapp;
    @SerializedName("business_email")
    @Expose
    private String businessEmail;
    @SerializedName("business_website")
    @Expose
    private String businessWebsite;
    @SerializedName("business_facebook")
    @Expose
    private String businessFacebook;
    @SerializedName("business_instagram")
    @Expose
    private String businessInstagram;
    /**
     * The twitter and linkedin keys exist only in this class, so parsing the same JSON into
     * BusinessDetail drops them.
     */
    @SerializedName("business_twitter")
    @Expose
    private String businessTwitter;
    @SerializedName("business_linkedin")
    @Expose
    private String businessLinkedin;
    @SerializedName("business_routemap")
    @Expose
    private String businessRoutemap;
    /**
     * Stored as received. Nothing in this class interprets the value.
     */
    @SerializedName("business_status")
    @Expose
    private String businessStatus;
    @SerializedName("place_id")
    @Expose
    private String placeId;
    @SerializedName("place_name")
    @Expose
    private String placeName;

    /**
     * Returns null, not an empty string, when the key was missing or null in the JSON.
     */
    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getBusinessCatid() {
        return businessCatid;
    }

    public void setBusinessCatid(String businessCatid) {
        this.businessCatid = businessCatid;
    }

    public String getBusinessDate() {
        return businessDate;
    }

    public void setBusinessDate(String businessDate) {
        this.businessDate = businessDate;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getBusinessPlace() {
        return businessPlace;
    }

    public void setBusinessPlace(String businessPlace) {
        this.businessPlace = businessPlace;
    }

    public String getBusinessAddress() {
        return businessAddress;
    }

    public void setBusinessAddress(String businessAddress) {
        this.businessAddress = businessAddress;
    }

    public String getBusinessImage() {
        return businessImage;
    }

    public void setBusinessImage(String businessImage) {
        this.businessImage = businessImage;
    }

    public String getBusinessLandline() {
        return businessLandline;
    }

    public void setBusinessLandline(String businessLandline) {
        this.businessLandline = businessLandline;
    }

    public String getBusinessMobile() {
        return businessMobile;
    }

    public void setBusinessMobile(String businessMobile) {
        this.businessMobile = businessMobile;
    }

    public String getBusinessWhatsapp() {
        return businessWhatsapp;
    }

    public void setBusinessWhatsapp(String businessWhatsapp) {
        this.businessWhatsapp = businessWhatsapp;
    }

    public String getBusinessEmail() {
        return businessEmail;
    }

    public void setBusinessEmail(String businessEmail) {
        this.businessEmail = businessEmail;
    }

    public String getBusinessWebsite() {
        return businessWebsite;
    }

    public void setBusinessWebsite(String businessWebsite) {
        this.businessWebsite = businessWebsite;
    }

    public String getBusinessFacebook() {
        return businessFacebook;
    }

    public void setBusinessFacebook(String businessFacebook) {
        this.businessFacebook = businessFacebook;
    }

    public String getBusinessInstagram() {
        return businessInstagram;
    }

    public void setBusinessInstagram(String businessInstagram) {
        this.businessInstagram = businessInstagram;
    }

    /**
     * May be null when the JSON omits business_twitter, so check before use.
     */
    public String getBusinessTwitter() {
        return businessTwitter;
    }

    public void setBusinessTwitter(String businessTwitter) {
        this.businessTwitter = businessTwitter;
    }

    public String getBusinessLinkedin() {
        return businessLinkedin;
    }

    public void setBusinessLinkedin(String businessLinkedin) {
        this.businessLinkedin = businessLinkedin;
    }

    public String getBusinessRoutemap() {
        return businessRoutemap;
    }

    public void setBusinessRoutemap(String businessRoutemap) {
        this.businessRoutemap = businessRoutemap;
    }

    public String getBusinessStatus() {
        return businessStatus;
    }

    public void setBusinessStatus(String businessStatus) {
        this.businessStatus = businessStatus;
    }

    public String getPlaceId() {
        return placeId;
    }

    /**
     * Does not update placeName. The two fields are set independently, and nothing keeps them
     * consistent.
     */
    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        // Stores the value as given, with no trimming or checks. A default Gson skips a null value
        // here when serializing.
        this.placeName = placeName;
    }

}
