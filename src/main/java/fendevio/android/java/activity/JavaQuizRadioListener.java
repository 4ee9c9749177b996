/*
 * Shows either the result layout or the question layout of JavaQuizActivity each time the radio
 * group's selection changes.
 */
package fendevio.android.java.activity;

import android.view.View;
import android.widget.RadioGroup;

class JavaQuizRadioListener implements RadioGroup.OnCheckedChangeListener {
	final JavaQuizActivity activity;

	JavaQuizRadioListener(JavaQuizActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// At currentIndex 99 the result shows the score followed by "%", so a score of 75 gives
		// "75%".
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
