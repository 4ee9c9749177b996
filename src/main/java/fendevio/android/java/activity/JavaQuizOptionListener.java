/*
 * Turns a check change into a graded answer on JavaQuizActivity, using the button text as
 * selectedAnswer, but only while the answered flag is set.
 */
package fendevio.android.java.activity;

import android.widget.CompoundButton;

class JavaQuizOptionListener implements CompoundButton.OnCheckedChangeListener {
    final JavaQuizActivity activity;

    JavaQuizOptionListener(JavaQuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The event fires on both check and uncheck; clearing the flag means only the first change
        // per question is graded.
        if (this.activity.answered) {
            this.activity.selectedAnswer = buttonView.getText().toString();
            this.activity.checkAnswer();
            this.activity.answered = false;
        }
    }
}
