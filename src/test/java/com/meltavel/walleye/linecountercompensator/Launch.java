/*
 * Runs as a JUnit test under Robolectric, so the activity is built without a device. It reads the
 * three digit pickers, the seek bar and seven text views from the started activity and prints them
 * to standard output. It asserts nothing, so it passes whatever the screen shows.
 */
package com.meltavel.walleye.linecountercompensator;

import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: `mvn -q test -Dtest=Launch` opens MainActivity as the launcher would and prints its screen. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() {
        // setup() takes the activity through create, start and resume, so the printed values are
        // those after the activity's own start code has run.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("dial: " + ((NumberPicker) a.findViewById(R.id.npHun)).getValue() + " "
                + ((NumberPicker) a.findViewById(R.id.npTen)).getValue() + " "
                + ((NumberPicker) a.findViewById(R.id.npOne)).getValue());
        System.out.println("seekBar: " + ((SeekBar) a.findViewById(R.id.seekBar)).getProgress());
        // Each id is printed under its resource entry name, for example "txt80", so the output can
        // be read without the R constants.
        for (int id : new int[] {R.id.txtDesired, R.id.txtShould, R.id.txt80, R.id.txt100, R.id.txt120, R.id.txt150, R.id.txt200}) {
            System.out.println(a.getResources().getResourceEntryName(id) + ": " + ((TextView) a.findViewById(id)).getText());
        }
    }
}
