/*
 * Drives MainActivity under Robolectric and checks its screen text. The pickers hold the hundreds,
 * tens and ones of a three-digit dial. The readouts show fixed percentages of that dial, and the
 * seek bar gives a chosen percentage of it. Each test starts a fresh activity through start(); the
 * dial and texts helpers then change and read it. The save test relies on a second start within
 * the same test seeing the preferences the first one wrote.
 */
package com.meltavel.walleye.linecountercompensator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final int[] PICKERS = {R.id.npHun, R.id.npTen, R.id.npOne};

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Joins the texts with single spaces, and trim() drops the trailing one; with no ids the
     * result is the empty string.
     */
    private static String texts(MainActivity a, int... ids) {
        String s = "";
        for (int id : ids) {
            s += ((TextView) a.findViewById(id)).getText() + " ";
        }
        return s.trim();
    }

    private static String readouts(MainActivity a) {
        return texts(a, R.id.txt80, R.id.txt100, R.id.txt120, R.id.txt150, R.id.txt200);
    }

    // Sets the pickers as a user's scroll does: each value changes and its listener hears of it.
    private static void dial(MainActivity a, int... digits) {
        // digits must have at least three entries, hundreds first, or the index goes out of
        // bounds.
        for (int i = 0; i < 3; i++) {
            NumberPicker picker = a.findViewById(PICKERS[i]);
            int old = picker.getValue();
            picker.setValue(digits[i]);
            // A programmatic setValue does not notify the listener, so the listener is called by
            // hand with the old and new values.
            shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, digits[i]);
        }
    }

    @Test
    public void startsInPortraitWithActionBarAndWrappingUnfocusablePickers() {
        MainActivity a = start();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, a.getRequestedOrientation());
        assertTrue(a.getSupportActionBar().isShowing());
        for (int id : PICKERS) {
            NumberPicker picker = a.findViewById(id);
            assertEquals("0-9", picker.getMinValue() + "-" + picker.getMaxValue());
            assertTrue(picker.getWrapSelectorWheel());
            assertEquals(ViewGroup.FOCUS_BLOCK_DESCENDANTS, picker.getDescendantFocusability());
        }
        // The seek bar starts at 50, which is why txtDesired and txtShould read "50 50" at start.
        assertEquals(50, ((SeekBar) a.findViewById(R.id.seekBar)).getProgress());
    }

    @Test
    public void dialStartsAt100AndTurningAPickerRecomputesTheReadouts() {
        MainActivity a = start();
        assertEquals("80 100 120 150 200", readouts(a));
        dial(a, 1, 2, 5);
        // Dial 125 gives 80% = 100, 100% = 125, 120% = 150, 150% = 187.5 shown as 187, and 200% =
        // 250.
        assertEquals("100 125 150 187 250", readouts(a));
        dial(a, 0, 2, 9);
        // Dial 29 shows that fractions are dropped: 80% = 23.2 gives 23, 120% = 34.8 gives 34, and
        // 150% = 43.5 gives 43.
        assertEquals("23 29 34 43 58", readouts(a));
    }

    @Test
    public void seekBarGivesTheDesiredPercentageOfTheDial() {
        MainActivity a = start();
        SeekBar bar = a.findViewById(R.id.seekBar);
        assertEquals("50 50", texts(a, R.id.txtDesired, R.id.txtShould));
        dial(a, 1, 2, 5);
        bar.setProgress(60);
        // 60% of the dial value 125 is 75; txtDesired shows the bar's own progress.
        assertEquals("60 75", texts(a, R.id.txtDesired, R.id.txtShould));
        dial(a, 0, 2, 9);
        bar.setProgress(100);
        // At 100% the dial value passes through unchanged, 29 → 29.
        assertEquals("100 29", texts(a, R.id.txtDesired, R.id.txtShould));
    }

    @Test
    public void dialIsSavedAsThreeDigitsAndRestoredOnTheNextStart() {
        MainActivity a = start();
        dial(a, 0, 7, 5);
        // The dial is stored as a zero-padded string, so 75 keeps its leading "0" under the key
        // "dial".
        assertEquals("075", a.getSharedPreferences("LineCounterPrefs", Context.MODE_PRIVATE).getString("dial", ""));
        MainActivity next = start();
        for (int i = 0; i < 3; i++) {
            // Subtracting '0' turns each stored digit character into the picker value expected.
            assertEquals("075".charAt(i) - '0', ((NumberPicker) next.findViewById(PICKERS[i])).getValue());
        }
        // The restored dial 75 gives 60, 75, 90, 112.5 shown as 112, and 150.
        assertEquals("60 75 90 112 150", readouts(next));
    }

    @Test
    public void bannerIsTheAdViewThatTheStartLoads() {
        // Only the view's class is checked, not whether an ad loaded.
        assertTrue(start().findViewById(R.id.adView) instanceof AdView);
    }
}
