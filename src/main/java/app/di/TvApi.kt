package app.di

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Query
import top.evbetix.kk.model.common.BaseResponse
import top.evbetix.kk.model.common.UserInfo
import top.evbetix.kk.model.upgrade.VersionModel
import util.AppConfig
import top.evbetix.kk.model.collection.CollectionModel
import top.evbetix.kk.model.common.LoginModel
import top.evbetix.kk.model.history.HistoryEntity
import top.evbetix.kk.model.main.model.NavModel
import top.evbetix.kk.model.videodetail.SyncOfflineHistoryRequest
import top.evbetix.kk.model.notice.NoticeModel
import top.evbetix.kk.model.hothistory.SearchHotModel
import top.evbetix.kk.model.searchcontent.SearchContentVideoDataModel
import top.evbetix.kk.model.recommend.IndexRecommendVideoModel
import top.evbetix.kk.model.recommend.RecommendModel
import top.evbetix.kk.model.videodetailnormal.VideoDetailDataModel
import top.evbetix.kk.model.videodetailnormal.VideoRecommendDataModel

/** The content API. */
interface TvApi {
    /**
     * Every call suspends and returns a BaseResponse; callers check isSuccess and a non-null data
     * before use.
     */
    @GET("api/nav/list")
    suspend fun navList(): BaseResponse<List<NavModel>>

    /**
     * Form-encoded, so the three fields go in the request body rather than the URL.
     */
    @FormUrlEncoded
    @POST("api/user/register")
    suspend fun register(
        @Field("account") account: String,
        @Field("password") password: String,
        @Field("active_code") activeCode: String
    ): BaseResponse<Unit>

    /**
     * Form fields, so the password is sent in the body, not the query.
     */
    @FormUrlEncoded
    @POST("api/user/login")
    suspend fun login(@Field("account") account: String, @Field("password") password: String): BaseResponse<LoginModel>

    /** The user's watch history, newest first: "pg" and an optional "limit". */
    @GET("api/history/list")
    suspend fun listHistory(@QueryMap map: Map<String, String>): BaseResponse<List<HistoryEntity>>

    /** Removes the video "id" from the user's watch history. */
    @FormUrlEncoded
    @POST("api/history/remove")
    suspend fun removeHistory(@FieldMap map: Map<String, String>): BaseResponse<Any>

    /** Uploads the history kept on the device while logged out. */
    @POST("api/history/sync_offline")
    suspend fun syncOfflineHistory(@Body request: SyncOfflineHistoryRequest): BaseResponse<Any>

    /** The user's favourites, newest first: "pg". */
    @GET("api/collect/list")
    suspend fun listCollection(@QueryMap map: Map<String, String>): BaseResponse<List<CollectionModel>>

    /** Adds the video "vod_id" to the user's favourites. */
    @FormUrlEncoded
    @POST("api/collect/add")
    suspend fun collect(@FieldMap requestMap: Map<String, String>): BaseResponse<Any>

    /** Removes the video "vod_id" from the user's favourites. */
    @FormUrlEncoded
    @POST("api/collect/cancel")
    suspend fun cancelCollect(@FieldMap requestMap: Map<String, String>): BaseResponse<Any>

    @GET("api/notice/list")
    suspend fun noticeList(): BaseResponse<List<NoticeModel>>

    @GET("api/search/hot")
    suspend fun searchHot(): BaseResponse<SearchHotModel>

    /** Page pg (from 1) of limit videos whose name or pinyin holds the keyword. */
    @GET("api/search")
    suspend fun search(
        @Query("keyword") keyword: String,
        @Query("pg") pg: Int,
        @Query("limit") limit: Int
    ): BaseResponse<List<SearchContentVideoDataModel>>

    @GET("api/user/info")
    suspend fun userInfo(): BaseResponse<UserInfo>

    /**
     * MineRepository.fetchConfig stores the result in AppConfig, and only on success.
     */
    @GET("api/config")
    suspend fun config(): BaseResponse<AppConfig.ConfigModel>

    /** A nav's recommend page: its adverts and its rows, each with the first page of its type. */
    @GET("api/recommend/index")
    suspend fun recommendIndex(@Query("nav_id") navId: Int): BaseResponse<RecommendModel>

    /** A page (from 1) of a type's videos. */
    @GET("api/recommend/list")
    suspend fun recommendList(@Query("type_id") typeId: Int, @Query("pg") page: Int): BaseResponse<List<IndexRecommendVideoModel>>

    /**
     * UpdateChecker compares its versionCode with the installed app's.
     */
    @GET("api/version")
    suspend fun version(): BaseResponse<VersionModel>

    /** A video's detail: info, players (lines) with their sections, collect, permission, history. */
    @GET("api/video/detail")
    suspend fun videoDetail(@Query("id") id: Int): BaseResponse<VideoDetailDataModel>

    /** The play URLs of a section: "vod_id", "player_code", "index". */
    @GET("api/video/play_url")
    suspend fun playUrl(@QueryMap map: Map<String, String>): BaseResponse<List<String>>

    /** Videos recommended with the video "id". */
    @GET("api/video/recommend")
    suspend fun videoRecommend(@Query("id") id: Int): BaseResponse<List<VideoRecommendDataModel>>
}
