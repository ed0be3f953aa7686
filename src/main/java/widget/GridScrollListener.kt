package widget

/**
 * What a SearchVerticalGridView reports: its selection (item, row, first or last row, focus) and
 * its scrolling. Each caller overrides what it needs.
 */
interface GridScrollListener {
    /**
     * Every method has an empty body, so a listener overrides only what it uses and the rest do
     * nothing.
     */
    fun onItemSelected(position: Int) {}

    fun onItemFocused(position: Int) {}

    fun onRowChanged(i2: Int) {}

    fun onReachTop() {}

    fun onReachBottom() {}

    fun onScrolled(scrollY: Int) {}

    fun onScrollStateChanged(newState: Int) {}

    fun onScrollStopped(scrollY: Int) {}

    fun onScrollTop() {}

    fun onScrollBottom() {}
}
