package app.quiz.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;

import app.quiz.adapter.HistoryAdapter;
import fendevio.android.java.R;
import fendevio.android.java.activity.MainActivity;
import fendevio.android.java.base.BaseAdActivity;

public class HistoryAdFragment extends BaseAdActivity {
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    HistoryAdapter adapter;

    /**
     * adView is only assigned in a(...), so I(), M() and N() skip the ad calls while it is still
     * null.
     */
    @Override
    public void I() {
        super.I();

        if (adView != null) {
            adView.a();
        }
    }

    @Override
    public void M() {
        super.M();

        if (adView != null) {
            adView.b();
        }
    }

    @Override
    public void N() {
        super.N();

        if (adView != null) {
            adView.c();
        }
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recycleview, container, false);
        this.recyclerView = view.findViewById(R.id.recyclerView);
        this.adView = view.findViewById(R.id.adView);

        final AdRequest adRequest = new AdRequest.Builder()
                .build();

        adView.loadAd(adRequest);
        adView.setAdListener(new HistoryAdListener(this));

        layoutManager = new LinearLayoutManager(i());
        recyclerView.setLayoutManager(layoutManager);

        // adapter is built in c(Bundle); if that has not run yet, the list gets a null adapter and
        // shows no rows.
        recyclerView.setAdapter(adapter);

        return view;
    }

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);

        f(false);

        // Throws ClassCastException unless c() returns a MainActivity.
        MainActivity activity = (MainActivity) c();
        adapter = new HistoryAdapter(activity);
    }
}
