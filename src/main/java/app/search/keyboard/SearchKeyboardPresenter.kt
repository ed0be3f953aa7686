/*
 * Drives an on-screen search keyboard: a six-column grid of letter and digit keys plus clear and
 * delete buttons that edit a text field and send each new input to the activity's view model for
 * searching. Binding registers the presenter with the activity, stores the view holder and fills
 * the grid; the other methods read that holder, so they must run only after a bind. A flag set by
 * a preset search makes the next delete empty the whole input instead of trimming one character.
 * Empty input hides the text row, shows the hint and clears the search.
 */
package app.search.keyboard

import widget.GridScrollListener
import util.FontHelper
import key.KeyboardKeyPresenter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.Presenter
import cc.i8k.www.R
import android.text.TextUtils
import me.jessyan.autosize.utils.AutoSizeUtils
import top.evbetix.kk.model.keyboard.SearchKeyboardKeyItemModel
import top.evbetix.kk.modules.search.SearchActivity
import top.evbetix.kk.modules.search.wdiget.SearchVerticalGridView
import util.AppConfig

class SearchKeyboardPresenter(val activity: SearchActivity) : Presenter() {

    // Set after a preset search; the next delete then clears the whole input.
    private var clearPending = false
    /**
     * Holder from the latest bind; being lateinit, any method that touches it before
     * onBindViewHolder throws.
     */
    private lateinit var vh: ViewHolder
    /**
     * Grid keys in display order: 26 letters, then digits 1 to 9 and 0, giving 36 keys in six full
     * rows of six.
     */
    private val keys = listOf(
        "A",
        "B",
        "C",
        "D",
        "E",
        "F",
        "G",
        "H",
        "I",
        "J",
        "K",
        "L",
        "M",
        "N",
        "O",
        "P",
        "Q",
        "R",
        "S",
        "T",
        "U",
        "V",
        "W",
        "X",
        "Y",
        "Z",
        "1",
        "2",
        "3",
        "4",
        "5",
        "6",
        "7",
        "8",
        "9",
        "0"
    )

    private fun onClearClick(view: View) {
        // Clearing ends a preset search's pending state too; later deletes trim the new input.
        clearPending = false
        resetInput()
    }

    /**
     * With no pending preset, input "AB" becomes "A" and searches "A" with isSuccess false, while
     * "A" becomes "" and goes through resetInput. Empty input does nothing. After a preset search,
     * one delete clears everything.
     */
    private fun onDeleteClick(view: View) {
        if (clearPending) {
            resetInput()
            clearPending = false
        } else {
            var input = vh.searchText.text.toString()
            if (!TextUtils.isEmpty(input)) {
                val after_delete = input.substring(0, input.length - 1)
                vh.searchText.text = after_delete
                if (after_delete.isEmpty()) {
                    resetInput()
                } else {
                    activity.getViewModel()
                        .search(after_delete, false)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup?): Presenter.ViewHolder {
        val view = LayoutInflater.from(parent!!.context)
            .inflate(R.layout.search_keyboard_layout, parent, false)
        return ViewHolder(view)
    }


    /**
     * Each bind registers this presenter with the activity again, replaces vh and builds a new key
     * adapter and listeners, so the grid works from the latest holder.
     */
    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder?, item: Any?) {
        activity.setKeyboardPresenter(this)
        this.vh = viewHolder as ViewHolder
        val keysAdapter = ArrayObjectAdapter(
            KeyboardKeyPresenter(
                activity,this
            )
        )
        keys.forEach {
            keysAdapter.add(SearchKeyboardKeyItemModel(it))
        }
        vh.keyboardGrid.setAdapter(ItemBridgeAdapter(keysAdapter))
        vh.keyboardGrid.setGridScrollListener(object :
            GridScrollListener {
            override fun onItemSelected(position: Int) {
            }

            override fun onReachTop() {
            }

            // Focusing any key marks both the keyboard and the input as focused in the view model;
            // the other grid callbacks are ignored.
            override fun onItemFocused(position: Int) {
                activity.getViewModel().keyboardFocused().value = true
                activity.getViewModel()
                    .inputFocused().value = true
            }

            override fun onReachBottom() {
            }

            override fun onRowChanged(i2: Int) {
            }

        })
        vh.clearButton.setOnClickListener { onClearClick(it) }
        vh.deleteButton.setOnClickListener { onDeleteClick(it) }
    }

    fun requestKeyboardFocus() {
        vh.keyboardGrid.requestFocus()
    }

    /**
     * Replaces the input rather than adding to it. The text is emptied before appending, so the
     * search runs on value alone with isSuccess true, and clearPending makes the next delete wipe
     * it.
     */
    fun startSearchWith(value: String) {
        activity.getViewModel()
            .presetSearch().value = true
        clearPending = true
        vh.searchText.text = ""
        appendText(value, true)
    }


    /**
     * Searches the whole string, not just value: "AB" plus "C" searches "ABC". The first append
     * after a reset swaps the hint for the text row.
     */
    fun appendText(value: String, isSuccess: Boolean) {
        if (vh.emptyHint.visibility == View.VISIBLE) {
            vh.emptyHint.visibility = View.GONE
            vh.searchTextContainer.visibility = View.VISIBLE
        }
        val input = vh.searchText.text.toString() + value
        vh.searchText.text = input
        activity.getViewModel().search(input, isSuccess)
    }


    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder?) {
    }

    class ViewHolder(view: View) : Presenter.ViewHolder(view) {
        val searchTextContainer: View
        val keyboardGrid: SearchVerticalGridView
        val searchText: TextView
        val emptyHint: View

        private val searchInputFirstName: TextView
        val clearButton: View
        val deleteButton: View

        /**
         * Each view is required, and !! throws if the layout lacks one of these ids. The label
         * depends on the search config type being "3". The text row starts hidden so the hint
         * shows until the first key.
         */
        init {
            keyboardGrid = view.findViewById(R.id.search_keyboard_container)!!
            emptyHint = view.findViewById(R.id.empty_hint)!!
            searchTextContainer = view.findViewById(R.id.search_text_container)!!
            searchText = view.findViewById(R.id.search_text)!!
            searchInputFirstName = view.findViewById(R.id.search_input_first_name)!!
            clearButton = view.findViewById(R.id.clear_bt)!!
            deleteButton = view.findViewById(R.id.delete_bt)!!
            searchInputFirstName.text =
                if (AppConfig.config().search_config.type == "3") "首字母" else "拼音"
            searchTextContainer.visibility = View.GONE
            FontHelper.setFont(searchText)
            FontHelper.setFont(searchInputFirstName)
            keyboardGrid.setNumColumns(6)
            keyboardGrid.setItemSpacing(AutoSizeUtils.dp2px(view.context, 4f))
            keyboardGrid.setVerticalSpacing(AutoSizeUtils.dp2px(view.context, 4f))
        }
    }

    /**
     * Shared by the clear button, a pending delete and a delete that leaves the text empty.
     */
    private fun resetInput() {
        vh.searchText.text = ""
        vh.searchTextContainer.visibility = View.GONE
        vh.emptyHint.visibility = View.VISIBLE
        activity.getViewModel().clearSearch()
    }

    companion object {
        @JvmStatic
        fun onDeleteClick(presenter: SearchKeyboardPresenter, view: View) = presenter.onDeleteClick(view)
    }
}
