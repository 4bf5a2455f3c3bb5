/*
 * Declares the app's backend HTTP calls as a Retrofit service interface, covering login and
 * registration, training content, posts, likes and comments, profile, quizzes and notifications.
 * Each method only describes a request and returns a Call, which the caller must execute or
 * enqueue to send it. Paths are relative to the base URL set where Retrofit is built. Authorized
 * endpoints take the token as a per-call parameter. Several endpoints are declared twice with
 * different reply types, a typed model and raw JSON or an older model, so the caller picks how the
 * same reply is parsed.
 */
package com.raldeto.salesteam.api;

import com.google.gson.JsonObject;
import com.raldeto.salesteam.model.NotificationData;
import com.raldeto.salesteam.model.addComment.ResponseAddComment;
import com.raldeto.salesteam.model.addLike.ResponseAddLike;
import com.raldeto.salesteam.model.all_documents_request;
import com.raldeto.salesteam.model.all_faq_response;
import com.raldeto.salesteam.model.all_quizes_response;
import com.raldeto.salesteam.model.all_recipes_model;
import com.raldeto.salesteam.model.city_model;
import com.raldeto.salesteam.model.edit_profile_response;
import com.raldeto.salesteam.model.focus_product_model;
import com.raldeto.salesteam.model.getDetailsPost.ResponseDetailsPost;
import com.raldeto.salesteam.model.getPosts.ResponsePosts;
import com.raldeto.salesteam.model.hero_model_response;
import com.raldeto.salesteam.model.home_video;
import com.raldeto.salesteam.model.login.ResponseLoginModel;
import com.raldeto.salesteam.model.login_register_response;
import com.raldeto.salesteam.model.notification.ResponseNotification;
import com.raldeto.salesteam.model.post_details_model;
import com.raldeto.salesteam.model.post_model;
import com.raldeto.salesteam.model.progress_model;
import com.raldeto.salesteam.model.promotion_model;
import com.raldeto.salesteam.model.quiz.ResponseQuiz;
import com.raldeto.salesteam.model.quiz_model;
import com.raldeto.salesteam.model.sendQuizResult.ResponseQuizResult;
import com.raldeto.salesteam.model.send_quiz_model;
import com.raldeto.salesteam.model.teamMessageModel;
import com.raldeto.salesteam.model.trends_response;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface API {

    /**
     * Posts email, password and the fcm value as form fields to login; Retrofit leaves a null
     * field out of the body.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("login")
    Call<login_register_response> login(@Field("email") String email,
                                   @Field("password") String password,
                                   @Field("fcm") String fcm);


    /**
     * Same form and endpoint as login; the two differ only in the type the reply is parsed into.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("login")
    Call<ResponseLoginModel> getLogin(@Field("email") String email,
                                   @Field("password") String password,
                                   @Field("fcm") String fcm);

    /**
     * The caller passes the whole Authorization value, including any scheme prefix, because
     * Retrofit sends the string unchanged; the same holds for every token parameter in this
     * interface.
     */
    @GET("chef/recipes")
    @Headers({"Accept: application/json"})
    Call<all_recipes_model> all_recipes(@Header("Authorization") String token);

    @GET("traning-academy/traning-faqs")
    @Headers({"Accept: application/json"})
    Call<all_faq_response> all_faq(@Header("Authorization") String token);

    @GET("traning-academy/traning-quizzess")
    @Headers({"Accept: application/json"})
    Call<all_quizes_response> all_quizes(@Header("Authorization") String token);

    /**
     * Multipart upload where text becomes a part named text, and file carries its own part name
     * and filename; Retrofit skips a null file part, which gives a text-only multipart post.
     */
    @Multipart
    @Headers({"Accept: application/json"})
    @POST("addpost")
    Call<JsonObject> addPost(@Header("Authorization") String token,
                         @Part("text") RequestBody text,
                             @Part MultipartBody.Part file);

    /**
     * Hits the same addpost endpoint without a body: the text goes as a URL-encoded query
     * parameter, so long text makes the request URL longer.
     */
    @POST("addpost")
    @Headers({"Accept: application/json"})
    Call<JsonObject> addStringPost(@Header("Authorization") String token,
                             @Query("text") String text);

    /**
     * Reads profile notifications into NotificationData; getNotificationModel calls the same path
     * with a different model.
     */
    @GET("profile/notifications")
    @Headers({"Accept: application/json"})
    Call<NotificationData> getNotification(@Header("Authorization") String token);



    /**
     * Requests the quiz list with no Authorization header and returns the raw JSON tree instead of
     * a typed model.
     */
    @GET("traning-academy/traning-quizzess")
    @Headers({"Accept: application/json"})
    Call<JsonObject> alltraningquizes();





    /**
     * Profile update that includes a new picture; the caller wraps each text field in a
     * RequestBody, while city_id is declared as a plain int.
     */
    @Multipart
    @Headers({"Accept: application/json"})
    @POST("profile/edit-profile")
    Call<edit_profile_response> edit_profile(@Header("Authorization") String token,
                                             @Part("f_name") RequestBody f_name,
                                             @Part("l_name")  RequestBody l_name,
                                             @Part("email") RequestBody email,
                                             @Part("distributor_name") RequestBody distributor_name,
                                             @Part("job_title") RequestBody job_title,
                                             @Part("direct_manager_name") RequestBody direct_manager_name,
                                             @Part("city_id") int city_id,
                                             @Part("phone") RequestBody phone,

                                             @Part MultipartBody.Part file

                                            );

    /**
     * Profile update without a picture; the same fields go as query parameters on a bodyless POST,
     * and Retrofit drops any null string from the query.
     */
    @POST("profile/edit-profile")
    @Headers({"Accept: application/json"})
    Call<edit_profile_response> edit_profile_without_picture(@Header("Authorization") String token,
                                                                @Query("f_name") String f_name,
                                                                @Query("l_name") String l_name,
                                                                @Query("email") String email,
                                                                @Query("distributor_name") String distributor_name,
                                                                @Query("job_title") String job_title,
                                                                @Query("direct_manager_name") String direct_manager_name,
                                                                @Query("city_id") int city_id,
                                                                @Query("phone") String phone);

    @GET("chef/trends")
    @Headers({"Accept: application/json"})
    Call<trends_response> all_trends(@Header("Authorization") String token);

    @GET("traning-academy/traning-docs")
    @Headers({"Accept: application/json"})
    Call<all_documents_request> all_docs(@Header("Authorization") String token);

    /**
     * Takes no token, so it can be called without a logged-in session.
     */
    @GET("city")
    @Headers({"Accept: application/json"})
    Call<city_model> get_city();

    /**
     * Multipart registration that sends password and password_confirmation as separate parts and
     * parses the reply the same way as login, as user plus access_token.
     */
    @Multipart
    @Headers({"Accept: application/json"})
    @POST("register")
    Call<login_register_response> Register (
                                            @Part("f_name") RequestBody f_name,
                                            @Part("l_name")  RequestBody l_name,
                                            @Part("email") RequestBody email,
                                            @Part("phone") RequestBody phone,
                                            @Part("distributor_name") RequestBody distributor_name,
                                            @Part("password") RequestBody password,
                                            @Part("password_confirmation") RequestBody password_confirmation,
                                            @Part("job_title") RequestBody job_title,
                                            @Part("direct_manager_name") RequestBody direct_manager_name,
                                            @Part("city_id") int city_id,
                                            @Part("fcm") RequestBody fcm_token,

                                            @Part MultipartBody.Part file

    );

    @GET("posts")
    @Headers({"Accept: application/json"})
    Call<post_model> get_all_posts (@Header("Authorization") String token);


    /**
     * Sends the comment text and post id as query parameters and keeps the reply as raw JSON;
     * addComment parses the same endpoint into a typed model.
     */
    @Headers({"Accept: application/json"})
    @POST("posts/add/comment")
    Call<JsonObject> add_comment (@Header("Authorization") String token,
                             @Query("comment") String comment,
                             @Query("post_id") int post_id);

    /**
     * Likes a post whose id is sent as a query parameter; addLike is the typed-reply twin.
     */
    @Headers({"Accept: application/json"})
    @POST("posts/add/like")
    Call<JsonObject> add_like(@Header("Authorization") String token,
                          @Query("post_id") int post_id);

    /**
     * Same request as addPost: a multipart text part plus an optional file part sent to addpost.
     */
    @Multipart
    @Headers({"Accept: application/json"})
    @POST("addpost")
    Call<JsonObject> add_post (@Header("Authorization") String token,
                             @Part("text") RequestBody text,
                             @Part MultipartBody.Part file
    );
    /**
     * Retrofit fills the {id} placeholder from quiz_id; this method and getQuizzes set no Accept
     * header of their own.
     */
    @GET("traning-academy/traning-quizzess/{id}")
    Call<quiz_model> get_quiz(@Path("id") int quiz_id,@Header("Authorization") String token);

    @GET("traning-academy/traning-quizzess/{id}")
    Call<ResponseQuiz> getQuizzes(@Path("id") int quiz_id, @Header("Authorization") String token);

    /**
     * The path fixes the team message id at 1, so the caller cannot choose another id.
     */
    @GET("cycle/teamMessage/1")
    @Headers({"Accept: application/json"})
    Call<teamMessageModel> get_team_message(@Header("Authorization") String token);

    @GET("home-video")
    @Headers({"Accept: application/json"})
    Call<home_video> get_home_video(@Header("Authorization") String token);


    @GET("cycle/focus")
    @Headers({"Accept: application/json"})
    Call<focus_product_model> get_focus_products(@Header("Authorization") String token);

    @GET("cycle/promotions")
    @Headers({"Accept: application/json"})
    Call<promotion_model> get_promotions(@Header("Authorization") String token);


    /**
     * Fetches one post by id from the older posts path; getPostDetails uses the v2 path.
     */
    @GET("posts/{id}")
    @Headers({"Accept: application/json"})
    Call<post_details_model> get_post_by_id(@Header("Authorization") String token,
                                            @Path("id") int post_id);

    /**
     * The configured converter writes send_quiz_model as the request body, so its quiz_id and
     * answers fields become the body's keys.
     */
    @Headers({"Accept: application/json"})
    @POST("traning-academy/results")
    Call<ResponseQuizResult> sendQuizResult (@Header("Authorization") String token, @Body
            send_quiz_model quiz);



    /**
     * Logout is a GET that carries only the token; the reply is kept as raw JSON.
     */
    @GET("logout")
    @Headers({"Accept: application/json"})
    Call<JsonObject> log_out(@Header("Authorization") String token);

    @GET("hero")
    @Headers({"Accept: application/json"})
    Call<hero_model_response> get_hero(@Header("Authorization") String token);

    @GET("profile/progress")
    @Headers({"Accept: application/json"})
    Call<progress_model> getprogress(@Header("Authorization") String token);



    /**
     * Password change sent as three form fields: the old password, the new password and its
     * confirmation.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json"})
    @POST("profile/edit-password")
    Call<JsonObject> editpassword( @Header("Authorization") String token,
                            @Field ("old_password") String old,
                                  @Field ("password") String password,
                                  @Field ("password_confirmation") String confirmation
                                 );

    @GET("profile/notifications")
    @Headers({"Accept: application/json"})
    Call<ResponseNotification> getNotificationModel(@Header("Authorization") String token);


    /**
     * v2 post list, parsed into ResponsePosts.
     */
    @GET("v2/posts")
    @Headers({"Accept: application/json"})
    Call<ResponsePosts> getPosts(@Header("Authorization") String token);

    @GET("v2/posts/{id}")
    @Headers({"Accept: application/json"})
    Call<ResponseDetailsPost> getPostDetails(@Header("Authorization") String token,
                                             @Path("id") int post_id);

    /**
     * Typed-reply twin of add_comment, with the same path and query parameters.
     */
    @Headers({"Accept: application/json"})
    @POST("posts/add/comment")
    Call<ResponseAddComment> addComment (@Header("Authorization") String token,
                                  @Query("comment") String comment,
                                  @Query("post_id") int post_id);


    @Headers({"Accept: application/json"})
    @POST("posts/add/like")
    Call<ResponseAddLike> addLike(@Header("Authorization") String token,
                              @Query("post_id") int post_id);



    /**
     * Same request as sendQuizResult, but the reply stays raw JSON.
     */
    @Headers({"Accept: application/json"})
    @POST("traning-academy/results")
    Call<JsonObject> send_quiz_answers(@Header("Authorization") String token,
                                @Body send_quiz_model quiz);
}
