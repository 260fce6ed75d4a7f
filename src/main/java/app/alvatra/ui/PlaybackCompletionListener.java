/*
 * Starts the screen's introPlayer whenever the media player it is registered on finishes. The
 * player that finished, passed as the argument, is ignored.
 */
package app.alvatra.ui;

import android.media.MediaPlayer;

import com.elvatra.alvatra.song.ringtones.aarti.stuti.Alvatra.RJD_Activity_Alvatra_Main_Screen;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final RJD_Activity_Alvatra_Main_Screen screen;

    public PlaybackCompletionListener(RJD_Activity_Alvatra_Main_Screen screen) {
        this.screen = screen;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        this.screen.introPlayer.start();
    }
}
