/*
 * One Runnable class whose index picks a repeating job for a PlaybackFragment, each job
 * rescheduling itself after 100 ms. Index 0 tracks media playback and writes progress to both
 * lyric footers. Index 1 animates the activity's left button, and any other index animates the
 * fragment's idle button, both by stepping currentStage through iconIds.
 */
package app.aarti.pager;

import com.elvatra.alvatra.song.ringtones.aarti.stuti.Aarti.RJD_Activity_Aarti_Main_Screen;
import com.elvatra.alvatra.song.ringtones.aarti.stuti.MyApplication;

public final class ProgressTicker implements Runnable {

    public final int index;
    public final PlaybackFragment fragment;

    public ProgressTicker(PlaybackFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (index) {
        default: {
            int currentStage = fragment.currentStage;
            // currentStage cycles 0 to 6: from 6 it becomes 7 and is reset to 0. A value of 7 or
            // more leaves the icon unchanged, but the job still reposts.
            if (currentStage < 7) {
                int nextStage = currentStage + 1;
                fragment.currentStage = nextStage;
                if (nextStage == 7) {
                    fragment.currentStage = 0;
                }
                fragment.idleButton.setBackgroundResource(fragment.iconIds[fragment.currentStage]);
            }
            fragment.handlerSecond.postDelayed(fragment.secondRunnable, 100);
            break;
        } case 1: {
            int stage = fragment.currentStage;
            if (stage < 7) {
                fragment.currentStage = stage + 1;
                if (fragment.currentStage == 7) {
                    fragment.currentStage = 0;
                }
                RJD_Activity_Aarti_Main_Screen.leftButton.setBackgroundResource(fragment.iconIds[fragment.currentStage]);
            }
            fragment.handlerFirst.postDelayed(fragment.firstRunnable, 100);
            break;
        } case 0: {
            try {
                long duration = PlaybackFragment.mediaPlayer.getDuration();
                long position = PlaybackFragment.mediaPlayer.getCurrentPosition();
                fragment.updateLyrics(position);
                // Total time for all repeats, e.g. a 240000 ms track with countMode 3 gives 720000
                // ms.
                long total = duration * CountFragment.countMode;
                PlaybackFragment.stepDuration = position;
                PlaybackFragment.totalTime = PlaybackFragment.stepDuration + PlaybackFragment.progressTime;
                // Repeat count and elapsed / total time in both lyric footers
                HindiLyricsFragment.footerText.setText(PlaybackFragment.trackIndex + " / " + CountFragment.countMode + " \t\t\t\t " + MyApplication.formatTime(PlaybackFragment.totalTime) + " / " + MyApplication.formatTime(total));
                EnglishLyricsFragment.footerText.setText(PlaybackFragment.trackIndex + " / " + CountFragment.countMode + " \t\t\t\t " + MyApplication.formatTime(PlaybackFragment.totalTime) + " / " + MyApplication.formatTime(total));
                // The repost sits inside the try, so any exception stops this polling loop until
                // something posts it again.
                fragment.progressHandler.postDelayed(this, 100);
            } catch (Exception ignored) { }
            break;
        }
        }
    }
}
