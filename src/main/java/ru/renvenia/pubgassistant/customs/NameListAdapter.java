/*
 * Base for lists of named rows: a subclass says how an item is named and what a tap on it does,
 * and the adapter inflates one name_item row per item, sets its text and wires the tap.
 */
package ru.renvenia.pubgassistant.customs;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import ru.renvenia.pubgassistant.R;

/**
 * A list whose rows show one name each; a tap on a row hands its item to click.
 */
public abstract class NameListAdapter<T> extends RecyclerView.Adapter<NameListAdapter.ViewHolder> {

    /**
     * Protected so a subclass can swap in a new list; it must then notify the adapter itself.
     */
    protected List<T> items;

    protected NameListAdapter(List<T> items) {
        this.items = items;
    }

    protected abstract String name(T item);

    protected abstract void click(T item);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.name_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final T item = items.get(position);
        holder.name.setText(name(item));
        // The listener is reset on each bind and captures the item rather than the position, so a
        // recycled row taps through to the item it now shows.
        holder.itemView.setOnClickListener(view -> click(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.item_name);
        }
    }
}
