/*
 * Shows TutorialData.levelPaths as card titles and levelMessages at the same index as their text,
 * one row_item per path. Rows are inflated and screens started through the MainActivity held since
 * construction. A tap always counts toward the MyApplicationClass click totals. Only a tap with a
 * valid adapter position also launches TutorialViewActivity with the index and the level name and
 * path arrays.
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

public class LevelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private MainActivity activity = null;

    public LevelAdapter(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // The item count follows levelPaths, so levelMessages needs an entry for every path or
        // binding throws an index error.
        return TutorialData.levelPaths.length;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // attachToRoot false leaves attaching to RecyclerView; the unused second argument is the
        // view type, and only one exists.
        View view = LayoutInflater.from(activity).inflate(R.layout.row_item, viewGroup, false);
        return new LessonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ((LessonViewHolder) viewHolder).titleView.setText(TutorialData.levelPaths[position]);
        ((LessonViewHolder) viewHolder).messageView.setText(TutorialData.levelMessages[position]);
    }

    private class LessonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView titleView = null;
        private TextView messageView = null;
        private CardView cardView = null;

        private LessonViewHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.textView);
            this.messageView = (TextView) view.findViewById(R.id.textViewMessage);
            this.cardView = view.findViewById(R.id.card_view);
            this.cardView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Read on each click rather than stored at bind time, because a recycled holder may
            // now show a different row.
            final int myPos = getAdapterPosition();
            MyApplicationClass.itemClickCount++;
            MyApplicationClass.totalClickCount++;
            if (myPos >= 0) {
                Intent intent = new Intent(activity, TutorialViewActivity.class);
                Bundle bundle = new Bundle();
                // Position and both arrays travel together; tapping the fourth card sends
                // itemPosition 3 with the full levelNames and levelPaths.
                bundle.putInt("itemPosition", myPos);
                bundle.putStringArray("itemListName", TutorialData.levelNames);
                bundle.putStringArray("itemListPath", TutorialData.levelPaths);
                intent.putExtras(bundle);
                activity.startActivity(intent);
                ActivityTransitions.slideInFromRight(activity);
            }
        }
    }

}
