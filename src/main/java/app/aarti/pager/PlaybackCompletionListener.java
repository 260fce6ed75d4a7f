package app.aarti.pager;

import android.media.MediaPlayer;

/**
 * Restarts a chime player each time it completes, which loops it. Mode 0 uses PlaybackFragment's
 * player; any other mode uses app.zalvevel.PlaybackFragment's.
 */
public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

    public final int mode;

    public PlaybackCompletionListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        // Start the chime player again when it completes
        switch (mode) {
            case 0:
                PlaybackFragment.chimePlayer.start();
                return;
            default:
                app.zalvevel.PlaybackFragment.chimePlayer.start();
                return;
        }
    }
}
