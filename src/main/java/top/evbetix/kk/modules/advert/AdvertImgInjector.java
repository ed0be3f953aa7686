/*
 * Component method the base activity calls to inject an AdvertImgActivity.
 */
package top.evbetix.kk.modules.advert;

public interface AdvertImgInjector {

    void injectAdvertImgActivity(AdvertImgActivity advertImgActivity);
}
