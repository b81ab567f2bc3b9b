/*
 * Checks the calculator end to end by tapping its buttons by label through Launcher and asserting
 * what the three displays show. A fresh activity is started before each test, so no state carries
 * between tests. Within one test, state does carry: each press call continues from the previous
 * one unless its keys begin with C.
 */
package com.cylalin.ritika.coolcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** One test a job of the calculator, through the activity as the launcher starts it, then its branches. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Replaced by start before every test method.
     */
    private Activity activity;

    @Before
    public void start() throws Exception {
        activity = Launcher.start();
    }

    /** Taps the keys, space separated, and returns what numMain shows. */
    private String press(String keys) {
        // Splits on single spaces only, so a double space yields an empty label, which tap looks
        // up like any other.
        for (String label : keys.split(" ")) {
            Launcher.tap(activity, label);
        }
        return Launcher.text(activity, R.id.numMain);
    }

    @Test
    public void opensCalculatorScreen() {
        assertEquals("0", Launcher.text(activity, R.id.numMain));
        assertEquals("", Launcher.text(activity, R.id.numSmall));
        assertEquals("", Launcher.text(activity, R.id.operation));
        // If a label is missing, button returns null and this fails with NullPointerException
        // rather than an assertion message.
        for (String label : "0 1 2 3 4 5 6 7 8 9 . + - * / % √ = C DEL".split(" ")) {
            assertTrue(label, Launcher.button(activity.getWindow().getDecorView(), label).isShown());
        }
    }

    @Test
    public void typesNumberWithOnePoint() {
        // The fourth call has no leading C, so it continues from the 0. left by the third.
        assertEquals("12.3", press("1 2 . 3 ."));
        assertEquals("1.", press("C 1 . ."));
        assertEquals("0.", press("C ."));
        assertEquals("2", press("5 + 1 . 5 ="));
        assertEquals("0.", press("C 1 / 4 = ."));
    }

    @Test
    public void computesChainedAndAgainAfterEquals() {
        press("2 * 3 -");
        // The pending product 2 * 3 moves to numSmall as 6.0, while numMain results show no
        // trailing .0.
        assertEquals("6.0", Launcher.text(activity, R.id.numSmall));
        assertEquals("-", Launcher.text(activity, R.id.operation));
        assertEquals("5", press("1 ="));
        assertEquals("", Launcher.text(activity, R.id.operation));
        // Operators after = continue from the shown result: 5 * 4 = 20. A second = with nothing
        // new keeps 20.
        assertEquals("20", press("* 4 ="));
        assertEquals("20", press("="));
        // Evaluated left to right, not by precedence: 5 - 5 = 0, then 0 * 3 = 0, then 0 + 1 = 1.
        assertEquals("1", press("C 5 - 5 * 3 + 1 ="));
        assertEquals("1", press("C 2 * 0 + 1 ="));
    }

    @Test
    public void leadingMinusMakesFirstNumberNegative() {
        // A minus with nothing typed signs the first number: -4 + 1 = -3.
        assertEquals("-3", press("- 4 + 1 ="));
    }

    @Test
    public void operatorAfterOperatorReplacesIt() {
        // The * replaces the pending +, so the result is 6 * 2 = 12.
        assertEquals("12", press("6 + * 2 ="));
    }

    @Test
    public void percentAndSquareRootOfFirstNumber() {
        // % and √ act on the number being typed: 50 % gives 0.5 and √9 gives 3.
        assertEquals("0.5", press("5 0 % ="));
        assertEquals("3", press("C 9 √ ="));
    }

    @Test
    public void clearsEverything() {
        // C also drops the pending +, so 4 = afterwards shows 4 rather than a sum.
        assertEquals("0", press("1 2 + 3 C"));
        assertEquals("", Launcher.text(activity, R.id.numSmall));
        assertEquals("4", press("4 ="));
    }

    @Test
    public void deletesLastDigit() {
        assertEquals("12", press("1 2 3 DEL"));
        // DEL removes only the last character, so the point stays.
        assertEquals("12.3", press("C 1 2 . 3 4 DEL"));
    }
}
