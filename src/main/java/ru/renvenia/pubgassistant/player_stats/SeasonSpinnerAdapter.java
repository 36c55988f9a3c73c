/*
 * Supplies a spinner with the given seasons, one row for each, each row showing the season's id
 * text. A recycled row view is reused when the spinner passes one in; otherwise a new one is
 * inflated from the season item layout.
 */
package ru.renvenia.pubgassistant.player_stats;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import ru.renvenia.pubgassistant.R;
import ru.renvenia.pubgassistant.data.season.Season;

public class SeasonSpinnerAdapter extends BaseAdapter {

    @NonNull
    private final List<Season> seasonList;
    /**
     * Used only to get the layout inflater when a row has to be inflated.
     */
    private Context context;

    public SeasonSpinnerAdapter(@NonNull List<Season> seasonList, Context context) {
        this.seasonList = seasonList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return seasonList.size();
    }

    @Override
    public Season getItem(int i) {
        return seasonList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so callers identify seasons by position, as the stats controller
        // does.
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        View result = convertView;
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            result = layoutInflater.inflate(R.layout.season_spinner_item, parent, false);
        }

        // The text view is looked up on both new and reused rows, and its text is always set to
        // the id for the current position.
        TextView season_id = result.findViewById(R.id.season_id);

        season_id.setText(seasonList.get(i).getId());

        return result;
    }
}
