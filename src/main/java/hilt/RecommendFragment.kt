package hilt

import androidx.fragment.app.Fragment

class RecommendFragment : Fragment() {
    companion object {
        @JvmStatic
        fun newInstance(navId: Int) = RecommendFragment()
    }
}
