package com.fenvazo.ofwinning;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import static com.apireflectionmanager.AdvancedApiReflection.obfuscate;
import static com.decryptstringmanager.DecryptString.decryptString;

import java.util.ArrayList;
import java.util.Random;

/**
 * Single-screen number game: the player extends an expression that starts with the target number
 * by tapping tiles, and scores when it evaluates to 0 before the 60 second countdown ends.
 */
public class MainActivity extends AppCompatActivity {

    private int score=0;

    private TextView welcomeView;

    private TextView equationView;

    private TextView scoreView;

    private TextView timerView;

    private TextView variableView1;

    private TextView variableView2;

    private TextView variableView3;

    private TextView variableView4;

    private TextView variableView5;

    private TextView variableView6;

    private TextView variableView7;

    private TextView variableView8;

    private TextView operatorView1;

    private TextView operatorView2;

    private TextView operatorView3;

    private TextView operatorView4;

    private TextView operatorView5;

    private TextView operatorView6;

    private TextView equalsView;

    private Button restartButton;

    private CountDownTimer countDownTimer;

    /**
     * Updated on every tick so that a pause can resume from the last whole-second tick rather than
     * from the original duration.
     */
    private long remainingMillis;

    /**
     * Non-zero only between a pause and the next onStart, because startCountdown clears it.
     */
    private long pausedMillis;

    /**
     * Set when state is saved after a game has created the media player, so that onStart acts on
     * the player again.
     */
    private Boolean wasRunning = false;

    private int target;

    /**
     * Always begins with the target's digits. Tiles append to it, and the equals tile appends one
     * more token before evaluation.
     */
    private String expression;

    private MediaPlayer mediaPlayer;

    /**
     * 1 means easy. Any other value, including the initial 0, selects the difficult range.
     */
    private int level;

    private MenuItem easyItem;

    private MenuItem difficultItem;

    private SharedPreferences preferences;

    /**
     * Held here because SharedPreferences keeps its listeners only weakly: a listener held by
     * nothing else is collected, and the level menu then stops changing the level.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener sharedPreferenceChangeListener;

    /**
     * max must exceed min, or nextInt throws IllegalArgumentException. randomInt(0, 10) yields 0
     * to 9.
     */
    private int randomInt(int min, int max) {
        // the next int is chosen from the range [min, max).
        return new Random().nextInt(max - min) + min;
    }

    /**
     * Returns -1 when a digit touches a misplaced code 5 or code 6 token, so a real result of -1
     * looks like the same error to the caller. Consecutive digits merge into one number, and every
     * other token except the skipped one is an operator.
     */
    private int evaluateExpression(String expression) {
        ArrayList<Integer> operands = new ArrayList<>();
        ArrayList<String> operators = new ArrayList<>();

        if(hasMisplacedOperator(expression)==true){
            return -1;
        } else { // geen fouten in de uitdrukking
            String token;
            int number = -1;
            for (int i = 0; i < expression.length(); i++) {
                token = String.valueOf(expression.charAt(i));
                if (token.matches(decryptString("ced8e0881e16bef78d380d92683884ee"))) {
                    // A stored 0 is replaced rather than extended, so "05" reads as 5 and "00" as
                    // 0. Otherwise digits accumulate: "12" gives 1, then 12.
                    if (number == -1 && Integer.parseInt(token) > 0 || number <= 0) {
                        number = Integer.parseInt(token);
                    } else {
                        number = number * 10 + Integer.parseInt(token);
                    }
                } else if (token.equals(decryptString("6cbc6c4609006dbbd6aca6528bae6525"))) {
                    // this token is skipped
                } else { // any other token
                    if (number >= 0) { // a number was read: first add it to the operand list
                        operands.add(number);
                        number = -1;
                    }
                    operators.add(token); // add the token to the operator list
                }
            } // alle tokens zijn gehad
            // throws if no operand was read
            operands.get(0);

            // Without code 5 and 6 tokens, each number is followed by exactly one operator, so the
            // counts match. Those tokens add operators that have no operand.
            if (operands.size() != operators.size()) {

                // er is  nog een haak
                // vind terugwaarde van uitdrukking tussen  en bewaar dat als een operand
                int start = 0;
                int end = 0;
                // The final operator is never examined, and later matches overwrite earlier ones,
                // so only the last code 5 and code 6 positions before it are used. Both stay 0 if
                // neither is found.
                for (int i = 0; i < (operators.size() - 1); i++) { // vind bereik van haakjes

                    if (operatorToCode(operators.get(i)) == 5) {
                        start = i;
                    }
                    if (operatorToCode(operators.get(i)) == 6) {
                        end = i;
                    }
                }
                // Without a closed pair holding an operand for each of its operators, the mismatched
                // counts go to evaluateOperands, which reports them.
                if (start >= end || end > operands.size()) {
                    return evaluateOperands(operands, operators);
                }
                // gebruik start en eind vooraqns er is minstens een haak
                ArrayList<Integer> operandsForBrackets = new ArrayList<>();
                ArrayList<String> operatorsForBrackets = new ArrayList<>();
                // Operand i is paired with operator i+1 here, skipping the code 5 token itself.
                for (int i = start; i < end; i++) {
                    operandsForBrackets.add(operands.get(i));
                    operatorsForBrackets.add(operators.get(i + 1));
                }
                int result = evaluateOperands(operandsForBrackets, operatorsForBrackets);
                // put result into operands in place of the bracket's operands and operators
                for (int i = start; i < end; i++) {

                    operands.remove(start);
                }
                operands.add(start, result);
                for (int i = start; i <= end; i++) operators.remove(start);
            } // geen haken meer
            return evaluateOperands(operands, operators);
        }
    }

    // #######################################################
    private int applyOperator(String operator, int first, int second) {
        if (operatorToCode(operator)==1) {
            return first + second;
        } else if  (operatorToCode(operator)==2) {
            return first - second;
        } else if (operatorToCode(operator)==3) {
            // Going through double makes an overflowing product saturate at Integer.MAX_VALUE or
            // MIN_VALUE instead of wrapping.
            return (int) ((double) first * second);
        } else if (operatorToCode(operator)==4) {
            // A divisor larger than the dividend shows the error toast and yields 1 instead of a
            // fraction. Otherwise the quotient truncates toward zero, so 7 / 2 gives 3.
            if (second > first) {
                Toast.makeText(getApplicationContext(), decryptString("c14a2d5baa5b6f33e33952761535a81a8628e60a66e42029e8eb554fb24a3d834db8efc809f885543008c58fc6db43aa"), Toast.LENGTH_SHORT).show();
                return 1;
            }
            // When second is 0 and first is at least 0, this does not throw: a positive first
            // becomes Integer.MAX_VALUE, and 0 / 0 becomes 0 after the cast.
            return (int) ((double) first / second);
        } else if (operatorToCode(operator)==7) {
            return first;
        }
        return 0;
    }

    /**
     * Operators apply strictly left to right with no precedence, so 2, 3, 4 with add then multiply
     * gives 20, not 14. Operator i joins operand i+1, which leaves the last operator unused. The
     * operand list must be non-empty, or get(0) throws.
     */
    private int evaluateOperands(ArrayList<Integer> operands, ArrayList<String> operators) {
        int result = operands.get(0);
        // Mismatched counts show the error toast and return only the first operand.
        if (operands.size() == operators.size()) { // geen fout

            for (int i = 0; i < (operands.size() - 1); i++) {
                result = applyOperator(operators.get(i), result, operands.get(i + 1));
            }
        } else { // fout
            CharSequence text = decryptString("ed9b140713e4ad9b88c4d30b39dce855");
            int duration = Toast.LENGTH_LONG;
            Toast toast = Toast.makeText(this, text, duration);
            toast.show();
        }
        return result;
    }

    /**
     * Any running timer is cancelled first so two timers never tick into the same views. The
     * counters are cleared here, so callers must pass pausedMillis in as the argument before this
     * runs.
     */
    private void startCountdown(long millisInFuture) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            remainingMillis = 0;
            pausedMillis = 0;
        }
        // constructor has two arguments:
        //  - interval from now when finishing the count down
        //  - interval when notified of progress through count down
        countDownTimer = new CountDownTimer(millisInFuture, 1000 ) {
            @Override
            public void onFinish() {
                // Code to execute when countdown finishes
                welcomeView.setText(decryptString("40ceb36f64ca0470acc2aaec93548ac3") + score + decryptString("e1ed059e2cbfe8a9ce5c52ae79477076a10fe1d4e60a4b4f1c434e85dc3806d0"));
                timerView.setText(decryptString("c1721aff135c5df6dbbb3b1706b6fc1e"));
                welcomeView.setVisibility(View.VISIBLE);
                obfuscate(24, mediaPlayer, null);
                obfuscate(25, mediaPlayer, null);
                // The round is over: nothing is left to pause or resume.
                remainingMillis = 0;
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Code to execute when countdown ticks
                timerView.setText(Long.toString(millisUntilFinished / 1000));
                remainingMillis = millisUntilFinished;
            }
        };
        countDownTimer.start();
    }

    /**
     * setOnClickListener replaces the previous listener, so calling this for every new problem
     * does not stack listeners.
     */
    private void setTileClickListener(TextView view) {

        // Attach click listener to each TextView
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                TextView tv = (TextView) view;
                CharSequence equationTileContent = tv.getText().toString();
                // A tile showing pickRandomOperator's default text can be used twice. The first
                // tap appends the code 5 token and relabels the tile with the code 6 token; the
                // second tap appends that token and hides the tile. Every other tile hides after
                // one tap, so each is used once per problem.
                if (equationTileContent.equals(decryptString("06701e8a5650ddd632048f0c7512b4f4"))) {
                    tv.setText(decryptString("e91f7ff30bcc992903b7f1cbca06cfb0"));
                    expression = expression + decryptString("07d4300099fbdf042007a6f88ea49535");
                } else {
                    view.setVisibility(View.INVISIBLE);
                    expression = expression + tv.getText().toString();
                }
                equationView.setText(expression);
            }
        });
    }

    private String intToString(int i) {
        return Integer.toString(i);
    }

    /**
     * Flags a digit directly followed by the code 5 token, or the code 6 token directly followed
     * by a digit. Strings shorter than two characters are never flagged.
     */
    private boolean hasMisplacedOperator(String expression) {
        for (int i = 0; i < (expression.length() - 1); i++) {
            String token = String.valueOf(expression.charAt(i));
            String nextToken = String.valueOf(expression.charAt(i + 1));
            // controleer op fouten:
            if (token.matches(decryptString("ced8e0881e16bef78d380d92683884ee")) && nextToken.equals(decryptString("07d4300099fbdf042007a6f88ea49535"))
                    || token.equals(decryptString("e91f7ff30bcc992903b7f1cbca06cfb0")) && nextToken.matches(decryptString("ced8e0881e16bef78d380d92683884ee"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Codes 1 to 4 are the arithmetic operators, 5 and 6 the paired tokens, and 7 the equals
     * tile's text; 0 means unrecognised. These strings must match those set by pickRandomOperator
     * and the tile handlers.
     */
    private int operatorToCode(String operator){
        if(operator.equals(decryptString("8c2fd4910843ee7c012dd7ba78d57997"))){
            return 1;
        } else if(operator.equals(decryptString("333cd53dd0dcdf4d80829af60bc7456d"))){
            return 2;
        } else if(operator.equals(decryptString("7294a5174a0a0d4713f6f4af0f472d82"))){
            return 3;
        } else if(operator.equals(decryptString("7fb8585cb366b100013eb0cc531ddd57"))){
            return 4;
        } else if(operator.equals(decryptString("07d4300099fbdf042007a6f88ea49535"))){
            return 5;
        } else if(operator.equals(decryptString("e91f7ff30bcc992903b7f1cbca06cfb0"))){
            return 6;
        } else if(operator.equals(decryptString("8972bd5ed0a364af945ce5936af86aba"))){
            return 7;
        } else {
            return 0;
        }
    }

    // ########################################################
    private String pickRandomOperator() {
        // randomInt(0, 5) yields 0 to 4, so case 0 also reaches the default, and each of the five
        // outcomes is equally likely.
        switch (randomInt(0, 5)) {
            case 1:
                return decryptString("8c2fd4910843ee7c012dd7ba78d57997");
            case 2:
                return decryptString("333cd53dd0dcdf4d80829af60bc7456d");
            case 3:
                return decryptString("7294a5174a0a0d4713f6f4af0f472d82");
            case 4:
                return decryptString("7fb8585cb366b100013eb0cc531ddd57");
            default:
                return decryptString("06701e8a5650ddd632048f0c7512b4f4");
        }
    }

    // Sets up a new problem: a target number and random tiles
    private void generateProblem() {
        int min, max;

        // assign max and min numbers to calculate from them:
        if (level == 1) { // easy
            // Because the upper bound is exclusive, easy targets are 8 to 32 and difficult ones
            // 146 to 1498.
            min = 8;
            max = 33;
        } else { // difficult
            min = 146;
            max = 1499;
        }

        target = randomInt(min, max);
        expression = intToString(target);
        equationView.setText(expression);

        // fill the activity_main with numbers and operators:
        variableView1.setText(intToString(randomInt(0, 10)));
        variableView1.setVisibility(View.VISIBLE);
        variableView2.setText(intToString(randomInt(0, 10)));
        variableView2.setVisibility(View.VISIBLE);
        variableView3.setText(intToString(randomInt(0, 10)));
        variableView3.setVisibility(View.VISIBLE);
        variableView4.setText(intToString(randomInt(0, 10)));
        variableView4.setVisibility(View.VISIBLE);
        variableView5.setText(intToString(randomInt(0, 10)));
        variableView5.setVisibility(View.VISIBLE);
        variableView6.setText(intToString(randomInt(0, 10)));
        variableView6.setVisibility(View.VISIBLE);
        variableView7.setText(intToString(randomInt(0, 10)));
        variableView7.setVisibility(View.VISIBLE);
        variableView8.setText(intToString(randomInt(0, 10)));
        variableView8.setVisibility(View.VISIBLE);
        operatorView1.setText(pickRandomOperator());
        operatorView1.setVisibility(View.VISIBLE);
        operatorView2.setText(pickRandomOperator());
        operatorView2.setVisibility(View.VISIBLE);
        operatorView3.setText(pickRandomOperator());
        operatorView3.setVisibility(View.VISIBLE);
        operatorView4.setText(pickRandomOperator());
        operatorView4.setVisibility(View.VISIBLE);
        operatorView5.setText(pickRandomOperator());
        operatorView5.setVisibility(View.VISIBLE);
        operatorView6.setText(pickRandomOperator());
        operatorView6.setVisibility(View.VISIBLE);
        equalsView.setText(decryptString("8972bd5ed0a364af945ce5936af86aba"));

        // use this method for each TextView to attach click listener
        // variables are stored to be added and calculated with signs
        setTileClickListener(variableView1);
        setTileClickListener(variableView2);
        setTileClickListener(variableView3);
        setTileClickListener(variableView4);
        setTileClickListener(variableView5);
        setTileClickListener(variableView6);
        setTileClickListener(variableView7);
        setTileClickListener(variableView8);

        setTileClickListener(operatorView1);
        setTileClickListener(operatorView2);
        setTileClickListener(operatorView3);
        setTileClickListener(operatorView4);
        setTileClickListener(operatorView5);
        setTileClickListener(operatorView6);
    }

    /**
     * Requires a started countdown, because countDownTimer stays null until startCountdown first
     * runs.
     */
    private void pauseCountdown() {
        pausedMillis = remainingMillis;
        countDownTimer.cancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        preferences = getSharedPreferences(decryptString("725b5f2dd3da3740920c1ac39ad1e5dffa9d83935febfae9dff89873085be7cc"), MODE_PRIVATE);

        // level is only changed by this listener and is not read from the stored value, so it
        // stays 0 until the preference is written during this instance.
        sharedPreferenceChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
            public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
                if (key.equals(decryptString("87792a59b211953b11304d9930b7c99d"))) {
                    level = prefs.getInt(key, 0);
                    if (level == 1){
                        Toast.makeText(getApplicationContext(), decryptString("f567204c9fec8e6d41ec5342d80687c9"), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getApplicationContext(), decryptString("73adf6b2761d482106a6badfc602b1f663c9c092dead7aae263ccc04368a509c"), Toast.LENGTH_LONG).show();
                    }
                }
            }
        };
        preferences.registerOnSharedPreferenceChangeListener(sharedPreferenceChangeListener);

        target = 1470;

        // Retrieve Views from activity_main:
        welcomeView = findViewById(R.id.welcome_text);

        equationView = findViewById(R.id.equation_text);

        scoreView = findViewById(R.id.score);

        timerView = findViewById(R.id.timer);

        variableView1 = findViewById(R.id.variabel1);
        variableView2 = findViewById(R.id.variabel2);
        variableView3 = findViewById(R.id.variabel3);
        variableView4 = findViewById(R.id.variabel4);
        variableView5 = findViewById(R.id.variabel5);
        variableView6 = findViewById(R.id.variabel6);
        variableView7 = findViewById(R.id.variabel7);
        variableView8 = findViewById(R.id.variabel8);

        operatorView1 = findViewById(R.id.sign1);
        operatorView2 = findViewById(R.id.sign2);
        operatorView3 = findViewById(R.id.sign3);
        operatorView4 = findViewById(R.id.sign4);
        operatorView5 = findViewById(R.id.sign5);
        operatorView6 = findViewById(R.id.sign6);

        equalsView = findViewById(R.id.equalsign);

        restartButton = findViewById(R.id.restart_button);

        generateProblem();

        // Start a game when the welcome text is tapped
        welcomeView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // A new player is created on every tap of the welcome text.
                mediaPlayer = MediaPlayer.create(MainActivity.this, R.raw.heyyou);
                mediaPlayer.setLooping(true); // keeps repeating the sound

                view.setVisibility(View.INVISIBLE);

                generateProblem();

                // The score is reset only here; the restart button keeps the current score.
                score = 0;
                scoreView.setText(intToString(score));

                startCountdown(60000);

                obfuscate(23, mediaPlayer, null);
            }
        });

        final Handler handler = new Handler();

        equalsView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // This token must be neither a digit nor the skipped token, or the last number is
                // never stored.
                expression = expression + decryptString("e19000370806d6ef483ea3b0a8ae6ac4");
                equationView.setText(expression);

                // Evaluate expression
                int result = evaluateExpression(expression);

                if (result == -1){
                    Toast.makeText(getApplicationContext(), decryptString("c14a2d5baa5b6f33e33952761535a81a8628e60a66e42029e8eb554fb24a3d834db8efc809f885543008c58fc6db43aa"), Toast.LENGTH_SHORT).show();
                } else{
                    equationView.setText(expression + intToString(result));
                }

                // Only an expression that evaluates to exactly 0 scores.
                if (result == 0) {
                    score = score + 1;
                    scoreView.setText(decryptString("373fe854a493cf1b184dafd150112e85") + score);
                }

                // Use handler with different Runnable to delay task
                handler.postDelayed(new Runnable() {
                    public void run() {
                        // Method generateProblem has delay here so user has time to view score and result
                        generateProblem();
                    }
                }, 2000);
            }
        });

        restartButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Create a Timer
                welcomeView.setVisibility(View.INVISIBLE);

                generateProblem();

                // Unlike the welcome text, this keeps the score and the current media player.
                startCountdown(60000);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);

        // Haal op welk level standaard gekozen is
        easyItem = menu.findItem(R.id.level_easy);
        difficultItem = menu.findItem(R.id.level_difficult);

        // Mirrors the in-memory level, not the stored preference.
        if (level == 1){
            easyItem.setChecked(true);
            difficultItem.setChecked(false);
        } else{
            easyItem.setChecked(false);
            difficultItem.setChecked(true);
        }
        return true;
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // No player exists until a game has started.
        if (mediaPlayer != null) {
            obfuscate(26, mediaPlayer, null);
        }
        // A running countdown would go on ticking into this closed screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
        pausedMillis = 0;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Sla de keuze op
        SharedPreferences.Editor editor = preferences.edit();

        // Handle item selection
        switch (item.getItemId()) {
            case R.id.level_easy:
                editor.putInt(decryptString("87792a59b211953b11304d9930b7c99d"), 1);
                editor.commit();
                item.setChecked(true);
                // easyItem and difficultItem are set in onCreateOptionsMenu, which has run before
                // any item can be selected.
                difficultItem.setChecked(false);
                return true;
            default:
                editor.putInt(decryptString("87792a59b211953b11304d9930b7c99d"), 0);
                editor.commit();
                item.setChecked(true);
                easyItem.setChecked(false);
                return true;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // The timer is paused and pausedMillis captured only while a round runs: once a game has
        // created the media player, and before its countdown has finished.
        if (mediaPlayer != null && remainingMillis > 0) {
            wasRunning = true;
            obfuscate(27, mediaPlayer, null);
            pauseCountdown();
        }
    }

    @Override
    protected void onStart(){
        super.onStart();
        if (wasRunning) {
            obfuscate(28, mediaPlayer, null);
        }
        // startCountdown receives pausedMillis before clearing it, so the round resumes at the
        // last tick rather than at 60 s.
        if (pausedMillis > 0) {
            startCountdown(pausedMillis);
        }
        // Cleared here so the player is acted on only once per save.
        wasRunning = false;
    }
}
