/*
 * Declares the Retrofit endpoints the app calls: login, OTP and registration, user search and
 * point transfer, wallet, dashboard, bid and win history for three game families, UPI and win
 * data, app version and logout. Retrofit generates the implementation, and each method returns a
 * Call that sends nothing until the caller executes or enqueues it. Every annotation carries an
 * absolute URL, which Retrofit uses in place of the instance's base URL, so these requests do not
 * depend on it.
 */
package com.miratia.ffExchange.services;

import com.miratia.ffExchange.models.ModelAppUpdate;
import com.miratia.ffExchange.models.ModelBidHistoryMainGame;
import com.miratia.ffExchange.models.ModelBidHistoryWinStar;
import com.miratia.ffExchange.models.ModelBidHistoryWinStar1;
import com.miratia.ffExchange.models.ModelDashBoard;
import com.miratia.ffExchange.models.ModelPointTransferResponse;
import com.miratia.ffExchange.models.ModelSearchUser;
import com.miratia.ffExchange.models.ModelSpDpNumber;
import com.miratia.ffExchange.models.ModelUpiData;
import com.miratia.ffExchange.models.ModelUserInfo;
import com.miratia.ffExchange.models.ModelWalletBalance;
import com.miratia.ffExchange.models.ModelWinAmount;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ApiService {

    @POST("https://api.example/user_api/login")
    @FormUrlEncoded
    public Call<ResponseBody> login(@Field("loginId") String mobile, @Field("password") String password, @Field("deviceid") String deviceid);

    /**
     * userid is sent as loginId, the same key login uses, and requestType is passed through
     * unchanged.
     */
    @POST("https://api.example/user_api/resend_otp")
    @FormUrlEncoded
    public Call<ResponseBody> resend_otp(@Field("loginId") String userid, @Field("requestType") String requestType);

    @POST("https://api.example/user_api/otp_verify")
    @FormUrlEncoded
    public Call<ResponseBody> otp_verify(@Field("requestType") String requestType, @Field("loginId") String userid, @Field("otp") String otp);

    @POST("https://api.example/user_api/registration")
    @FormUrlEncoded
    public Call<ResponseBody> registration(@Field("fullName") String fullname, @Field("userName") String username, @Field("contact") String mobile, @Field("password") String password);

    /**
     * The path segment is capitalised here and in the dp variant and is sent exactly as written;
     * both combination calls take the number as a string and share the ModelSpDpNumber response
     * type.
     */
    @POST("https://api.example/Starline_api/spCombination")
    @FormUrlEncoded
    public Call<ModelSpDpNumber> getSpCombination(@Field("number") String number);

    /**
     * Whatever the method name suggests, the request carries only userId; the notification and
     * bank details are whatever comes back in ModelUserInfo.
     */
    @POST("https://api.example/starline_api/account_search_user")
    @FormUrlEncoded
    public Call<ModelUserInfo> getNotificationStatusAndUserBankInfo(@Field("userId") String userId);


    @POST("https://api.example/Starline_api/dpCombination")
    @FormUrlEncoded
    public Call<ModelSpDpNumber> getDpCombination(@Field("number") String number);


    @POST("https://api.example/starline_api/search_user")
    @FormUrlEncoded
    public Call<ModelSearchUser> search_user(@Field("number") String number);


    /**
     * Sender and receiver ids go out as suserId and ruserId; amount is a String, so any numeric
     * formatting or checking has to happen before the call.
     */
    @POST("https://api.example/starline_api/pointTransfer")
    @FormUrlEncoded
    public Call<ModelPointTransferResponse> pointTransfer(@Field("suserId") String senderuserid, @Field("ruserId") String receiverid, @Field("amount") String amount);


    @POST("https://api.example/starline_api/getWinData")
    @FormUrlEncoded
    public Call<ModelWinAmount> getWinData(@Field("userId") String userId);


    @POST("https://api.example/starline_api/getUpidata")
    @FormUrlEncoded
    public Call<ModelUpiData> getUpiData(@Field("userId") String userId);


    /**
     * The three dashboard calls hit the same endpoint name under user_api, starline_api and
     * jackpot_api, take no parameters and share ModelDashBoard.
     */
    @GET("https://api.example/user_api/get_dashboard_data")
    Call<ModelDashBoard> getDashBoardData();

    @GET("https://api.example/starline_api/get_dashboard_data")
    Call<ModelDashBoard> getDashBoardDataStarline();

    @GET("https://api.example/jackpot_api/get_dashboard_data")
    Call<ModelDashBoard> getDashBoardDataJackpot();

    @POST("https://api.example/user_api/getWallet")
    @FormUrlEncoded
    public Call<ModelWalletBalance> getWallet(@Field("userId") String userId);


    /**
     * fromDate and toDate are sent as given, with no format enforced here; the request_api and
     * jackpot_api bid histories share ModelBidHistoryWinStar, while the starline_api bid and win
     * histories below use ModelBidHistoryWinStar1.
     */
    @POST("https://api.example/request_api/bidHistory")
    @FormUrlEncoded
    public Call<ModelBidHistoryWinStar> getBidHistory(@Field("userId") String userId,
                                                      @Field("fromDate") String fromDate,
                                                      @Field("toDate") String toDate);

    @POST("https://api.example/jackpot_api/bidHistory")
    @FormUrlEncoded
    public Call<ModelBidHistoryWinStar> getBidHistoryJackpot(@Field("userId") String userId,
                                                             @Field("fromDate") String fromDate,
                                                             @Field("toDate") String toDate);


    @GET("https://api.example/starline_api/gameVer")
    public Call<ModelAppUpdate> appUpdate();


    @POST("https://api.example/starline_api/bidHistory")
    @FormUrlEncoded
    public Call<ModelBidHistoryWinStar1> bidHistory(@Field("userId") String userId,
                                                    @Field("fromDate") String fromDate,
                                                    @Field("toDate") String toDate);

    @POST("https://api.example/starline_api/winHistory")
    @FormUrlEncoded
    public Call<ModelBidHistoryWinStar1> winHistory(@Field("userId") String userId,
                                                    @Field("fromDate") String fromDate,
                                                    @Field("toDate") String toDate);


    /**
     * The main-game and jackpot win histories both map to ModelBidHistoryMainGame, a different
     * model from the bid histories.
     */
    @POST("https://api.example/request_api/winHistory")
    @FormUrlEncoded
    public Call<ModelBidHistoryMainGame> getWinHistory(@Field("userId") String userId,
                                                     @Field("fromDate") String fromDate,
                                                     @Field("toDate") String toDate);

    @POST("https://api.example/jackpot_api/winHistory")
    @FormUrlEncoded
    public Call<ModelBidHistoryMainGame> winHistoryJackpot(@Field("userId") String userId,
                                                           @Field("fromDate") String fromDate,
                                                           @Field("toDate") String toDate);

    /**
     * This path is spelled with capitals, unlike the other user_api calls, and is sent as written;
     * the result is left as a raw ResponseBody.
     */
    @POST("https://api.example/User_api/Logout")
    @FormUrlEncoded
    public Call<ResponseBody> Logout(@Field("userId") String userId);
}
