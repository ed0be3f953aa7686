/*
 * Gives fragments the same content, loading and error switching over a shared base layout, timed
 * to the fragment's view lifecycle. onCreateView inflates fragment_base, adds the page binding to
 * its container, resolves the view model and binds the layout variables. onViewCreated subscribes
 * the uiChange observers, and onDestroyView dismisses the popup and drops the inflated stub views
 * so the next view starts fresh. initData runs on the first onResume only, and the fragment
 * records the last user-visible hint.
 */
package app.ui.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import util.FontHelper
import cc.i8k.www.R
import com.lxj.xpopup.core.BasePopupView
import java.lang.reflect.ParameterizedType
import top.evbetix.kk.lib.base.BaseViewModel

abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment() {

    /**
     * Set in onAttach. The cast throws ClassCastException if the host is not a FragmentActivity.
     */
    private var hostActivity: Activity? = null
    private var popupView: BasePopupView? = null
    private var loadingView: View? = null
    private var errorView: View? = null

    /**
     * Becomes true after the first initData and is never reset here, so a recreated view does not
     * load again.
     */
    private var isLazyLoaded: Boolean = false
    /**
     * Mirrors the last setUserVisibleHint value and stays false until that is called.
     */
    private var isUserVisible: Boolean = false

    protected lateinit var bind: DB

    protected lateinit var viewModel: VM

    override fun onAttach(context: Context) {
        super.onAttach(context)
        hostActivity = context as FragmentActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Before onAttach, no view is returned, and bind and viewModel stay uninitialized.
        hostActivity ?: return null

        val pageConfig = getPageConfig()
        // The returned root is what view refers to later, so the observers find vs_loading and
        // vs_error_refresh in it.
        val view = inflater.inflate(R.layout.fragment_base, null)

        bind = DataBindingUtil.inflate(layoutInflater, pageConfig.getLayout(), null, false)
        val containerView = view.findViewById<FrameLayout>(R.id.container)
        containerView?.addView(bind.root)

        bind.lifecycleOwner = this

        val pageId = pageConfig.getVmVariableId()

        // The fallback scopes BaseViewModel to the host activity's store, so it is the same
        // instance the activity and its other fragments get.
        viewModel = if (javaClass.genericSuperclass is ParameterizedType) {
            val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
            val modelClass = type as? Class<BaseViewModel> ?: BaseViewModel::class.java
            ViewModelProvider(this)[modelClass]
        } else {
            activity?.let {
                ViewModelLazy(
                    BaseViewModel::class,
                    { it.viewModelStore },
                    { it.defaultViewModelProviderFactory }
                ).value
            }
        } as VM

        // -9999 means the view model is not bound to any layout variable. Binding params run
        // afterwards and can override the same id.
        if (pageId != -9999) {
            bind.setVariable(pageId, viewModel)
        }

        pageConfig.getBindingParams().let {
            for (i in 0 until it.size()) {
                bind.setVariable(it.keyAt(i), it.valueAt(i))
            }
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Using viewLifecycleOwner detaches these observers when the view is destroyed, so a
        // recreated view registers fresh ones without duplicates.
        viewModel.uiChange.showLoadingEvent.observe(viewLifecycleOwner, showLoadingObserver)
        viewModel.uiChange.showErrorEvent.observe(viewLifecycleOwner, showErrorObserver)
        viewModel.uiChange.showDialogEvent.observe(viewLifecycleOwner, showDialogObserver)

        viewModel.uiChange.dismissDialogEvent.observe(viewLifecycleOwner, dismissDialogObserver)
        viewModel.uiChange.showErrorRefreshEvent.observe(viewLifecycleOwner, showErrorRefreshObserver)
        viewModel.uiChange.showContentEvent.observe(viewLifecycleOwner, showContentObserver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A loading popup still open when the view goes away is dismissed here.
        popupView?.dismiss()
        // The loading and error views belong to this view; a recreated view inflates its own.
        loadingView = null
        errorView = null
    }

    override fun onResume() {
        super.onResume()
        // Lazy loading: data is requested when the fragment first resumes rather than when its
        // view is created.
        if (!isLazyLoaded) {
            initData()
            isLazyLoaded = true
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        isUserVisible = isVisibleToUser
    }

    protected fun isUserVisible(): Boolean = isUserVisible

    /**
     * 懒加载
     */
    protected fun isLazyLoaded(): Boolean = isLazyLoaded

    protected fun getHostActivity(): Activity? = hostActivity

    protected abstract fun getPageConfig(): PageConfig

    abstract fun initData()

    open fun onRetry() {}


    /**
     * 监听器
     */
    private val dismissDialogObserver: Observer<Void?> = Observer<Void?> {
        popupView?.dismiss()
    }

    /**
     * Unlike the activity version, this also hides the page root. If view is null, the stub is not
     * found and nothing is shown.
     */
    private val showErrorRefreshObserver: Observer<Void?> = Observer<Void?> {
        loadingView?.takeIf { it.visibility != View.GONE }?.let {
            it.visibility = View.GONE
        }

        if (bind.root.visibility != View.GONE) {
            bind.root.visibility = View.GONE
        }

        if (errorView == null) {
            errorView = view?.findViewById<ViewStub?>(R.id.vs_error_refresh)?.inflate()
        } else {
            errorView?.visibility = View.VISIBLE
        }

        errorView?.requestFocus()

        errorView?.findViewById<LinearLayout?>(R.id.reload)?.let {
            it.setOnClickListener {
                errorView?.visibility = View.GONE
                onRetry()
            }
        }
    }

    private val showContentObserver: Observer<Void?> = Observer<Void?> {
        loadingView?.takeIf { it.visibility != View.GONE }?.let {
            loadingView?.visibility = View.GONE
        }

        if (errorView != null && errorView?.visibility != View.GONE) {
            errorView?.visibility = View.GONE
        }

        if (bind.root.visibility != View.VISIBLE) {
            bind.root.visibility = View.VISIBLE
        }
    }

    /**
     * requireActivity throws if the fragment is detached when the event arrives. The String
     * payload is ignored.
     */
    private val showDialogObserver: Observer<String?> = Observer<String?> {
        popupView = FontHelper.showLoading(requireActivity())
    }

    /**
     * Hides everything before showing the error view, inflating it on first use. Each event
     * replaces the reload listener.
     */
    private val showErrorObserver: Observer<Void?> = Observer<Void?> {
        loadingView?.takeIf { it.visibility != View.GONE }?.let {
            loadingView?.visibility = View.GONE
        }

        if (errorView != null && errorView?.visibility != View.GONE) {
            errorView?.visibility = View.GONE
        }

        if (bind.root.visibility != View.GONE) {
            bind.root.visibility = View.GONE
        }

        errorView = if (errorView != null) {
            errorView?.visibility = View.VISIBLE
            errorView
        } else {
            view?.findViewById<ViewStub?>(R.id.vs_error_refresh)?.inflate()
        }

        errorView?.findViewById<LinearLayout?>(R.id.reload)?.let {
            it.setOnClickListener {
                errorView?.visibility = View.GONE
                onRetry()
            }
        }
    }

    /**
     * Inflates vs_loading on first use, shows it, then hides the error view and the page root. If
     * the view is gone, loadingView stays null and nothing appears.
     */
    private val showLoadingObserver: Observer<Void?> = Observer<Void?> {
        if (loadingView == null) {
            val viewStub = view?.findViewById<ViewStub?>(R.id.vs_loading)
            loadingView = viewStub?.inflate()
        }

        loadingView?.visibility = View.VISIBLE


        errorView?.takeIf { it.visibility != View.GONE }?.let {
            errorView?.visibility = View.GONE
        }

        if (bind.root.visibility != View.GONE) {
            bind.root.visibility = View.GONE
        }
    }

}
