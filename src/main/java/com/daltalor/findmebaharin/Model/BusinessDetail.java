/*
 * Holds one business record parsed from JSON by Gson, together with the place_* and offer_* keys
 * that arrive in the same JSON object. Each field is filled from the key named in its
 * @SerializedName, and the getters and setters pass values through with no checks or conversion.
 * All fields are strings, so a key missing from the JSON leaves null and a JSON number is kept as
 * its text.
 */
package com.daltalor.findmebaharin.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Only suppresses compiler and IDE warnings for the class. It has no effect on how Gson reads or
 * writes the fields.
 */
@SuppressWarnings("ALL")
public class BusinessDetail {
    /**
     * Ids are plain strings, so equality checks need equals(). A JSON number here, such as 42, is
     * read as "42", while a JSON object or array makes Gson throw JsonSyntaxException.
     */
    @SerializedName("business_id")
    @Expose
    private String businessId;
    @SerializedName("business_catid")
    @Expose
    private String businessCatid;
    /**
     * Kept as the raw JSON text. Nothing here parses or validates it as a date.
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
     * Because this is a String field, a numeric JSON value is kept as its text, so 5 stays "5"
     * rather than becoming 5.0 as it would in an Object-typed field. A missing offer key leaves
     * null, so callers should check before use.
     */
    @SerializedName("offer_id")
    @Expose
    private String offerId;
    @SerializedName("offer_catid")
    @Expose
    private String offerCatid;
    @SerializedName("offer_parentid")
    @Expose
    private String offerParentid;
    @SerializedName("offer_image")
    @Expose
    private String offerImage;

    /**
     * Returns the field itself. No default is substituted when it is null.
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

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    /**
     * Returns null when the JSON had no offer_id key or held an explicit null.
     */
    public String getOfferId() {
        return offerId;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public String getOfferCatid() {
        return offerCatid;
    }

    public void setOfferCatid(String offerCatid) {
        this.offerCatid = offerCatid;
    }

    public String getOfferParentid() {
        return offerParentid;
    }

    public void setOfferParentid(String offerParentid) {
        this.offerParentid = offerParentid;
    }

    public String getOfferImage() {
        return offerImage;
    }

    /**
     * Stores the value as given, null included. A default Gson omits null fields when serializing.
     */
    public void setOfferImage(String offerImage) {
        this.offerImage = offerImage;
    }

}
