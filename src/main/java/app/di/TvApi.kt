package app.di

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import top.evbetix.kk.model.common.BaseResponse
import top.evbetix.kk.model.common.LoginModel
import top.evbetix.kk.model.main.model.NavModel

/** The content API. */
interface TvApi {
    @GET("api/nav/list")
    suspend fun navList(): BaseResponse<List<NavModel>>

    @FormUrlEncoded
    @POST("api/user/register")
    suspend fun register(
        @Field("account") account: String,
        @Field("password") password: String,
        @Field("active_code") activeCode: String
    ): BaseResponse<Unit>

    @FormUrlEncoded
    @POST("api/user/login")
    suspend fun login(@Field("account") account: String, @Field("password") password: String): BaseResponse<LoginModel>
}
