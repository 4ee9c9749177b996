package app.quiz.ui;

import android.content.Intent;
import android.view.View;

import fendevio.android.java.activity.AndroidQuizActivity;
import fendevio.android.java.util.ActivityTransitions;

class AndroidQuizClickListener implements View.OnClickListener {

    final QuizFragment fragment;

    AndroidQuizClickListener(QuizFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // fragment.getActivity() supplies the Context for both the Intent and the transition, so it must be
        // non-null when the click arrives.
        Intent intent = new Intent(fragment.getActivity(), AndroidQuizActivity.class);
        fragment.startActivity(intent);
        ActivityTransitions.slideInFromRight(fragment.getActivity());
    }
}
