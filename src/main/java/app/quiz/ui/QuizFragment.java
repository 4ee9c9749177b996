/*
 * Builds the quiz menu screen: two text views each open their own quiz activity through a click
 * listener, and a native express ad is requested on the same screen. The ad view is hidden before
 * the request, and QuizAdListener makes it visible only when an ad loads, so an empty ad slot
 * takes no layout space.
 */
package app.quiz.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

import fendevio.android.java.R;
import fendevio.android.java.base.BaseAdActivity;

public class QuizFragment extends BaseAdActivity {
    /**
     * Package-visible so QuizAdListener can toggle it; null until onCreateView assigns it.
     */
    NativeExpressAdView nativeAdView;

    /**
     * nativeAdView must already be assigned; onCreateView(...) calls this only after its findViewById.
     */
    private void loadNativeAd() {
        final AdRequest adRequest = new AdRequest.Builder()
                .build();

        nativeAdView.loadAd(adRequest);
        nativeAdView.setAdListener(new QuizAdListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quiz, container, false);

        TextView textViewAndroid = view.findViewById(R.id.textViewAndroid);
        textViewAndroid.setOnClickListener(new AndroidQuizClickListener(this));

        TextView textViewJava = view.findViewById(R.id.textViewJava);
        textViewJava.setOnClickListener(new JavaQuizClickListener(this));

        nativeAdView = view.findViewById(R.id.adViewNative);
        // Hidden before loadNativeAd() so the slot takes no space until onAdLoaded() reveals it.
        nativeAdView.setVisibility(View.GONE);
        loadNativeAd();

        return view;
    }
}
