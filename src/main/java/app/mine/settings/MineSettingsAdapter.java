/*
 * Presents rows of the settings section for a leanback list; onCreateViewHolder inflates
 * mine_settings_item into a plain ViewHolder.
 */
package app.mine.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import cc.i8k.www.R;

public class MineSettingsAdapter extends Presenter {

    private Context context;

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        ViewHolder holder = (ViewHolder) viewHolder;
    }

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The context comes from the first parent seen and is reused to inflate every later row.
        if (context == null) {
            context = parent.getContext();
        }
        // attachToRoot is false because the leanback list adds the returned view to the parent
        // itself.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.mine_settings_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
    }

    public static class ViewHolder extends Presenter.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
