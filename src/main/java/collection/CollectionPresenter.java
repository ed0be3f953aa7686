/*
 * Shows saved collection entries as leanback row cards. Each card's text view gets its font once,
 * when the holder is created; binding then sets the entry's name and a click handler that opens
 * the video detail screen for that entry's id.
 */
package collection;

import util.FontHelper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import cc.i8k.www.R;

import top.evbetix.kk.model.collection.CollectionModel;
import top.evbetix.kk.modules.videodetail.VideoDetailActivity;

public class CollectionPresenter extends Presenter {

    /**
     * Taken from the first parent seen and reused for every later inflation.
     */
    private Context context;

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        if (context == null) {
            context = viewGroup.getContext();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.mine_collection_item, viewGroup, false);

        return new CollectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        CollectionViewHolder holder = (CollectionViewHolder) viewHolder;
        // Assumes the row holds only CollectionModel items; anything else throws
        // ClassCastException.
        CollectionModel model = (CollectionModel) item;
        ((TextView) holder.view.findViewById(R.id.collection_text)).setText(model.getVod_name());
        // Replaced on every bind, so a recycled card opens its current item's id.
        holder.view.setOnClickListener(v -> VideoDetailActivity.VideoDetailLauncher.start(v.getContext(), model.getVod_id()));
    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {

    }

    public static class CollectionViewHolder extends Presenter.ViewHolder {

        public CollectionViewHolder(View view) {
            super(view);
            // Font is applied here once per holder rather than on each bind.
            TextView tx = view.findViewById(R.id.collection_text);
            FontHelper.applyFont(tx);
        }
    }
}
