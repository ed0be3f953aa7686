/*
 * Shows a watch-history entry as a card with the video name and its section remark.
 * onCreateViewHolder inflates the history layout and builds a HistoryViewHolder. That holder
 * resolves the name, remark and continue-label views once and styles the label through FontHelper.
 * onBindViewHolder then writes a HistoryEntity's fields into the stored views. Kotlin null checks
 * guard the callback parameters and each view lookup, and throw at once when one is null.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import cc.i8k.www.R;

import kotlin.jvm.internal.Intrinsics;

import util.FontHelper;

import hilt.RecommendFragment;

import android.text.TextUtils;

import top.evbetix.kk.model.history.HistoryEntity;

/**
 * 观看历史
 */

public final class HistoryAdapter extends Presenter {
    private Context context;

    /**
     * The fragment argument is not stored; the constructor does nothing with it.
     */
    public HistoryAdapter(RecommendFragment fragment) {
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(item, "item");
        // The holder is cast before the item type is checked, so a holder from another presenter
        // fails here even for a non-history item.
        HistoryViewHolder historyViewHolder = (HistoryViewHolder) viewHolder;
        if (item instanceof HistoryEntity) {
            historyViewHolder.getNameView()
                    .setText(((HistoryEntity) item).getVod_name());
            // An empty section name clears the remark, so a recycled holder shows no stale text.
            if (!TextUtils.isEmpty(((HistoryEntity) item).getVideo_section_name()))
                historyViewHolder.getRemarkView()
                        .setText(((HistoryEntity) item).getVideo_section_name());
            else
                historyViewHolder.getRemarkView().setText("");
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (context == null) {
            context = parent.getContext();
        }
        View view = LayoutInflater.from(context)
                .inflate(R.layout.recommend_line2_history_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(mContext)\n         …tory_item, parent, false)");
        return new HistoryViewHolder(view);
    }


    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }

    public static final class HistoryViewHolder extends ViewHolder {
        private final TextView nameView;
        private final TextView remarkView;

        public HistoryViewHolder(View view) {
            super(view);
            // A missing id makes findViewById return null and the following check throw, so the
            // layout must contain all three ids.
            View name = view.findViewById(R.id.recommend_history_item_video_name);
            Intrinsics.checkNotNullExpressionValue(name, "view.findViewById(R.id.r…_history_item_video_name)");
            this.nameView = (TextView) name;
            View remark = view.findViewById(R.id.recommend_history_item_video_remark);
            Intrinsics.checkNotNullExpressionValue(remark, "view.findViewById(R.id.r…istory_item_video_remark)");
            this.remarkView = (TextView) remark;
            // The continue label is styled once, when the holder is created. It is not kept in a
            // field, because binding never changes it.
            View continueLabel = view.findViewById(R.id.continue_textview);
            Intrinsics.checkNotNullExpressionValue(continueLabel, "view.findViewById(R.id.continue_textview)");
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
