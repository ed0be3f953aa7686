/*
 * Presents a leanback card that shows either a logged-in group with the user's name or a
 * not-logged-in group with a login button. Each bind sets the groups from LoginUtil's current
 * state and launches two coroutines that collect login and logout event flows. Each event flow
 * hands its events to a collector object built with this presenter and the holder. The holder
 * keeps those jobs so that the next bind or an unbind can cancel them.
 */
package app.mine.user

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentActivity
import androidx.leanback.widget.Presenter
import app.user.UserManager
import event.LoginEventBus
import cc.i8k.www.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import ui.loginregister.LoginRegisterDialog
import util.LoginUtil
import kotlin.coroutines.CoroutineContext

class MineUserInfoPresenter : Presenter(), CoroutineScope {

    /**
     * Taken from the first parent that creates a view holder and reused for every later inflation.
     */
    private var context: Context? = null

    /**
     * SupervisorJob keeps a failure in one collector from cancelling the other collector or later
     * launches.
     * Main.immediate starts the collectors within the bind, so no event falls between the state
     * the bind shows and the listening.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main.immediate + SupervisorJob()

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        if (context == null) context = parent.context
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.mine_user_info_item, parent, false)
        return UserInfoViewHolder(view)
    }

    /**
     * Shows exactly one group; the name is set only on the logged-in branch, so a logged-out card
     * keeps whatever text it had.
     */
    fun bindLoginState(vh: UserInfoViewHolder) {
        if (LoginUtil.isLogin()) {
            vh.loginGroup.visibility = View.VISIBLE
            vh.unloginGroup.visibility = View.GONE
            vh.userName.text = UserManager.instance.userInfo.user_name
        } else {
            vh.unloginGroup.visibility = View.VISIBLE
            vh.loginGroup.visibility = View.GONE
        }
    }

    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {
        val holder = viewHolder as UserInfoViewHolder
        // Both groups are hidden first; bindLoginState then makes one of them visible.
        holder.loginGroup.visibility = View.GONE
        holder.unloginGroup.visibility = View.GONE
        bindLoginState(holder)
        holder.loginButton.setOnClickListener { LoginRegisterDialog.show(it.context as FragmentActivity) }

        // Each bind starts the holder's two collectors, in place of those of its last bind; unbinding
        // stops them.
        holder.collectors.forEach { it.cancel() }
        holder.collectors = listOf(launch {
            LoginEventBus.loginFlow().collect(LoginInfoCollector(this@MineUserInfoPresenter, holder))
        }, launch {
            LoginEventBus.logoutFlow().collect(LogoutInfoCollector(this@MineUserInfoPresenter, holder))
        })
    }

    /**
     * Cancels only this holder's jobs; the list stays, and cancelling those finished jobs again on
     * the next bind does nothing.
     */
    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {
        (viewHolder as UserInfoViewHolder).collectors.forEach { it.cancel() }
    }

    /**
     * Looks up the card's views once; the !! makes a missing id fail when the holder is built.
     */
    class UserInfoViewHolder(view: View) : ViewHolder(view) {

        val loginGroup: Group = view.findViewById<Group>(R.id.user_info_login_group)!!
        val unloginGroup: Group = view.findViewById<Group>(R.id.user_info_unlogin_group)!!
        val loginButton: View = view.findViewById<View>(R.id.login_bt)!!
        val userName: TextView = view.findViewById<TextView>(R.id.user_info_name)!!
        /**
         * Jobs of the last bind's two collectors; empty until the first bind.
         */
        var collectors: List<Job> = emptyList()

    }

}
