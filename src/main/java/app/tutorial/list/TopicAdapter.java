/*
 * Shows one card per TutorialData.topicPaths entry with the topicMessages entry at the same index
 * and a fixed read-more hint. The MainActivity given at construction inflates rows, supplies the
 * hint string and starts the next screen. Each tap adds to the MyApplicationClass click counters.
 * When the row still has a position, the tap opens TutorialViewActivity with the index and the
 * topic name and path arrays.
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

public class TopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private MainActivity activity = null;

    public TopicAdapter(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // topicPaths alone sets the count, so topicMessages must hold at least as many entries or
        // onBindViewHolder throws.
        return TutorialData.topicPaths.length;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(activity).inflate(R.layout.row_item, viewGroup, false);
        return new ReadMoreViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ((ReadMoreViewHolder) viewHolder).titleView.setText(TutorialData.topicPaths[position]);
        ((ReadMoreViewHolder) viewHolder).messageView.setText(TutorialData.topicMessages[position]);
        ((ReadMoreViewHolder) viewHolder).moreView.setText(activity.getResources().
                getString(R.string.hint_read_more));
    }

    class ReadMoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView titleView = null;
        private TextView messageView = null;
        private TextView moreView = null;
        private CardView cardView = null;

        public ReadMoreViewHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.textView);
            this.messageView = (TextView) view.findViewById(R.id.textViewMessage);
            // If row_item had no textViewMore, moreView would stay null and the setText call in
            // onBindViewHolder would throw.
            this.moreView = (TextView) view.findViewById(R.id.textViewMore);
            this.cardView = view.findViewById(R.id.card_view);
            this.cardView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // -1 means the holder is no longer tied to a row; such a tap is counted below but
            // launches nothing.
            final int myPos = getAdapterPosition();
            MyApplicationClass.itemClickCount++;
            MyApplicationClass.totalClickCount++;
            if (myPos >= 0) {
                Intent intent = new Intent(activity, TutorialViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("itemPosition", myPos);
                bundle.putStringArray("itemListName", TutorialData.topicNames);
                bundle.putStringArray("itemListPath", TutorialData.topicPaths);
                intent.putExtras(bundle);
                activity.startActivity(intent);
                ActivityTransitions.slideInFromRight(activity);
            }
        }
    }

}
