/*
 * Shows one advert image: the page inflates the advert layout and, in initData, loads the image at
 * the launching intent's "url" extra into the binding's cover image view.
 */
package top.evbetix.kk.modules.advert;

import app.databinding.PlayerCoverBindingBase;

import app.ui.base.PageConfig;

import android.widget.ImageView;

import cc.i8k.www.R;

import image.ImageLoader;

import top.evbetix.kk.modules.advert.vm.AdvertImgVm;

public final class AdvertImgActivity
    extends AdvertImgBaseActivity<AdvertImgVm, PlayerCoverBindingBase> {

    @Override
    protected PageConfig getPageConfig() {
        return new PageConfig(R.layout.advert_img_activity);
    }

    @Override
    public void initData() {
        String url = getIntent().getStringExtra("url");
        // With no url extra the cover view is left untouched.
        if (url == null) {
            return;
        }
        ImageView img = getBinding().coverImage;
        ImageLoader.load(img, url, null, null, null, 28);
    }
}
