/*
 * Declares the shop server's endpoints as a Retrofit interface that ApiUtils binds to a base URL,
 * and each method returns a Call that does nothing until it is executed or enqueued. GET methods
 * send their arguments as URL query parameters. The two POST methods send form-encoded fields.
 * Gson parses each answer into a response model, most of which carry the error code and a report
 * list; submitEcoOrder alone yields a bare JsonObject.
 */
package com.ixdelin.freedom_international.Networks.ApiUtil;

import com.google.gson.JsonObject;
import com.ixdelin.freedom_international.Networks.Model.ECOShoppingCategoryDetailModel;
import com.ixdelin.freedom_international.Networks.Model.ECOShoppingCustomerInfoModel;
import com.ixdelin.freedom_international.Networks.Model.ECOShoppingHomeCategoryModel;
import com.ixdelin.freedom_international.Networks.Model.ECOShoppingProductDetailsModel;
import com.ixdelin.freedom_international.Networks.Model.ECOShoppingProductModel;
import com.ixdelin.freedom_international.Networks.Model.ECOShoppingProductSearchModel;
import com.ixdelin.freedom_international.Networks.Model.ECOShoppingSlideDataModel;
import com.ixdelin.freedom_international.Networks.Model.HomeSpecialOfferModel;
import com.ixdelin.freedom_international.Networks.Model.PaymentMethodModel;
import com.ixdelin.freedom_international.Networks.Model.PurchaseDetailsModel;
import com.ixdelin.freedom_international.model.AgentModel;
import com.ixdelin.freedom_international.model.HomeCategoryModel;
import com.ixdelin.freedom_international.model.MatchingModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The shop server's calls.
 */
public interface ApiService {
    /**
     * Each path is relative and is resolved against the base URL given to ApiUtils; Retrofit
     * refuses a base URL that does not end in a slash.
     */
    @GET("eco_slides")
    Call<ECOShoppingSlideDataModel> getEcoSlideList();

    @FormUrlEncoded
    @POST("eco_customer")
    Call<ECOShoppingCustomerInfoModel> submitEcoCustomerInfo(@Field("unique_id") String uniqueId, @Field("device_id") String deviceId,
                                                             @Field("name") String name, @Field("mobile") String mobile,
                                                             @Field("address") String address, @Field("refer") String refer,
                                                             @Field("password") String password);

    @GET("eco_home_categories")
    Call<ECOShoppingHomeCategoryModel> getEcoHomeCategories();

    @GET("eco_home_products")
    Call<ECOShoppingProductModel> getEcoHomeProducts();

    /**
     * Sends one cart line per call, and the lines of one checkout share the same order_no; the
     * caller reads error and any other keys from the raw JsonObject itself.
     */
    @FormUrlEncoded
    @POST("eco_order")
    Call<JsonObject> submitEcoOrder(@Field("order_no") String orderNo, @Field("product_id") String productId,
                                    @Field("quantity") String quantity, @Field("point") String point,
                                    @Field("size") String size, @Field("color") String color,
                                    @Field("special_price") String specialPrice, @Field("price") String price,
                                    @Field("device_id") String deviceId, @Field("user_id") String userId,
                                    @Field("delivery_charge") String deliveryCharge, @Field("payment_method") String paymentMethod,
                                    @Field("trans_id") String transId, @Field("agent_id") String agentId);

    /**
     * A null category or filter is left out of the query string rather than sent empty.
     */
    @GET("eco_category_products")
    Call<ECOShoppingCategoryDetailModel> getEcoProductsByCategory(@Query("category") String categoryName, @Query("filter") String filterString);

    @GET("eco_product_details")
    Call<ECOShoppingProductDetailsModel> getEcoProductDetails(@Query("product_id") String productID);

    @GET("eco_product_search")
    Call<ECOShoppingProductSearchModel> getEcoProductSearchList(@Query("query") String searchQuery);

    @GET("home_category_products")
    Call<HomeCategoryModel> getProductByCategoryHome();

    @GET("eco_special_offers")
    Call<HomeSpecialOfferModel> getEcoHomeSpecialOfferProducts();

    @GET("matching_list")
    Call<MatchingModel> getMatchingList(@Query("api_name") String apiName, @Query("filter") String filterString);

    /**
     * An empty string is still sent, as payment_method= with no value.
     */
    @GET("payment_methods")
    Call<PaymentMethodModel> getPaymentMethodList(@Query("payment_method") String paymentMethod);

    @GET("voucher_report")
    Call<PurchaseDetailsModel> getVoucherReport(@Query("voucher_no") String voucherNo);

    /**
     * Gson decodes the report entries straight into AgentListModel objects, whose toString gives
     * the spinner label.
     */
    @GET("agents")
    Call<AgentModel> getAgentList();
}
