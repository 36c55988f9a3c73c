/*
 * Shows each PlayersStatItem as a row with a name and two progress bars, one per player, drawn on
 * a shared scale so the bars can be compared directly. The adapter keeps the caller's list by
 * reference, so new rows appear when that list is refilled and notifyDataSetChanged is called.
 * Binding a row marks the leading side as selected, sets both bars' max from the larger value,
 * writes the rounded values as text and animates both bars up from zero.
 */
package ru.renvenia.pubgassistant.compare;

import android.animation.ObjectAnimator;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

import ru.renvenia.pubgassistant.R;
import ru.renvenia.pubgassistant.customs.TextProgressBar;

public class CompareAdapter extends RecyclerView.Adapter<CompareAdapter.ViewHolder> {

    /**
     * The caller's own list, not a copy; CompareController refills this same instance in
     * showStats.
     */
    private ArrayList<PlayersStatItem> items;

    /**
     * One interpolator is shared by every animation this adapter starts.
     */
    private final DecelerateInterpolator interpolator = new DecelerateInterpolator();

    public CompareAdapter(ArrayList<PlayersStatItem> items) {
        this.items = items;
    }

    @Override
    @NonNull
    public CompareAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.compare_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.statName.setText(items.get(position).getStatName());
        PlayersStatItem item = items.get(position);

        // The larger side is selected and a tie selects both; for example left 3 and right 5
        // selects only the right bar.
        if (item.getLeftStat() > item.getRightStat()) {
            holder.left.setSelected(true);
            holder.right.setSelected(false);
        } else if (item.getLeftStat() < item.getRightStat()) {
            holder.left.setSelected(false);
            holder.right.setSelected(true);
        } else {
            holder.left.setSelected(true);
            holder.right.setSelected(true);
        }

        // Values are scaled by 100 to keep hundredths in the int progress range, and both bars get
        // the larger value as their max. For example left 1.25 and right 0.5 give max 125 and
        // progress 125 and 50, so the right bar is 40% full; if both values are 0 the max is 0.
        if (item.getLeftStat() >= item.getRightStat()) {
            holder.left.setMax(Math.round(item.getLeftStat() * 100));
            holder.right.setMax(Math.round(item.getLeftStat() * 100));
        } else {
            holder.left.setMax(Math.round(item.getRightStat() * 100));
            holder.right.setMax(Math.round(item.getRightStat() * 100));
        }

        // The text rounds to a whole number, so 1.25 shows as 1 while the bar still uses 125.
        holder.leftText.setText(String.valueOf(Math.round(item.getLeftStat())));
        holder.rightText.setText(String.valueOf(Math.round(item.getRightStat())));
        animateProgress(holder.left, Math.round(item.getLeftStat() * 100));
        animateProgress(holder.right, Math.round(item.getRightStat() * 100));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextProgressBar left, right;
        TextView leftText, rightText, statName;

        ViewHolder(View view) {
            super(view);
            statName = view.findViewById(R.id.stat_name);
            left = view.findViewById(R.id.left_progress);
            right = view.findViewById(R.id.right_progress);
            leftText = view.findViewById(R.id.left_stat_text);
            rightText = view.findViewById(R.id.right_stat_text);
        }
    }

    /**
     * Replaces the held list's contents in place without notifying the RecyclerView, so the caller
     * must call notifyDataSetChanged afterwards.
     */
    public void addItemList(ArrayList<PlayersStatItem> newList) {
        items.clear();
        items.addAll(newList);
    }

    /**
     * Animates the bar's progress property from 0 to the target over 500 ms with deceleration;
     * because it always starts at 0, every rebind, for example while scrolling, replays the fill.
     */
    private void animateProgress(ProgressBar progressBar, int to) {
        ObjectAnimator animation = ObjectAnimator.ofInt(progressBar, "progress", 0, to);
        animation.setDuration(500); // 0.5 second
        animation.setInterpolator(interpolator);
        animation.start();
    }
}
