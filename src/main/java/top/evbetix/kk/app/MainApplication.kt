package top.evbetix.kk.app

import app.di.BaseHiltApplication
import app.di.FontResources
import app.di.TvApi
import app.user.UserManager
import com.tencent.mmkv.MMKV
import db.DatabaseHolder
import okhttp3.OkHttpClient
import remote.RemoteChannel
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import util.AppConfig

class MainApplication : BaseHiltApplication() {
    override fun onCreate() {
        super.onCreate()
        // Must run before any defaultMMKV() call, including the interceptor's.
        MMKV.initialize(this)
        DatabaseHolder.init(this)
        // The login kept by the last session is the app's login until it logs out.
        UserManager.instance.saveToken(MMKV.defaultMMKV().getString("last_login_token", "") ?: "")
        // A missing or empty stored value becomes "{}", so the saved user info is always an
        // object.
        UserManager.instance.saveUserInfo(MMKV.defaultMMKV().getString("last_user_info", "").takeUnless { it.isNullOrEmpty() } ?: "{}")
        // The interceptor reads the token again on each request, so a token stored after startup
        // is sent without rebuilding the client.
        FontResources.tvApi = Retrofit.Builder()
            .baseUrl(AppConfig.instance.getBaseUrl())
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                // The server knows the user by the token kept at login.
                val token = MMKV.defaultMMKV().getString("last_login_token", "") ?: ""
                // header() replaces any token header the request already carries.
                chain.proceed(chain.request().newBuilder().header("token", token).build())
            }.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(TvApi::class.java)
    }

    companion object {
        /** The native channels that crypto.RsaHelper calls (stubs/remote/RemoteChannel stands in). */
        @JvmStatic val secretChannel: RemoteChannel? = RemoteChannel(false)
        @JvmStatic val decryptChannel: RemoteChannel? = RemoteChannel(false)
        @JvmStatic val encryptChannel: RemoteChannel? = RemoteChannel(false)
        @JvmStatic val domainChannel: RemoteChannel? = RemoteChannel(true)
    }
}
