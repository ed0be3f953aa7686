package top.evbetix.kk.model.main.model

/** A nav item; type "mine" is the mine page, any other type a recommend page. */
data class NavModel @JvmOverloads constructor(val id: Int, val name: String, val type: String = "")
