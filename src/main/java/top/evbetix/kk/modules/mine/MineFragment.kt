package top.evbetix.kk.modules.mine

import androidx.fragment.app.Fragment

class MineFragment : Fragment()
