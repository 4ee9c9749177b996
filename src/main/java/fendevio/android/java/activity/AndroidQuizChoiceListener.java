/*
 * Records a checked button's text as the answer on AndroidQuizActivity and grades it, but only
 * while the activity's answered flag is set.
 */
package fendevio.android.java.activity;

import android.widget.CompoundButton;

class AndroidQuizChoiceListener implements CompoundButton.OnCheckedChangeListener {
    final AndroidQuizActivity activity;

    AndroidQuizChoiceListener(AndroidQuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Clearing the flag after checkAnswer means later check changes skip grading. The
        // optionGroup is disabled whether or not grading ran.
        if (this.activity.answered) {
            this.activity.selectedAnswer = buttonView.getText().toString();
            this.activity.checkAnswer();
            this.activity.answered = false;
        }
        this.activity.optionGroup.setEnabled(false);
    }
}
