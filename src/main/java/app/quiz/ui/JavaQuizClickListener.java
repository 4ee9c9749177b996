package app.quiz.ui;

import android.content.Intent;
import android.view.View;

import fendevio.android.java.activity.JavaQuizActivity;
import fendevio.android.java.util.ActivityTransitions;

class JavaQuizClickListener implements View.OnClickListener {

    final QuizFragment fragment;

    JavaQuizClickListener(QuizFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // fragment.getActivity() is the Context for the Intent and the transition, so it must be non-null at
        // click time.
        Intent intent = new Intent(fragment.getActivity(), JavaQuizActivity.class);
        fragment.startActivity(intent);
        ActivityTransitions.slideInFromRight(fragment.getActivity());
    }
}
