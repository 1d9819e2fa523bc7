/*
 * Retrofit description of the API's POST endpoints. Each method sends a form with apikey first and
 * returns a Call that does nothing until it is executed or enqueued. Paths are relative to the
 * base URL given in ServiceGenerator.
 */
package com.daltalor.findmebaharin.Rest;

import com.daltalor.findmebaharin.Adapter.BusinessImagesModel;
import com.daltalor.findmebaharin.Model.BankDetailModel;
import com.daltalor.findmebaharin.Model.BanklistModel;
import com.daltalor.findmebaharin.Model.BranchModel;
import com.daltalor.findmebaharin.Model.BusinessDetailModel;
import com.daltalor.findmebaharin.Model.BusinesscategoryModel;
import com.daltalor.findmebaharin.Model.BusinesslistModel;
import com.daltalor.findmebaharin.Model.LoginModel;
import com.daltalor.findmebaharin.Model.SliderImagesModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The app's REST API. Every call posts its values as a form; catid names the kind of owner
 * (3 for businesses, 13 for banks) where an id of one is asked for.
 */
public interface ApiInterface {
    /**
     * Login and register take the same three fields and share LoginModel as their reply.
     */
    @FormUrlEncoded
    @POST("user_login")
    Call<LoginModel> user_login(@Field("apikey") String apikey, @Field("username") String username, @Field("password") String password);

    @FormUrlEncoded
    @POST("user_register")
    Call<LoginModel> user_register(@Field("apikey") String apikey, @Field("username") String username, @Field("password") String password);

    /**
     * Returns categories for the given catid as a list of Datum.
     */
    @FormUrlEncoded
    @POST("business_categories")
    Call<BusinesscategoryModel> business_categories(@Field("apikey") String apikey, @Field("catid") String catid);

    /**
     * id selects the slider; the home screen sends "1".
     */
    @FormUrlEncoded
    @POST("get_sliderimages")
    Call<SliderImagesModel> get_sliderimages(@Field("apikey") String apikey, @Field("id") String id);

    @FormUrlEncoded
    @POST("business_list")
    Call<BusinesslistModel> business_list(@Field("apikey") String apikey, @Field("catid") String catid);

    /**
     * The detail, image and branch calls take both the record's id and its catid, for example id
     * "2" with catid "13" for a bank.
     */
    @FormUrlEncoded
    @POST("business_detail")
    Call<BusinessDetailModel> business_detail(@Field("apikey") String apikey, @Field("id") String id, @Field("catid") String catid);

    /**
     * Its reply class lives in the Adapter package, not Model.
     */
    @FormUrlEncoded
    @POST("business_images")
    Call<BusinessImagesModel> business_images(@Field("apikey") String apikey, @Field("id") String id, @Field("catid") String catid);

    @FormUrlEncoded
    @POST("get_branches")
    Call<BranchModel> get_branches(@Field("apikey") String apikey, @Field("id") String id, @Field("catid") String catid);

    /**
     * Lists every record under catid; Bank_list sends "13".
     */
    @FormUrlEncoded
    @POST("bank_list")
    Call<BanklistModel> bank_list(@Field("apikey") String apikey, @Field("catid") String catid);

    @FormUrlEncoded
    @POST("bank_detail")
    Call<BankDetailModel> bank_detail(@Field("apikey") String apikey, @Field("id") String id, @Field("catid") String catid);
}
