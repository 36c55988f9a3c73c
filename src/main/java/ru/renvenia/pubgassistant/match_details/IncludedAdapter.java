/*
 * Feeds a RecyclerView from one flat list that holds rosters followed by participants. View-type
 * lookup, holder creation and binding all go to an AdapterDelegatesManager built in the
 * constructor with a RosterDelegate that carries the click listener. setData fills the list but
 * sends no change notification. The controller calls it before setAdapter, so the first layout
 * already reads the filled list.
 */
package ru.renvenia.pubgassistant.match_details;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager;

import java.util.ArrayList;
import java.util.List;

import ru.renvenia.pubgassistant.match_details.delegates.RosterDelegate;
import ru.renvenia.pubgassistant.match_details.models.Participant;
import ru.renvenia.pubgassistant.match_details.models.Roster;

public class IncludedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final AdapterDelegatesManager<List<AdapterObject>> delegatesManager;
    /**
     * Holds Roster and Participant objects together as AdapterObject. Positions index straight
     * into it, so rosters come before participants.
     */
    private List<AdapterObject> items;

    public IncludedAdapter(@NonNull final Context mContext, @NonNull final ParticipantClickListener listener) {
        super();
        this.context = mContext;
        items = new ArrayList<>();

        delegatesManager = new AdapterDelegatesManager<>();
        delegatesManager.addDelegate(new RosterDelegate(context, listener));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return delegatesManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        delegatesManager.onBindViewHolder(items, position, holder);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(final int position) {
        return delegatesManager.getItemViewType(items, position);
    }

    /**
     * Refills the same list in place, rosters first and then participants. A null argument is
     * skipped, so two nulls leave the adapter empty.
     */
    public void setData(final List<Roster> rosterList, final List<Participant> participantList){
        items.clear();
        if (rosterList!=null){
            items.addAll(rosterList);
        }
        if (participantList!=null){
            items.addAll(participantList);
        }
    }

    /*
        Interface of adapter-delegate object
     */
    public interface AdapterObject {
    }

    /**
     * Passed down to RosterDelegate. The controller answers it by opening a stats dialog for the
     * clicked participant.
     */
    public interface ParticipantClickListener{
        void click(Participant participant);
    }
}
