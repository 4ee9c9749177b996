/*
 * Fills a RecyclerView with one row_item card per TutorialData.itemPaths entry, the matching
 * itemMessages entry as its second line. The MainActivity passed in is used both to inflate rows
 * and to start the next screen. Tapping a card increments the two MyApplicationClass click
 * counters. When the row's position is known, the tap also opens TutorialViewActivity with that
 * index plus itemNames and itemPaths.
 */
package app.tutorial.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import fendevio.android.java.R;
import fendevio.android.java.activity.MainActivity;
import fendevio.android.java.activity.TutorialViewActivity;
import fendevio.android.java.base.MyApplicationClass;
import fendevio.android.java.util.ActivityTransitions;
import fendevio.android.java.util.TutorialData;

public class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private MainActivity activity = null;

    public ItemAdapter(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return TutorialData.itemPaths.length;
    }

    @Override
    public int getItemViewType(int position) {
        // Always 0 here, so only SubtopicViewHolder instances are ever created and the casts in
        // onBindViewHolder are safe to rely on.
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // Not attached to the parent here; RecyclerView adds it when laying out, and the parent
        // only supplies layout parameters.
        View view = LayoutInflater.from(activity).inflate(R.layout.row_item, viewGroup, false);
        return new SubtopicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ((SubtopicViewHolder) viewHolder).titleView.setText(TutorialData.itemPaths[position]);
        ((SubtopicViewHolder) viewHolder).messageView.setText(TutorialData.itemMessages[position]);
    }

    private class SubtopicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView titleView = null;
        private TextView messageView = null;
        private CardView cardView = null;

        private SubtopicViewHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.textView);
            this.messageView = (TextView) view.findViewById(R.id.textViewMessage);
            this.cardView = view.findViewById(R.id.card_view);
            // The holder is its own listener, so onClick reads the position of whichever row this
            // holder is bound to at tap time, not at creation.
            this.cardView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            final int myPos = getAdapterPosition();
            MyApplicationClass.itemClickCount++;
            MyApplicationClass.totalClickCount++;
            // A -1 from getAdapterPosition fails this check; without it, -1 would be sent to
            // TutorialViewActivity as itemPosition.
            if (myPos >= 0) {
                Intent intent = new Intent(activity, TutorialViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("itemPosition", myPos);
                bundle.putStringArray("itemListName", TutorialData.itemNames);
                bundle.putStringArray("itemListPath", TutorialData.itemPaths);
                intent.putExtras(bundle);
                activity.startActivity(intent);
                ActivityTransitions.slideInFromRight(activity);
            }
        }
    }

}
