/*
 * Forwards the activity's context-available event to injectIfNecessary, so the activity is
 * injected once as soon as it has a context.
 */
package top.evbetix.kk.modules.advert;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class AdvertImgInjectCallback
    implements OnContextAvailableListener {

    final AdvertImgBaseActivity activity;

    AdvertImgInjectCallback(AdvertImgBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        this.activity.injectIfNecessary();
    }
}
