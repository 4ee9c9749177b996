/*
 * Opens both quiz screens from the main pager's quiz tab and plays them through taps, checking
 * question text against the bundled JSON assets, scoring, option locking, navigation and the final
 * percentage. Taps go through tap so the activity sees a touch before the click. option picks the
 * right choice or a wrong one from the answer line, whose text is present even while the line is
 * hidden.
 */
package fendevio.android.java.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.util.Scanner;

import fendevio.android.java.R;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    /**
     * The four choice buttons in layout order, A to D.
     */
    static final int[] OPTIONS = {R.id.radioButtonA, R.id.radioButtonB, R.id.radioButtonC, R.id.radioButtonD};

    /** A tap as the window delivers it: onUserInteraction on the touch, then the click. */
    static void tap(Activity activity, int id) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0);
        // The coordinates do not matter; only the click below picks the view.
        activity.dispatchTouchEvent(down);
        MotionEvent up = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0);
        activity.dispatchTouchEvent(up);
        activity.findViewById(id).performClick();
        // Runs posted UI updates before callers assert.
        ShadowLooper.idleMainLooper();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static JSONArray questions(Activity activity, String file) throws Exception {
        try (InputStream in = activity.getAssets().open(file)) {
            // The \\A delimiter makes next() return the whole file; the "questions" array comes
            // back in file order.
            return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getJSONArray("questions");
        }
    }

    /** The option that holds (or, with right false, does not hold) the question's right answer. */
    static int option(Activity activity, boolean right) {
        // Strips the "Answer: " prefix so the rest can be compared with the option labels.
        String answer = text(activity, R.id.textViewAnswer).substring("Answer: ".length());
        for (int id : OPTIONS) {
            // With right false this returns the first option whose label differs from the answer.
            if (text(activity, id).equals(answer) == right) {
                return id;
            }
        }
        // Reached when no option qualifies, e.g. the answer matches none of the labels.
        throw new AssertionError();
    }

    static <T extends Activity> T openFromQuizTab(int textId, Class<T> type) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Page 6 is the quiz tab; its text views pick the quiz.
        View quizTab = TutorialTest.shownPage((ViewPager) main.findViewById(R.id.viewpager), 6);
        quizTab.findViewById(textId).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The quiz is built from the very intent MainActivity started, so its extras apply.
        T quiz = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return quiz;
    }

    /**
     * Each quiz must show its own asset's first question, which shows the tab passed the right
     * choice.
     */
    @Test
    public void quizTabOpensBothQuizzes() throws Exception {
        JavaQuizActivity java = openFromQuizTab(R.id.textViewJava, JavaQuizActivity.class);
        JSONObject first = questions(java, "javaquiz.json").getJSONObject(0);
        // Questions are shown numbered from "1. ".
        assertEquals("1. " + first.getString("question"), text(java, R.id.textViewQuestion));
        assertEquals(first.getString("optionD"), text(java, R.id.radioButtonD));

        AndroidQuizActivity android = openFromQuizTab(R.id.textViewAndroid, AndroidQuizActivity.class);
        first = questions(android, "androidquiz.json").getJSONObject(0);
        assertEquals("1. " + first.getString("question"), text(android, R.id.textViewQuestion));
        assertEquals(first.getString("optionA"), text(android, R.id.radioButtonA));
    }

    @Test
    public void answersAreScoredRightOrWrong() {
        JavaQuizActivity quiz = Robolectric.buildActivity(JavaQuizActivity.class).setup().get();
        tap(quiz, option(quiz, true));
        assertEquals("Good correct answer", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.textViewAnswer).getVisibility());
        for (int id : OPTIONS) {
            assertFalse(quiz.findViewById(id).isEnabled());
        }
        assertEquals(1, quiz.score);

        // Next unchecks the chosen option; that event must not score again.
        tap(quiz, R.id.buttonNext);
        assertEquals(1, quiz.score);
        assertTrue(text(quiz, R.id.textViewQuestion).startsWith("2. "));
        for (int id : OPTIONS) {
            assertTrue(quiz.findViewById(id).isEnabled());
            assertFalse(((RadioButton) quiz.findViewById(id)).isChecked());
        }
        assertEquals(View.GONE, quiz.findViewById(R.id.textViewAnswer).getVisibility());
        tap(quiz, option(quiz, false));
        assertEquals("Oops wrong answer", ShadowToast.getTextOfLatestToast());
        assertEquals(1, quiz.score);
    }

    @Test
    public void backStopsAtTheFirstQuestion() {
        AndroidQuizActivity quiz = Robolectric.buildActivity(AndroidQuizActivity.class).setup().get();
        tap(quiz, R.id.buttonNext);
        // Back from question 2 returns to 1; a second Back stays on 1 rather than going below it.
        tap(quiz, R.id.buttonBack);
        assertTrue(text(quiz, R.id.textViewQuestion).startsWith("1. "));
        tap(quiz, R.id.buttonBack);
        assertTrue(text(quiz, R.id.textViewQuestion).startsWith("1. "));
    }

    @Test
    public void lastQuestionShowsTheScore() {
        AndroidQuizActivity quiz = Robolectric.buildActivity(AndroidQuizActivity.class).setup().get();
        // Questions 1 and 2 are answered right and 3 to 99 wrong; the right answer to question 100
        // makes 3 of 100, shown as "3%".
        for (int i = 0; i < 99; i++) {
            tap(quiz, option(quiz, i < 2));
            tap(quiz, R.id.buttonNext);
        }
        assertTrue(text(quiz, R.id.textViewQuestion).startsWith("100. "));
        // The result panel appears only once the last question is answered, not when it is
        // reached.
        assertEquals(View.GONE, quiz.findViewById(R.id.linearLayoutResult).getVisibility());
        tap(quiz, option(quiz, true));
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.linearLayoutResult).getVisibility());
        assertEquals(View.GONE, quiz.findViewById(R.id.linearLayoutQuestion).getVisibility());
        assertEquals("3%", text(quiz, R.id.textViewCorrectAnswer));
    }
}
