/*
 * Turns three digit wheels (hundreds, tens, ones) into a set value from 0 to 999 and shows that
 * value scaled to 80, 100, 120, 150 and 200 percent, plus a percentage chosen on a seek bar.
 * onCreate restores the last dial from shared preferences, builds the wheels and seek bar, and
 * hooks every change to updatevalues. updatevalues rebuilds all readouts from the shared digit and
 * percentage fields each time, and saves the dial only when the set value differs from the last
 * one it saw.
 */
package com.meltavel.walleye.linecountercompensator;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.Locale;

public class MainActivity extends AppCompatActivity {
    Integer hunval = 1;
    Integer tenval = 0;
    Integer oneval = 0;
    Integer desired = 100;
    double setval = 100;
    double ratio = 1;
    /**
     * Starts at 0.0, so the first updatevalues saves unless the dial reads 000.
     */
    double oldval;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000/0000000000");
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        SharedPreferences prefs = getSharedPreferences("LineCounterPrefs", Context.MODE_PRIVATE);
        String dial = prefs.getString("dial", "");
        // With no saved dial, the default "100" still gives three digits for the substring parsing
        // below.
        if (dial.isEmpty()) {
            dial = "100";
        }
        Log.d("FISH", "dial: " + dial);
        //Hundreds
        NumberPicker nphun = (NumberPicker) findViewById(R.id.npHun);
        // Blocks focus to the picker's text field, so the digit changes only through the wheel.
        nphun.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        nphun.setMinValue(0);
        nphun.setMaxValue(9);
        // Each wheel takes one character of the saved string, e.g. "250" gives 2 here, 5 for tens
        // and 0 for ones; this needs at least three digit characters, which the %03d save format
        // gives.
        int c = Integer.parseInt(dial.substring(0, 1));
        nphun.setValue (c);
        // The digit field is set directly here, since a programmatic setValue does not call the
        // change listener.
        hunval = c;
        // Lets the wheel roll from 9 back to 0 and the reverse.
        nphun.setWrapSelectorWheel(true);
        nphun.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                hunval = newVal;
                updatevalues();
            }
        });
        //Tens
        NumberPicker npten = (NumberPicker) findViewById(R.id.npTen);
        npten.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        npten.setMinValue(0);
        npten.setMaxValue(9);
        c = Integer.parseInt(dial.substring(1, 2));
        npten.setValue (c);
        tenval = c;
        npten.setWrapSelectorWheel(true);
        npten.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                tenval = newVal;
                updatevalues();
            }
        });
        //Ones
        NumberPicker npone = (NumberPicker) findViewById(R.id.npOne);
        npone.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        npone.setMinValue(0);
        npone.setMaxValue(9);
        c = Integer.parseInt(dial.substring(2, 3));
        npone.setValue (c);
        oneval = c;
        npone.setWrapSelectorWheel(true);
        npone.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                oneval = newVal;
                updatevalues();
            }
        });
        //Desired
        final SeekBar seekBar = (SeekBar) findViewById(R.id.seekBar);
        final TextView seekBarValue = (TextView)findViewById(R.id.txtDesired);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                seekBarValue.setText(String.valueOf(progress));
                desired = progress;
                updatevalues();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                updatevalues();
            }
        });
        // Set once the listener is attached, so the desired text and readout start at 50 too.
        seekBar.setProgress(50);
        // setProgress only notifies the listener when the progress actually changes, so this call
        // makes sure the readouts are filled from the restored dial.
        updatevalues();
    }
    public void updatevalues(){
        // Combines the digits, e.g. 2, 5, 0 gives 250.
        setval = (hunval*100+(tenval*10)+oneval);
        Log.d("FISH", "Set: " + setval);
        TextView txt80 = (TextView)findViewById(R.id.txt80);
        // ratio is reused as scratch for every readout; the int cast truncates, so a set value of
        // 123 at 80 percent gives 98.4 and shows 98.
        ratio = 80*setval/100;
        txt80.setText(String.valueOf((int)ratio));
        TextView txt100 = (TextView)findViewById(R.id.txt100);
        ratio = 100*setval/100;
        txt100.setText(String.valueOf((int)ratio));
        TextView txt120 = (TextView)findViewById(R.id.txt120);
        ratio = 120*setval/100;
        txt120.setText(String.valueOf((int)ratio));
        TextView txt150 = (TextView)findViewById(R.id.txt150);
        ratio = 150*setval/100;
        txt150.setText(String.valueOf((int)ratio));
        TextView txt200 = (TextView)findViewById(R.id.txt200);
        ratio = 200*setval/100;
        txt200.setText(String.valueOf((int)ratio));
        TextView txtshould = (TextView)findViewById(R.id.txtShould);
        // desired is unboxed and multiplied by the double setval, so the division is not integer
        // division: 50 percent of 250 shows 125.
        ratio = desired*setval/100;
        txtshould.setText(String.valueOf((int)ratio));
        // Seek bar moves leave setval unchanged, so they write no preferences; only a dial change
        // does.
        if (oldval!=setval) {
            SharedPreferences prefsettings = getSharedPreferences("LineCounterPrefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor prefreditor = prefsettings.edit();
            // Stored as three digits so onCreate can read each dial position back
            prefreditor.putString("dial", String.format(Locale.US, "%03d", (int) setval));
            // apply queues the write without blocking the UI thread.
            prefreditor.apply();
            oldval=setval;
            Log.d("FISH", "Saved: " + String.valueOf(setval));
        }
    }
}
