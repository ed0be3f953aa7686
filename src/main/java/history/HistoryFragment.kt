package history

import androidx.fragment.app.Fragment

class HistoryFragment : Fragment()
