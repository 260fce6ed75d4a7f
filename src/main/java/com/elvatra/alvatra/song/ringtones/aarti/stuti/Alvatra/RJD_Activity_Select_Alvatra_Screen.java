/*
 * Builds the list from two parallel arrays handed to IconTitleAdapter. The click handler passes
 * the tapped position on through a static field rather than an Intent extra. It then finishes this
 * screen, so back from the player doesn't come back to the list.
 */
package com.elvatra.alvatra.song.ringtones.aarti.stuti.Alvatra;

import app.alvatra.ui.IconTitleAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.elvatra.alvatra.song.ringtones.aarti.stuti.R;

/**
 * Lists the player's 8 tracks. A tap stores the row in selectedAlvatraIndex, which the player
 * reads as its first track, and opens the player.
 */
public class RJD_Activity_Select_Alvatra_Screen extends AppCompatActivity {
    /**
     * Static, so it outlives this activity and keeps the last tap until the next one. It is 0, the
     * first title, until any row is tapped; valid values run 0 to 7.
     */
    public static int selectedAlvatraIndex = 0;

    // Same order as the player's trackNames.
    public final String[] trackNames = {
            "Shree Hanuman Stavan",
            "Shree Hanuman Kavach",
            "Shree Hanuman Vandana",
            "Shree Hanuman Amritvani Bhag 1",
            "Shree Hanuman Astak",
            "Shree Bajrang Baan",
            "Shree Hanuman Gayatri Mantra",
            "Shree Hanuman Amritvani Bhag 2"
    };
    /**
     * Parallel to trackNames, one icon per title, so the two arrays must keep the same length of
     * eight.
     */
    public final int[] trackIcons = {
            R.drawable.track_icon,
            R.drawable.track_icon,
            R.drawable.track_icon,
            R.drawable.track_icon,
            R.drawable.track_icon,
            R.drawable.track_icon,
            R.drawable.track_icon,
            R.drawable.track_icon
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_alvatra);
        ListView list = (ListView) findViewById(R.id.alvatra_list);
        list.setAdapter(new IconTitleAdapter(this, trackNames, trackIcons));
        list.setOnItemClickListener((parent, row, position, id) -> {
            // position is the 0-based row; for example, tapping the fourth row stores 3, Shree
            // Hanuman Amritvani Bhag 1.
            selectedAlvatraIndex = position;
            startActivity(new Intent(this, RJD_Activity_Alvatra_Main_Screen.class));
            // Finishing after the start removes the list from the back stack.
            finish();
        });
    }
}
