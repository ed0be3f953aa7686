package top.evbetix.kk.model.videodetailnormal;

import java.util.ArrayList;
import java.util.List;

import top.evbetix.kk.model.history.HistoryEntity;

/**
 * A video's detail: info, players with their sections, collect and play permission, and the user's
 * history of it (none when logged out).
 */
public class VideoDetailDataModel {
    /**
     * These initial values mean fields missing from the answer stay empty rather than null;
     * history has no initial value and is null when absent.
     */
    private VodInfo vod_info = new VodInfo();
    private List<VodUrlWithPlayer> vod_url_with_player = new ArrayList<>();
    private CollectInfo collect_info = new CollectInfo();
    private PermissionInfo permission_info = new PermissionInfo();
    private HistoryEntity history;

    public VodInfo getVod_info() {
        return vod_info;
    }

    public List<VodUrlWithPlayer> getVod_url_with_player() {
        return vod_url_with_player;
    }

    public CollectInfo getCollect_info() {
        return collect_info;
    }

    public PermissionInfo getPermission_info() {
        return permission_info;
    }

    public HistoryEntity getHistory() {
        return history;
    }
}
