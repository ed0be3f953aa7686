package videodetail.playerdialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import app.databinding.PlayerListBinding
import app.dorsavik.PlayerBottomController
import app.dorsavik.PlayerFullBottomControlDialog
import app.dorsavik.PlayerItemAdapter
import cc.i8k.www.R
import me.jessyan.autosize.utils.AutoSizeUtils
import top.evbetix.kk.modules.videodetail.VideoDetailActivity
import top.evbetix.kk.modules.videodetail.vm.VideoDetailVm

/**
 * The detail page's player (line) list, at the right: a picked player's sections show in the page's
 * section rows. The dismiss listener hears when it closes.
 */
class PlayerDialog(
    private val vm: VideoDetailVm,
    private val dismissListener: DialogInterface.OnDismissListener?
) : DialogFragment(), PlayerFullBottomControlDialog, PlayerBottomController {

    override fun viewModel() = vm

    override fun appContext(): Context = requireContext().applicationContext

    /**
     * Throws ClassCastException if any activity other than VideoDetailActivity hosts the dialog.
     */
    override fun rowController() = requireActivity() as VideoDetailActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<PlayerListBinding>(inflater, R.layout.video_detail_player_dialog, container, false)
        val players = ArrayObjectAdapter(PlayerItemAdapter(this, this))
        // Items keep the order of the play info's URL list, and that index is the player index
        // used for the selection below.
        players.addAll(0, vm.playInfo().urlList())
        binding.playerList.adapter = ItemBridgeAdapter(players)
        // Opens on the line now playing rather than on the first.
        binding.playerList.selectedPosition = vm.state().playerIndex()
        // A pick moves the highlight.
        vm.lineIndexLiveData().observe(viewLifecycleOwner) { players.notifyArrayItemRangeChanged(0, players.size()) }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Gravity.END sets the panel at the right edge, or at the left in a right-to-left layout.
        dialog?.window?.setGravity(Gravity.END)
        // The content fills the window, so the window is as wide as the layout (240dp): a wrapping
        // window would leave the list no width, and its lines no focus.
        dialog?.window?.setLayout(AutoSizeUtils.dp2px(requireContext(), 240f), ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The listener is optional; when it is null, no one is told of the dismiss.
        dismissListener?.onDismiss(dialog)
    }
}
