/*
 * Listener handed to the activity's context-available callbacks; each callback asks the stored
 * activity to inject itself, which happens only on the first.
 */
package top.evbetix.kk.modules.historycollection;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class HistoryCollectionInjectCallback
    implements OnContextAvailableListener {

    final HistoryCollectionBaseActivity activity;

    HistoryCollectionInjectCallback(HistoryCollectionBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        this.activity.injectIfNecessary();
    }
}
