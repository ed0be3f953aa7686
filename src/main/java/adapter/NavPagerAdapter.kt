package adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import hilt.RecommendFragment
import top.evbetix.kk.model.main.model.NavModel
import top.evbetix.kk.modules.mine.MineFragment

/** The home pages, one for each nav: the mine page or a recommend page of that nav. */
class NavPagerAdapter(context: Context, fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private var navs: List<NavModel> = emptyList()

    /**
     * The list is held as given and all pages are rebuilt from it.
     */
    fun setData(data: List<NavModel>) {
        navs = data
        notifyDataSetChanged()
    }

    override fun getCount() = navs.size

    override fun getItem(position: Int): Fragment {
        val nav = navs[position]
        // A nav of type "mine" gets the mine page; any other type gets a recommend page for the
        // nav's id.
        return if (nav.type == "mine") MineFragment() else RecommendFragment.newInstance(nav.id)
    }
}
