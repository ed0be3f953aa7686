/*
 * A read-only holder with no setters or constructor arguments, so only reflection can fill it;
 * fields with no value stay 0 or null.
 */
package top.evbetix.kk.model.videodetailnormal;

/** A video recommended on a detail page. */
public class VideoRecommendDataModel {
    private int vod_id;
    private String vod_name;
    private String vod_pic;
    private String vod_remarks;

    public int getVod_id() {
        return vod_id;
    }

    public String getVod_name() {
        return vod_name;
    }

    public String getVod_pic() {
        return vod_pic;
    }

    public String getVod_remarks() {
        return vod_remarks;
    }
}
