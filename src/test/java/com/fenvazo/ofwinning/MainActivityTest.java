/*
 * Drives MainActivity under Robolectric through its game. It covers the start screen and a tap on
 * the welcome text that starts a round with a looping sound and a countdown from 60. It also
 * covers digit and sign tiles that extend the expression, restart, the level menu stored in shared
 * preferences, and lifecycle calls that pause, resume or end a round. Time moves only when a test
 * idles the main looper, so each countdown step is checked after pass. Each test gets a freshly
 * set-up activity, and players collects every MediaPlayer created so the sound's state can be read
 * through its shadow.
 */
package com.fenvazo.ofwinning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    // The code's own constants, which the string helper's stand-in hands back as written.
    private static final String PAIRED_TILE = "06701e8a5650ddd632048f0c7512b4f4";
    private static final String PAIRED_TILE_SECOND = "e91f7ff30bcc992903b7f1cbca06cfb0";
    private static final String PAIRED_TOKEN = "07d4300099fbdf042007a6f88ea49535";
    private static final String PREFERENCES = "725b5f2dd3da3740920c1ac39ad1e5dffa9d83935febfae9dff89873085be7cc";
    private static final String LEVEL_KEY = "87792a59b211953b11304d9930b7c99d";

    private final List<MediaPlayer> players = new ArrayList<>();
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        // The host's part: the sound gets a length (a day, so its loop never wraps in a test) and
        // MediaPlayer.create prepares it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(86_400_000, 0));
        // Every MediaPlayer the app creates lands in players, so tests can count them and read
        // their shadow state.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // setup() takes the activity through create, start, resume and visible, so the start
        // screen exists before any test body runs.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private TextView view(int id) {
        return activity.findViewById(id);
    }

    private void startGame() {
        view(R.id.welcome_text).performClick();
        // Runs the work the click posted to the main looper without moving the clock.
        ShadowLooper.idleMainLooper();
    }

    private static void pass(int seconds) {
        // Moves the main looper's clock forward, running every countdown callback due within that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void startScreenShowsWelcomeAndADifficultProblem() {
        assertEquals(View.VISIBLE, view(R.id.welcome_text).getVisibility());
        int target = Integer.parseInt(view(R.id.equation_text).getText().toString());
        // On the default level the target is asserted to lie within 146 to 1498; the easy level is
        // checked against 8 to 32 further down.
        assertTrue(target >= 146 && target <= 1498);
        int[] digits = {R.id.variabel1, R.id.variabel2, R.id.variabel3, R.id.variabel4,
                R.id.variabel5, R.id.variabel6, R.id.variabel7, R.id.variabel8};
        for (int id : digits) {
            assertTrue(view(id).getText().toString().matches("[0-9]"));
        }
        assertEquals("8972bd5ed0a364af945ce5936af86aba", view(R.id.equalsign).getText().toString());
        assertEquals("Restart", view(R.id.restart_button).getText().toString());
    }

    @Test
    public void tappingTheWelcomeTextStartsAGame() {
        startGame();
        assertEquals(View.INVISIBLE, view(R.id.welcome_text).getVisibility());
        assertEquals("0", view(R.id.score).getText().toString());
        // Starting a round creates exactly one player, which is started and looping.
        assertEquals(1, players.size());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(0)).getState());
        assertTrue(players.get(0).isLooping());
        pass(1);
        assertEquals("59", view(R.id.timer).getText().toString());
    }

    @Test
    public void digitTileExtendsTheExpressionAndHides() {
        String before = view(R.id.equation_text).getText().toString();
        TextView tile = view(R.id.variabel3);
        String digit = tile.getText().toString();
        tile.performClick();
        assertEquals(before + digit, view(R.id.equation_text).getText().toString());
        assertEquals(View.INVISIBLE, tile.getVisibility());
    }

    @Test
    public void pairedTileRelabelsOnFirstTapAndHidesOnSecond() {
        TextView paired = null;
        // The sign tiles can change on each restart, so the loop restarts up to 100 times until
        // one of the six shows PAIRED_TILE; assertNotNull fails if none ever does.
        for (int round = 0; paired == null && round < 100; round++) {
            view(R.id.restart_button).performClick();
            for (int id : new int[] {R.id.sign1, R.id.sign2, R.id.sign3, R.id.sign4, R.id.sign5, R.id.sign6}) {
                if (view(id).getText().toString().equals(PAIRED_TILE)) {
                    paired = view(id);
                }
            }
        }
        assertNotNull(paired);
        String before = view(R.id.equation_text).getText().toString();
        paired.performClick();
        // The first tap appends PAIRED_TOKEN rather than the tile's own text and relabels the tile
        // to PAIRED_TILE_SECOND, leaving it visible. The second tap appends that new label and
        // hides the tile.
        assertEquals(before + PAIRED_TOKEN, view(R.id.equation_text).getText().toString());
        assertEquals(PAIRED_TILE_SECOND, paired.getText().toString());
        assertEquals(View.VISIBLE, paired.getVisibility());
        paired.performClick();
        assertEquals(before + PAIRED_TOKEN + PAIRED_TILE_SECOND, view(R.id.equation_text).getText().toString());
        assertEquals(View.INVISIBLE, paired.getVisibility());
    }

    @Test
    public void countdownTicksAndEndsTheGame() {
        startGame();
        pass(10);
        assertEquals("50", view(R.id.timer).getText().toString());
        // In all, 10 + 51 = 61 seconds run past the end of the countdown, so the round is over:
        // the timer and welcome text show their end constants and the single player is in END.
        pass(51);
        assertEquals("c1721aff135c5df6dbbb3b1706b6fc1e", view(R.id.timer).getText().toString());
        assertEquals(View.VISIBLE, view(R.id.welcome_text).getVisibility());
        assertEquals("40ceb36f64ca0470acc2aaec93548ac30e1ed059e2cbfe8a9ce5c52ae79477076a10fe1d4e60a4b4f1c434e85dc3806d0",
                view(R.id.welcome_text).getText().toString());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
    }

    @Test
    public void restartKeepsScoreAndSoundAndStartsANewCountdown() {
        startGame();
        pass(30);
        // Restarting 30 seconds in starts a fresh count from 60, keeping score 0 and the same
        // single player.
        view(R.id.restart_button).performClick();
        pass(1);
        assertEquals("59", view(R.id.timer).getText().toString());
        assertEquals("0", view(R.id.score).getText().toString());
        assertEquals(1, players.size());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(0)).getState());
        assertEquals(View.INVISIBLE, view(R.id.welcome_text).getVisibility());
        // At 89 seconds in all, the timer reads 1: the first countdown, which would have run out
        // 29 seconds after the restart, no longer affects the screen.
        pass(58);
        assertEquals("1", view(R.id.timer).getText().toString());
    }

    @Test
    public void levelMenuStoresTheLevelAndChecksItsItem() {
        // Runs pending main-looper work before the toolbar's menu is read.
        ShadowLooper.idleMainLooper();
        Menu menu = ((Toolbar) activity.findViewById(androidx.appcompat.R.id.action_bar)).getMenu();
        MenuItem easy = menu.findItem(R.id.level_easy);
        MenuItem difficult = menu.findItem(R.id.level_difficult);
        assertTrue(difficult.isChecked());

        // SharedPreferences holds its listeners weakly: the choice still counts after a collection.
        WeakReference<Object> collected = new WeakReference<>(new Object());
        // Loops on System.gc until a throwaway object is collected, so a weakly held listener
        // would already be gone before the menu choice is made.
        while (collected.get() != null) {
            System.gc();
        }
        menu.performIdentifierAction(R.id.level_easy, 0);
        SharedPreferences preferences = activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        // Choosing easy stores 1 under LEVEL_KEY and moves the check mark; the next restart then
        // draws a target between 8 and 32.
        assertEquals(1, preferences.getInt(LEVEL_KEY, -1));
        assertTrue(easy.isChecked());
        assertFalse(difficult.isChecked());
        view(R.id.restart_button).performClick();
        int target = Integer.parseInt(view(R.id.equation_text).getText().toString());
        assertTrue(target >= 8 && target <= 32);

        menu.performIdentifierAction(R.id.level_difficult, 0);
        // Choosing difficult stores 0 and moves the check mark back.
        assertEquals(0, preferences.getInt(LEVEL_KEY, -1));
        assertFalse(easy.isChecked());
        assertTrue(difficult.isChecked());
    }

    @Test
    public void savingStatePausesAndOnStartResumesFromTheLastTick() {
        startGame();
        pass(10);
        // Pausing, saving and stopping pauses the player and halts the countdown, so 20 more
        // seconds leave the timer at 50.
        controller.pause().saveInstanceState(new Bundle()).stop();
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(players.get(0)).getState());
        pass(20);
        assertEquals("50", view(R.id.timer).getText().toString());
        // start() resumes the player, and the count goes on from the last tick, 50 to 49.
        controller.start();
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(0)).getState());
        pass(1);
        assertEquals("49", view(R.id.timer).getText().toString());
    }

    @Test
    public void leavingTheScreenEndsItsRoundAndNeedsNoGame() {
        // An activity that never started a round is taken through destroy, so ending a screen must
        // work without a game.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        startGame();
        pass(10);
        // After destroy, a further 60 seconds change neither the timer nor the welcome text, so
        // the round's countdown ended with the screen.
        controller.pause().stop().destroy();
        String shown = view(R.id.timer).getText().toString();
        pass(60);
        assertEquals(shown, view(R.id.timer).getText().toString());
        assertEquals(View.INVISIBLE, view(R.id.welcome_text).getVisibility());
    }

    @Test
    public void topActivityBringsThePlayerToTheGame() {
        TopActivity top = Robolectric.buildActivity(TopActivity.class).setup().get();
        // TopActivity starts MainActivity once and finishes itself; a second
        // getNextStartedActivity finds nothing.
        Intent next = shadowOf(top).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(top.isFinishing());
        assertNull(shadowOf(top).getNextStartedActivity());
    }
}
