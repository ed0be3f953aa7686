package app.mine

import app.di.FontResources
import app.http.HttpUtils
import util.AppConfig

/** The app's config from the server, held by AppConfig. */
object MineRepository {

    suspend fun fetchConfig() {
        val rs = HttpUtils.requestHttpNoCallback { FontResources.getTvApi().config() }
        val data = rs.data
        // On failure or with empty data, the previous config is kept.
        if (rs.isSuccess && data != null) {
            AppConfig.instance.config = data
        }
    }
}
