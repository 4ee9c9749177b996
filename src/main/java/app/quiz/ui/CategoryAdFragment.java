package app.quiz.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;

import app.tutorial.list.CategoryAdapter;
import fendevio.android.java.R;
import fendevio.android.java.activity.MainActivity;
import fendevio.android.java.base.BaseAdActivity;

public class CategoryAdFragment extends BaseAdActivity {
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    CategoryAdapter adapter;

    /**
     * adView is only assigned in onCreateView(...), so onDestroy(), onPause() and onResume() skip the ad calls while it is still
     * null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recycleview, container, false);
        this.recyclerView = view.findViewById(R.id.recyclerView);
        this.adView = view.findViewById(R.id.adView);

        final AdRequest adRequest = new AdRequest.Builder()
                .build();

        adView.loadAd(adRequest);
        adView.setAdListener(new CategoryAdListener(this));

        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        // adapter is built in onCreate(Bundle); if that has not run yet, the list gets a null adapter and
        // shows no rows.
        recyclerView.setAdapter(adapter);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(false);

        // Throws ClassCastException unless getActivity() returns a MainActivity.
        MainActivity activity = (MainActivity) getActivity();
        adapter = new CategoryAdapter(activity);
    }
}
