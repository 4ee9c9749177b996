/*
 * Swaps AndroidQuizActivity between its result layout and its question layout whenever the radio
 * group's selection changes.
 */
package fendevio.android.java.activity;

import android.view.View;
import android.widget.RadioGroup;

class AndroidQuizRadioListener implements RadioGroup.OnCheckedChangeListener {
    final AndroidQuizActivity activity;

    AndroidQuizRadioListener(AndroidQuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // When currentIndex equals 99 the score is shown with a percent sign, so a score of 80
        // reads "80%", and the question layout is hidden. Any other index does the reverse.
        if (this.activity.currentIndex == 99) {
            this.activity.correctAnswerText.setText(this.activity.score + "%");
            this.activity.resultLayout.setVisibility(View.VISIBLE);
            this.activity.questionLayout.setVisibility(View.GONE);
            return;
        }
        this.activity.resultLayout.setVisibility(View.GONE);
        this.activity.questionLayout.setVisibility(View.VISIBLE);
    }
}
