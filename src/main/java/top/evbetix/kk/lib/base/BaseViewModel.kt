/*
 * Gives each view model one UiChange holder of LiveData events, which subclasses post to and
 * screens observe.
 */
package top.evbetix.kk.lib.base

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** View model base: the screen follows its uiChange events (loading, error, dialog, content). */
open class BaseViewModel : ViewModel(), DefaultLifecycleObserver {
    val uiChange = UiChange()

    class UiChange {
        // These Void events carry nothing; posting null is the signal itself.
        val showLoadingEvent = MutableLiveData<Void?>()
        val showErrorEvent = MutableLiveData<Void?>()
        val showDialogEvent = MutableLiveData<String?>()
        val dismissDialogEvent = MutableLiveData<Void?>()
        val showErrorRefreshEvent = MutableLiveData<Void?>()
        val showContentEvent = MutableLiveData<Void?>()
    }
}
