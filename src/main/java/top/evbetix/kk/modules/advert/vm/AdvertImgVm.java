/*
 * Empty view model serving as the advert image activity's view model type.
 */
package top.evbetix.kk.modules.advert.vm;

import top.evbetix.kk.lib.base.BaseViewModel;

public final class AdvertImgVm
    extends BaseViewModel {
}
