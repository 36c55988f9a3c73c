/*
 * Shows telemetry events as RecyclerView rows. Each row gets the event type as text, the other
 * character's name when there is one, the value to four decimals and an icon chosen by event type.
 * For attack and take-damage events, the icon is looked up among the app's drawables by the
 * event's item id, with a swords icon as the fallback, and the value is coloured green or red. The
 * adapter keeps the caller's list rather than a copy, so rows and the item count always reflect
 * that list.
 */
package ru.renvenia.pubgassistant.match_telemetry;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import ru.renvenia.pubgassistant.R;
import ru.renvenia.pubgassistant.data.telemetry.Event;

public class EventsAdapter extends RecyclerView.Adapter<EventsAdapter.ViewHolder> {

    @NonNull
    private final EventItemsListener listener;
    @NonNull
    private final List<Event> items;
    @NonNull
    private final Context context;

    public EventsAdapter(@NonNull EventItemsListener listener, @NonNull List<Event> items, @NonNull Context context) {

        this.listener = listener;
        // Keeps the caller's list itself; getItemCount and onBindViewHolder read it each time they
        // run.
        this.items = items;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes the parent so the row gets its layout params, with attachToRoot false because
        // RecyclerView adds the row itself.
        final View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.event_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.eventTypeText.setText(items.get(position).getType().toString());

        // A null destination character blanks the name, so a recycled row does not keep the
        // previous event's partner.
        if (items.get(position).getDestChar() != null) {
            holder.partnerNameText.setText(items.get(position).getDestChar().getName());
        } else {
            holder.partnerNameText.setText("");
        }

        // Uses the default locale, so the decimal separator follows the device; for example, a
        // value of 12.5 shows as 12.5000.
        holder.valueText.setText(String.format("%.4f", items.get(position).getValue()));


        // The attack and take-damage cases colour the value; every other type shows it in the
        // theme's white, so a recycled row does not keep the colour it last had.
        holder.valueText.setTextColor(ContextCompat.getColor(context, R.color.whiteColor));
        // Kill and killed events get fixed icons, while attack and take-damage look up a weapon
        // icon by item id, with a swords icon as the fallback.
        switch (items.get(position).getType()) {
            case LOGPLAYERKILL:
                holder.image.setImageResource(R.drawable.ic_death_green);
                break;
            case LOGPLAYERKILLED:
                holder.image.setImageResource(R.drawable.ic_death);
                break;
            case LOGPLAYERATTACK:
                holder.image.setImageResource(getDrawableId(context, items.get(position).getItemId(), R.drawable.ic_swords_green));
                holder.valueText.setTextColor(ContextCompat.getColor(context, R.color.greenColor));
                break;
            case LOGPLAYERTAKEDAMAGE:
                holder.image.setImageResource(getDrawableId(context, items.get(position).getItemId(), R.drawable.ic_swords));
                holder.valueText.setTextColor(ContextCompat.getColor(context, R.color.redColor));
                break;
            case DUMMY:
                holder.image.setImageResource(R.mipmap.ic_launcher_round);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Builds a resource name by turning every hyphen into an underscore and lowercasing, so
     * "Item-Abc" becomes "item_abc", then looks it up among this package's drawables.
     * getIdentifier returns 0 when no drawable has that name, and that case gives defaultId.
     */
    private int getDrawableId(Context context, String itemId, int defaultId) {

        String drawableName = itemId.replaceAll("-", "_").toLowerCase();
        Integer id = context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName());

        if (id != 0) {
            return id;
        }
        return defaultId;
    }

    public interface EventItemsListener {
        void click(Event event);
    }

    /**
     * Finds the four row views once per inflated row, so binding only sets their contents.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView eventTypeText;
        TextView partnerNameText;
        TextView valueText;
        ImageView image;

        ViewHolder(View view) {

            super(view);

            eventTypeText = view.findViewById(R.id.event_type_text);
            partnerNameText = view.findViewById(R.id.partner_name_text);
            valueText = view.findViewById(R.id.value_event_text);
            image = view.findViewById(R.id.event_image);

        }
    }
}
