/*
 * Declares the Retrofit endpoints, each wrapping its body in ApiResponse so ApiCallback can check
 * the error field. Public reads are scoped by appId plus a page, category or post, and each list
 * endpoint has a second overload that adds the time query. Comments, Disqus token exchange and
 * refresh, and login are form-encoded POSTs; logout is a DELETE on the same session path.
 */
package io.elvizo.core.api;

import java.util.List;

import io.elvizo.core.api.models.ApiResponse;
import io.elvizo.core.api.models.AppInfo;
import io.elvizo.core.api.models.AuthResponse;
import io.elvizo.core.api.models.Comment;
import io.elvizo.core.api.models.DashboardApp;
import io.elvizo.core.api.models.Post;
import io.elvizo.core.api.models.PostContent;
import io.elvizo.core.api.models.SessionResponse;
import io.elvizo.core.api.models.Tweet;
import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The platform API. Paths are relative to the base URL; the "load more" overloads pass the time
 * of the last item shown as the cursor, and the server answers with older items. The admin
 * calls carry the session in the "X-Session" header that CommunicationManager adds.
 */
public interface ApiService {

    @GET("apps/{appId}/info")
    Call<ApiResponse<AppInfo>> getAppInfo(@Path("appId") int appId);

    @GET("apps/{appId}/pages/{pageId}/posts")
    Call<ApiResponse<Post.PostList>> getPostList(@Path("appId") int appId, @Path("pageId") int pageId);

    @GET("apps/{appId}/pages/{pageId}/posts")
    Call<ApiResponse<Post.PostList>> getPostList(@Path("appId") int appId, @Path("pageId") int pageId,
                                                 @Query("time") Long time);

    @GET("apps/{appId}/categories/{categoryId}/posts")
    Call<ApiResponse<Post.PostList>> getCategoryPostList(@Path("appId") int appId,
                                                         @Path("categoryId") Integer categoryId);

    @GET("apps/{appId}/categories/{categoryId}/posts")
    Call<ApiResponse<Post.PostList>> getCategoryPostList(@Path("appId") int appId,
                                                         @Path("categoryId") Integer categoryId,
                                                         @Query("time") Long time);

    /**
     * Retrofit URL-encodes the query text; an empty string is still sent, as query with no value.
     */
    @GET("apps/{appId}/pages/{pageId}/search")
    Call<ApiResponse<Post.PostList>> searchPosts(@Path("appId") int appId, @Path("pageId") int pageId,
                                                 @Query("query") String query);

    @GET("apps/{appId}/pages/{pageId}/search")
    Call<ApiResponse<Post.PostList>> searchPosts(@Path("appId") int appId, @Path("pageId") int pageId,
                                                 @Query("query") String query, @Query("time") Long time);

    /**
     * Resolves a post by its name: a full URL, or the text after "scheme://".
     */
    @GET("apps/{appId}/lookup")
    Call<ApiResponse<Post>> getPostInfo(@Path("appId") int appId, @Query("name") String name);

    /**
     * Shares its name with the lookup by name above; Java picks the overload by argument type, so
     * an int id and a String name reach different endpoints.
     */
    @GET("apps/{appId}/posts/{postId}")
    Call<ApiResponse<Post>> getPostInfo(@Path("appId") int appId, @Path("postId") int postId);

    /**
     * postId is a String here and in the post calls below, while getPostInfo takes an int; either
     * way the value becomes a path segment.
     */
    @GET("apps/{appId}/posts/{postId}/content")
    Call<ApiResponse<List<PostContent>>> getPostContent(@Path("appId") int appId, @Path("postId") String postId);

    @GET("apps/{appId}/posts/{postId}/related")
    Call<ApiResponse<Post.PostList>> getPostRelated(@Path("appId") int appId, @Path("postId") String postId);

    @GET("apps/{appId}/posts/{postId}/comments")
    Call<ApiResponse<Comment.CommentList>> getPostComments(@Path("appId") int appId,
                                                           @Path("postId") String postId);

    @GET("apps/{appId}/posts/{postId}/comments")
    Call<ApiResponse<Comment.CommentList>> getPostComments(@Path("appId") int appId,
                                                           @Path("postId") String postId,
                                                           @Query("time") Long time);

    /**
     * Fields are URL-encoded into the request body, and Retrofit leaves out a field whose value is
     * null.
     */
    @FormUrlEncoded
    @POST("apps/{appId}/posts/{postId}/comments")
    Call<ApiResponse<Comment>> sendPostComment(@Path("appId") int appId, @Path("postId") String postId,
                                               @Field("name") String name, @Field("email") String email,
                                               @Field("text") String text);

    /**
     * Posts through a Disqus account instead of a name and email; the token field carries a Disqus
     * access token like the one DisqusTokenRefresher.store keeps.
     */
    @FormUrlEncoded
    @POST("apps/{appId}/posts/{postId}/comments/disqus")
    Call<ApiResponse<Comment>> sendPostCommentWithDisqus(@Path("appId") int appId,
                                                         @Path("postId") String postId,
                                                         @Field("token") String disqusToken,
                                                         @Field("text") String text);

    @GET("apps/{appId}/pages/{pageId}/tweets")
    Call<ApiResponse<Tweet.TweetList>> getTweets(@Path("appId") int appId, @Path("pageId") int pageId);

    @GET("apps/{appId}/pages/{pageId}/tweets")
    Call<ApiResponse<Tweet.TweetList>> getTweets(@Path("appId") int appId, @Path("pageId") int pageId,
                                                 @Query("time") Long time);

    /**
     * Exchanges a Disqus login code for a token; the answer type matches DisqusLoginCallback,
     * which stores it.
     */
    @FormUrlEncoded
    @POST("apps/{appId}/disqus/token")
    Call<ApiResponse<AuthResponse.Token>> requestDisqusToken(@Path("appId") int appId,
                                                             @Field("code") String code);

    /**
     * Trades the current token for a fresh one; the answer type matches DisqusTokenRefresher,
     * which stores it and ignores failures.
     */
    @FormUrlEncoded
    @POST("apps/{appId}/disqus/refresh")
    Call<ApiResponse<AuthResponse.Token>> refreshDisqusToken(@Path("appId") int appId,
                                                             @Field("token") String token);

    /**
     * Credentials go as form fields. LoginCallback stores the answer's sessionId as
     * ApiSession.token, and the interceptor then sends it on every request.
     */
    @FormUrlEncoded
    @POST("session")
    Call<ApiResponse<SessionResponse>> authenticate(@Field("user") String user, @Field("pass") String pass);

    /**
     * The session is named only by the X-Session header that comes from ApiSession.token, so that
     * field must still hold the token when this call is made.
     */
    @DELETE("session")
    Call<ApiResponse<Object>> endSession();

    /**
     * Takes no app id; which apps come back depends only on the session the header carries.
     */
    @GET("dashboard/apps")
    Call<ApiResponse<List<DashboardApp>>> getAppList();
}
