package util

import app.ui.base.BaseApplication
import cc.i8k.www.R

/** The app's settings: the server's base URL (a resource) and the config the server sends. */
class AppConfig {
    /**
     * Defaults apply until the server's config replaces this value.
     */
    var config = ConfigModel()

    fun getBaseUrl(): String = BaseApplication.app.getString(R.string.base_url)

    /**
     * Only 1 turns offline mode on, so the default config is online.
     */
    fun isOfflineMode() = config.offline_mode == 1

    data class ConfigModel(val offline_mode: Int = 0, val search_config: SearchConfig = SearchConfig())

    data class SearchConfig(val type: String = "")

    companion object {
        @JvmStatic
        val instance = AppConfig()

        @JvmStatic
        fun config() = instance.config
    }
}
