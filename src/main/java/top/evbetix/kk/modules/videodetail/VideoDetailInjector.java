/*
 * One method that takes the video detail activity, for member injection.
 */
package top.evbetix.kk.modules.videodetail;

public interface VideoDetailInjector {

    void injectVideoDetailActivity(VideoDetailActivity videoDetailActivity);
}
