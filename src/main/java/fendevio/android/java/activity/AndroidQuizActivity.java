/*
 * Runs a four-option quiz read from the androidquiz.json asset, one question at a time. onCreate
 * binds the views and listeners, then requests an ad and shows the question at currentIndex. The
 * Back and Next buttons move currentIndex and call loadQuestion, which rereads and reparses the
 * whole asset each time. checkAnswer compares selectedAnswer with the stored rightAnswer, shows
 * the answer and locks the options until the next loadQuestion unlocks them. The per-option
 * listeners each receive this activity and so share its fields.
 */
package fendevio.android.java.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import fendevio.android.java.R;
import fendevio.android.java.base.BaseActivity;
import fendevio.android.java.util.ActivityTransitions;

public class AndroidQuizActivity extends BaseActivity implements View.OnClickListener {
    LinearLayout questionLayout;
    LinearLayout resultLayout;
    NativeExpressAdView adView;
    /**
     * Hold the values parsed for the question on screen; loadQuestion overwrites them all on each
     * successful parse, and rightAnswer is what checkAnswer compares against.
     */
    String questionId = "", questionTextValue = "", optionAText = "", optionBText = "", optionCText = "",
            optionDText = "", rightAnswer = "";
    private TextView questionText;
    RadioGroup optionGroup;

    private RadioButton choiceA, choiceB, choiceC, choiceD;
    String selectedAnswer = "";
    private TextView answerText;
    TextView correctAnswerText;
    /**
     * Zero-based index into the questions array; onClick keeps it between 0 and 99.
     */
    int currentIndex = 0;
    /**
     * Set true by onUserInteraction on any touch or key, and reset to false by the Back and Next
     * handlers.
     */
    boolean answered = false;
    /**
     * Grows by one on each checkAnswer call that finds a match; nothing here resets it.
     */
    int score = 0;

    private Button backButton, nextButton;

    /**
     * Maps each option button id to its zero-based position, A=0 through D=3; it is wrapped as
     * unmodifiable once the class loads.
     */
    private static final Map<Integer, Integer> radioIndexMap;


    static {
        Map<Integer, Integer> map = new HashMap<>(4);
        map.put(R.id.radioButtonA, 0);
        map.put(R.id.radioButtonB, 1);
        map.put(R.id.radioButtonC, 2);
        map.put(R.id.radioButtonD, 3);
        radioIndexMap = Collections.unmodifiableMap(map);
    }


    /**
     * Resets the option state and then fills the views from entry currentIndex of the asset's
     * questions array. Enabling and unchecking come first, so even if parsing fails below, the
     * options stay usable.
     */
    private void loadQuestion() {
        for (int i = 0; i < optionGroup.getChildCount(); i++) {
            optionGroup.getChildAt(i).setEnabled(true);
        }
        answerText.setVisibility(View.GONE);

        choiceA.setChecked(false);
        choiceB.setChecked(false);
        choiceC.setChecked(false);
        choiceD.setChecked(false);

        StringBuffer sb = new StringBuffer();
        BufferedReader reader = null;

        try {
            // readLine drops the line breaks, but JSON treats them as whitespace, so joining the
            // lines without separators parses the same.
            reader = new BufferedReader(new InputStreamReader(getApplicationContext().getAssets().open("androidquiz.json")));
            String line;

            while ((line = reader.readLine()) != null) {
                sb.append(line);

            }
        } catch (IOException e) {
            e.printStackTrace();

        } finally {
            try {
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // If reading stopped partway, the text is incomplete and the JSONObject constructor throws
        // a JSONException. That exception is caught below, and the previous question's texts stay
        // on screen.
        String bufferString = sb.toString();
        try {
            JSONObject quJsonObject = new JSONObject(bufferString);

            JSONArray quJsonArray = quJsonObject.getJSONArray("questions");
            // Every pass reads entry currentIndex, not entry i, so each pass writes the same
            // values. If currentIndex is past the end, for example 10 in a ten-entry array,
            // getJSONObject throws and the views keep their old texts.
            for (int i = 0; i < quJsonArray.length(); i++) {
                JSONObject question = quJsonArray.getJSONObject(currentIndex);

                // Each key must be present; getString throws a JSONException on the first missing
                // one, after the earlier fields have already been updated.
                questionId = question.getString("id");
                questionTextValue = question.getString("question");
                optionAText = question.getString("optionA");
                optionBText = question.getString("optionB");
                optionCText = question.getString("optionC");
                optionDText = question.getString("optionD");
                rightAnswer = question.getString("rightAnswer");

                questionText.setText(questionId + ". " + questionTextValue);
                choiceA.setText(optionAText);
                choiceB.setText(optionBText);
                choiceC.setText(optionCText);
                choiceD.setText(optionDText);
                // The answer text is filled now but stays hidden until checkAnswer makes it
                // visible.
                answerText.setText("Answer: " + rightAnswer);

            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses an exact, case-sensitive string comparison of selectedAnswer with rightAnswer. It then
     * reports the result in a toast, reveals the answer and disables every option so the choice
     * can't change. Each matching call adds to score, including repeated calls on the same
     * question.
     */
    final void checkAnswer() {

        String result = null;

        if (selectedAnswer.equals(rightAnswer)) {
            score = score + 1;
            result = "Good correct answer";
        } else {
            result = "Oops wrong answer";
        }
        Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
        answerText.setVisibility(View.VISIBLE);
        for (int i = 0; i < optionGroup.getChildCount(); i++) {
            optionGroup.getChildAt(i).setEnabled(false);
        }

    }

    /**
     * Builds a default ad request and attaches the listener after loadAd is called. onCreate has
     * already set the view to GONE, so it stays invisible unless something makes it visible.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AndroidQuizAdListener(this));
    }

    @Override
    public void onBackPressed() {
        finish();
        ActivityTransitions.slideInFromLeft(this);
    }

    @Override
    public void onClick(View v) {
        // Both buttons clear the checked option and reset answered before moving. Back stops at
        // index 0. Any other view id returns without reloading.
        switch (v.getId()) {
            case R.id.buttonBack: {
                answered = false;
                optionGroup.clearCheck();
                if (currentIndex > 0)
                    currentIndex--;
                break;
            }

            case R.id.buttonNext: {
                answered = false;
                optionGroup.clearCheck();
                // At index 99, Next still clears the selection but returns early, so the same
                // question stays and loadQuestion is not called.
                if (currentIndex == 99) {
                    return;
                }
                currentIndex++;
                break;
            }
            default:
                return;
        }
        loadQuestion();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // All views must be bound before loadAd and loadQuestion run below, since both dereference
        // these fields.
        questionText = (TextView) findViewById(R.id.textViewQuestion);

        optionGroup = (RadioGroup) findViewById(R.id.radioGroup);

        choiceA = (RadioButton) findViewById(R.id.radioButtonA);
        choiceB = (RadioButton) findViewById(R.id.radioButtonB);
        choiceC = (RadioButton) findViewById(R.id.radioButtonC);
        choiceD = (RadioButton) findViewById(R.id.radioButtonD);

        answerText = (TextView) findViewById(R.id.textViewAnswer);
        correctAnswerText = (TextView) findViewById(R.id.textViewCorrectAnswer);

        backButton = (Button) findViewById(R.id.buttonBack);
        nextButton = (Button) findViewById(R.id.buttonNext);

        questionLayout = (LinearLayout) findViewById(R.id.linearLayoutQuestion);
        resultLayout = (LinearLayout) findViewById(R.id.linearLayoutResult);

        adView = (NativeExpressAdView) findViewById(R.id.adViewNative);

        backButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        answerText.setVisibility(View.GONE);
        adView.setVisibility(View.GONE);

        // The group and each option get separate listener objects, and each holds a reference to
        // this activity.
        optionGroup.setOnCheckedChangeListener(new AndroidQuizRadioListener(this));

        choiceA.setOnCheckedChangeListener(new AndroidQuizChoiceListener(this));

        choiceB.setOnCheckedChangeListener(new AndroidQuizToggleListener(this));

        choiceC.setOnCheckedChangeListener(new AndroidQuizSwitchListener(this));

        choiceD.setOnCheckedChangeListener(new AndroidQuizOptionListener(this));

        loadAd();
        // Shows the first question, because currentIndex starts at 0.
        loadQuestion();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    /**
     * The framework calls this on touch-down, before the click is dispatched. A Back or Next tap
     * therefore sets answered to true, and onClick then sets it back to false.
     */
    @Override
    public void onUserInteraction() {
        answered = true;

    }

}
