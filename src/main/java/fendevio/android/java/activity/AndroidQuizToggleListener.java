/*
 * Grades a toggle answer: when its state changes while AndroidQuizActivity's answered flag is set,
 * its text becomes selectedAnswer and checkAnswer runs.
 */
package fendevio.android.java.activity;

import android.widget.CompoundButton;

class AndroidQuizToggleListener implements CompoundButton.OnCheckedChangeListener {
    final AndroidQuizActivity activity;

    AndroidQuizToggleListener(AndroidQuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both checking and unchecking reach this branch; clearing the flag limits grading to the
        // first change of the question.
        if (this.activity.answered) {
            this.activity.selectedAnswer = buttonView.getText().toString();
            this.activity.checkAnswer();
            this.activity.answered = false;
        }
    }
}
