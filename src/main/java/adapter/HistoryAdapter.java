package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import cc.i8k.www.R;

import checks.NullChecks;

import util.FontHelper;

import hilt.RecommendFragment;

import util.TextUtil;

import top.evbetix.kk.model.history.HistoryEntity;

/**
 * 观看历史
 */

public final class HistoryAdapter extends Presenter {
    private Context context;

    /**
     * The fragment parameter is not stored.
     */
    public HistoryAdapter(RecommendFragment fragment) {
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        NullChecks.requireParam(viewHolder, "viewHolder");
        NullChecks.requireParam(item, "item");
        // The cast happens before the type check, so a foreign holder throws even when the item is
        // not history.
        HistoryViewHolder historyViewHolder = (HistoryViewHolder) viewHolder;
        if (item instanceof HistoryEntity) {
            historyViewHolder.getNameView()
                    .setText(((HistoryEntity) item).getVod_name());
            // An empty section name clears the remark, so a recycled holder shows no stale text.
            if (!TextUtil.isEmpty(((HistoryEntity) item).getVideo_section_name()))
                historyViewHolder.getRemarkView()
                        .setText(((HistoryEntity) item).getVideo_section_name());
            else
                historyViewHolder.getRemarkView().setText("");
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        NullChecks.requireParam(parent, "parent");
        // Caches the first parent's context and reuses it for every later inflation.
        if (context == null) {
            context = parent.getContext();
        }
        View view = LayoutInflater.from(context)
                .inflate(R.layout.recommend_line2_history_item, parent, false);
        NullChecks.requireValue(view, "from(mContext)\n         …tory_item, parent, false)");
        return new HistoryViewHolder(view);
    }


    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
        NullChecks.requireParam(viewHolder, "viewHolder");
    }

    public static final class HistoryViewHolder extends ViewHolder {
        private final TextView nameView;
        private final TextView remarkView;

        public HistoryViewHolder(View view) {
            super(view);
            View name = view.findViewById(R.id.recommend_history_item_video_name);
            // Each required view is null-checked, so a layout that lacks one fails here at
            // creation rather than at bind.
            NullChecks.requireValue(name, "view.findViewById(R.id.r…_history_item_video_name)");
            this.nameView = (TextView) name;
            View remark = view.findViewById(R.id.recommend_history_item_video_remark);
            NullChecks.requireValue(remark, "view.findViewById(R.id.r…istory_item_video_remark)");
            this.remarkView = (TextView) remark;
            View continueLabel = view.findViewById(R.id.continue_textview);
            NullChecks.requireValue(continueLabel, "view.findViewById(R.id.continue_textview)");
            // The continue label only gets its font applied; no reference to it is kept.
            FontHelper.applyTypeface((TextView) continueLabel);
        }

        public final TextView getNameView() {
            return this.nameView;
        }


        public final TextView getRemarkView() {
            return this.remarkView;
        }
    }
}
