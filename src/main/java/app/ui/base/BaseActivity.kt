/*
 * Wraps each page's data-binding layout in a shared base layout that also holds stubs for a
 * loading view and an error view. onCreate builds the content view and resolves the view model
 * from the subclass's first type argument. It then binds the view model and any extra variables,
 * registers with the lifecycle and appManager, and subscribes to the view model's uiChange events.
 * Those observers switch between content, loading and error states by changing visibility and
 * inflating the stubs on first use. A reload click on an error view calls onRetry, and initData
 * runs last, once everything is wired.
 */
package app.ui.base

import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import app.databinding.PlayerStateStubsBindingBase
import util.AppManager
import util.FontHelper
import cc.i8k.www.R
import com.lxj.xpopup.core.BasePopupView
import java.lang.reflect.ParameterizedType
import javax.inject.Inject
import top.evbetix.kk.lib.base.BaseViewModel

abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> : FragmentActivity() {

    /**
     * Assigned in onCreate before any other use; reading bind or binding earlier throws because it
     * is lateinit.
     */
    protected lateinit var bind: DB
    protected val binding: DB
        get() = bind
    /**
     * The base layout whose root becomes the content view, so the findViewById calls for
     * vs_loading and vs_error_refresh resolve against it.
     */
    private var activityBaseBinding: PlayerStateStubsBindingBase? = null
    lateinit var viewModel: VM
    val vm: VM
        get() = viewModel

    /**
     * Both stay null until their stub is first inflated; later events only change visibility,
     * because a ViewStub can be inflated once and then leaves the hierarchy.
     */
    private var loadingView: View? = null
    private var errorView: View? = null
    /**
     * Holds the most recent popup from showDialogEvent so that dismissDialogEvent can close it.
     */
    private var popupView: BasePopupView? = null

    /**
     * Must be injected before onCreate reaches addActivity, or the lateinit access throws.
     */
    @Inject
    lateinit var appManager: AppManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pageConfig = getPageConfig()

        activityBaseBinding = DataBindingUtil.inflate(
            layoutInflater, R.layout.activity_base, null, false
        )

        bind = DataBindingUtil.inflate(layoutInflater, pageConfig.getLayout(), null, false)
        activityBaseBinding?.root?.findViewById<FrameLayout?>(R.id.container)?.addView(bind.root)

        setContentView(activityBaseBinding?.root)
        bind.lifecycleOwner = this

        val id = pageConfig.getVmVariableId()

        // For class Login : BaseActivity<LoginViewModel, LoginBinding>(), argument 0 is
        // LoginViewModel. If that argument is not a plain Class, BaseViewModel is used instead,
        // and a non-parameterized superclass also yields BaseViewModel; either way the result is
        // cast to VM unchecked.
        viewModel = if (javaClass.genericSuperclass is ParameterizedType) {
            val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
            val modelClass = type as? Class<BaseViewModel> ?: BaseViewModel::class.java
            ViewModelProvider(this)[modelClass]
        } else {
            ViewModelLazy(
                BaseViewModel::class,
                { viewModelStore },
                { defaultViewModelProviderFactory }
            ).value
        } as VM

        // When the config returns -9999, the view model is not set on any layout variable.
        if (id != -9999) {
            bind.setVariable(id, viewModel)
        }

        // Each key is a binding variable id. This runs after the view model is bound, so a param
        // with the same id replaces it.
        pageConfig.getBindingParams().let {
            for (i in 0 until it.size()) {
                bind.setVariable(it.keyAt(i), it.valueAt(i))
            }
        }

        lifecycle.addObserver(viewModel)
        appManager.addActivity(this)

        viewModel.uiChange.showLoadingEvent.observe(this, showLoadingObserver)
        viewModel.uiChange.showErrorEvent.observe(this, showErrorObserver)
        viewModel.uiChange.showDialogEvent.observe(this, showDialogObserver)

        viewModel.uiChange.dismissDialogEvent.observe(this, dismissDialogObserver)
        viewModel.uiChange.showErrorRefreshEvent.observe(this, showErrorRefreshObserver)
        viewModel.uiChange.showContentEvent.observe(this, showContentObserver)

        // Called last so subclasses find bind, viewModel and every observer already in place.
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        appManager.removeActivity(this)
    }

    protected abstract fun getPageConfig(): PageConfig

    abstract fun initData()

    open fun onRetry() {}

    /**
     * 监听器
     */
    private val showDialogObserver: Observer<String?> =
        Observer<String?> {
            // The String payload is ignored; each event creates a new popup and overwrites the
            // reference to the previous one.
            popupView = FontHelper.showLoading(this)
        }

    /**
     * Unlike showErrorObserver, this leaves the page root visible. The error layout must contain
     * title and reload_text, or the !! throws, and the fonts and click listener are reapplied on
     * every event.
     */
    private val showErrorRefreshObserver: Observer<Void?> = Observer<Void?> {
        loadingView?.takeIf { loadingView -> loadingView.visibility != View.GONE }?.let {
            it.visibility = View.GONE
        }
        if (errorView == null) {
            errorView = findViewById<ViewStub>(R.id.vs_error_refresh)!!.inflate()
        } else {
            errorView?.visibility = View.VISIBLE
        }
        errorView?.apply {
            FontHelper.applyFont(findViewById<TextView>(R.id.title)!!)
            FontHelper.applyFont(findViewById<TextView>(R.id.reload_text)!!)
            requestFocus()

            findViewById<LinearLayout?>(R.id.reload)?.setOnClickListener {
                errorView?.visibility = View.GONE
                onRetry()
            }
        }
    }

    private val dismissDialogObserver: Observer<Void?> = Observer<Void?> {
        popupView?.dismiss()
    }

    /**
     * Hides the loading and error views and makes the page root visible again.
     */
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
     * Hides the error view and the page root, then shows the loading view. On first use it
     * inflates vs_loading, which must exist at that point.
     */
    private val showLoadingObserver: Observer<Void?> = Observer<Void?> {
        if (errorView != null && errorView?.visibility != View.GONE) {
            errorView?.visibility = View.GONE
        }

        if (bind.root.visibility != View.GONE) {
            bind.root.visibility = View.GONE
        }

        loadingView = if (loadingView != null) {
            loadingView?.visibility = View.VISIBLE
            loadingView
        } else {
            findViewById<ViewStub>(R.id.vs_loading)!!.inflate()
        }
    }

    /**
     * Hides the loading view, the error view and the page root, then shows or inflates the error
     * view. Setting the reload listener again replaces the one from the previous event.
     */
    private val showErrorObserver: Observer<Void?> = Observer<Void?> {
        if (loadingView?.visibility != View.GONE) {
            loadingView?.visibility = View.GONE
        }

        if (errorView?.visibility != View.GONE) {
            errorView?.visibility = View.GONE
        }

        if (bind.root.visibility != View.GONE) {
            bind.root.visibility = View.GONE
        }

        errorView = if (errorView != null) {
            errorView?.visibility = View.VISIBLE
            errorView
        } else {
            findViewById<ViewStub>(R.id.vs_error_refresh)!!.inflate()
        }

        errorView?.findViewById<LinearLayout?>(R.id.reload)?.let {
            it.setOnClickListener {
                errorView?.visibility = View.GONE
                onRetry()
            }
        }
    }
}
