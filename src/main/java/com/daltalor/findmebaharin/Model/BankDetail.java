/*
 * Holds one bank record that Gson reads from JSON. Each field is filled from the snake_case key
 * named in its @SerializedName, and the getters and setters read and write those fields with no
 * checks or conversion. Besides the bank's own data, the same object carries place_* and offer_*
 * keys, so one JSON object supplies bank, place and offer values together. A key missing from the
 * JSON leaves its field null, so callers should check a getter's value for null before using it.
 */
package com.daltalor.findmebaharin.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BankDetail {
    /**
     * Ids are kept as the raw JSON text, so comparing them needs equals() rather than a numeric
     * comparison. Gson reads a JSON number in this key as its text, so 12 becomes "12".
     */
    @SerializedName("bank_id")
    @Expose
    private String bankId;
    /**
     * Stored as the JSON text with no date parsing. Any formatting or comparison is left to the
     * caller.
     */
    @SerializedName("bank_date")
    @Expose
    private String bankDate;
    @SerializedName("bank_catid")
    @Expose
    private String bankCatid;
    @SerializedName("bank_name")
    @Expose
    private String bankName;
    @SerializedName("bank_place")
    @Expose
    private String bankPlace;
    @SerializedName("bank_working")
    @Expose
    private String bankWorking;
    @SerializedName("bank_address")
    @Expose
    private String bankAddress;
    @SerializedName("bank_image")
    @Expose
    private String bankImage;
    @SerializedName("bank_landline")
    @Expose
    private String bankLandline;
    @SerializedName("bank_mobile")
    @Expose
    private String bankMobile;
    @SerializedName("bank_whatsapp")
    @Expose
    private String bankWhatsapp;
    @SerializedName("bank_email")
    @Expose
    private String bankEmail;
    @SerializedName("bank_website")
    @Expose
    private String bankWebsite;
    @SerializedName("bank_facebook")
    @Expose
    private String bankFacebook;
    @SerializedName("bank_instagram")
    @Expose
    private String bankInstagram;
    @SerializedName("bank_routemap")
    @Expose
    private String bankRoutemap;
    @SerializedName("bank_status")
    @Expose
    private String bankStatus;
    @SerializedName("place_id")
    @Expose
    private String placeId;
    @SerializedName("place_name")
    @Expose
    private String placeName;
    /**
     * Because this field is typed Object, Gson picks the Java type from the JSON value: a string
     * gives String, a number gives Double, an object gives a map, and null or a missing key gives
     * null. For example, 5 arrives as 5.0, so offerId.toString() yields "5.0" rather than "5".
     */
    @SerializedName("offer_id")
    @Expose
    private Object offerId;
    /**
     * Handled the same way as offerId, so callers must check the runtime type before casting.
     */
    @SerializedName("offer_catid")
    @Expose
    private Object offerCatid;
    /**
     * Handled the same way as offerId, so the runtime type depends on the JSON value.
     */
    @SerializedName("offer_parentid")
    @Expose
    private Object offerParentid;
    /**
     * Unlike the three offer fields above, this one is a String. A JSON object or array in this
     * key makes Gson throw JsonSyntaxException while parsing.
     */
    @SerializedName("offer_image")
    @Expose
    private String offerImage;

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getBankDate() {
        return bankDate;
    }

    public void setBankDate(String bankDate) {
        this.bankDate = bankDate;
    }

    public String getBankCatid() {
        return bankCatid;
    }

    public void setBankCatid(String bankCatid) {
        this.bankCatid = bankCatid;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankPlace() {
        return bankPlace;
    }

    public void setBankPlace(String bankPlace) {
        this.bankPlace = bankPlace;
    }

    public String getBankWorking() {
        return bankWorking;
    }

    public void setBankWorking(String bankWorking) {
        this.bankWorking = bankWorking;
    }

    public String getBankAddress() {
        return bankAddress;
    }

    public void setBankAddress(String bankAddress) {
        this.bankAddress = bankAddress;
    }

    public String getBankImage() {
        return bankImage;
    }

    public void setBankImage(String bankImage) {
        this.bankImage = bankImage;
    }

    public String getBankLandline() {
        return bankLandline;
    }

    public void setBankLandline(String bankLandline) {
        this.bankLandline = bankLandline;
    }

    public String getBankMobile() {
        return bankMobile;
    }

    public void setBankMobile(String bankMobile) {
        this.bankMobile = bankMobile;
    }

    public String getBankWhatsapp() {
        return bankWhatsapp;
    }

    public void setBankWhatsapp(String bankWhatsapp) {
        this.bankWhatsapp = bankWhatsapp;
    }

    public String getBankEmail() {
        return bankEmail;
    }

    public void setBankEmail(String bankEmail) {
        this.bankEmail = bankEmail;
    }

    public String getBankWebsite() {
        return bankWebsite;
    }

    public void setBankWebsite(String bankWebsite) {
        this.bankWebsite = bankWebsite;
    }

    public String getBankFacebook() {
        return bankFacebook;
    }

    public void setBankFacebook(String bankFacebook) {
        this.bankFacebook = bankFacebook;
    }

    public String getBankInstagram() {
        return bankInstagram;
    }

    public void setBankInstagram(String bankInstagram) {
        this.bankInstagram = bankInstagram;
    }

    public String getBankRoutemap() {
        return bankRoutemap;
    }

    public void setBankRoutemap(String bankRoutemap) {
        this.bankRoutemap = bankRoutemap;
    }

    public String getBankStatus() {
        return bankStatus;
    }

    public void setBankStatus(String bankStatus) {
        this.bankStatus = bankStatus;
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
     * Returns whatever runtime type Gson stored, or null. Casting the result to String fails with
     * ClassCastException when the JSON held a number.
     */
    public Object getOfferId() {
        return offerId;
    }

    /**
     * Accepts any object. A later Gson serialization writes the value according to its runtime
     * type.
     */
    public void setOfferId(Object offerId) {
        this.offerId = offerId;
    }

    public Object getOfferCatid() {
        return offerCatid;
    }

    public void setOfferCatid(Object offerCatid) {
        this.offerCatid = offerCatid;
    }

    public Object getOfferParentid() {
        return offerParentid;
    }

    public void setOfferParentid(Object offerParentid) {
        this.offerParentid = offerParentid;
    }

    public String getOfferImage() {
        return offerImage;
    }

    public void setOfferImage(String offerImage) {
        this.offerImage = offerImage;
    }

}
