package app.aarti.pager;

import android.media.MediaPlayer;

import chalisa.ChalisaPlaybackFragment;

/**
 * Restarts a chime player each time it completes, which loops it. Mode 0 uses PlaybackFragment's
 * player; any other mode uses ChalisaPlaybackFragment's.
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
                ChalisaPlaybackFragment.chimePlayer.start();
                return;
        }
    }
}
