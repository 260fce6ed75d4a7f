/*
 * Runs one of three repeating jobs for PlaybackFragment: a progress readout and two button frame
 * loops. The readout reads trackPlayer and static counters from PlaybackFragment and CountFragment
 * and writes one identical line to the footer and header hint views. The frame loops share the
 * owner's currentStage and buttonIconIds, and they re-post the owner's primaryTicker or
 * secondaryTicker rather than this instance.
 */
package app.zalvevel;

import android.util.Log;

import com.elvatra.alvatra.song.ringtones.aarti.stuti.Chalisa.RJD_Activity_Chalisa_Main_Screen;
import com.elvatra.alvatra.song.ringtones.aarti.stuti.MyApplication;

/**
 * Mode 0 updates the playback progress, mode 1 animates leftButton's frames, and any other mode
 * animates idleButton's frames. Every mode reschedules itself every 100 ms.
 */
public final class MediaProgressTicker implements Runnable {
    public final int mode;
    public final PlaybackFragment owner;
    public MediaProgressTicker(PlaybackFragment playbackFragment, int i) {
        this.mode = i;
        this.owner = playbackFragment;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                PlaybackFragment fragment = this.owner;
                try {
                    long duration = PlaybackFragment.trackPlayer.getDuration();
                    long position = PlaybackFragment.trackPlayer.getCurrentPosition();
                    fragment.updateProgress(position);
                    // Target time is one track length times targetCount, so a 600000 ms track with
                    // a target of 11 gives 6600000 ms.
                    long totalDuration = CountFragment.targetCount * duration;
                    PlaybackFragment.segmentMs = position;
                    // totalMs adds elapsedMs to the current position, so position 30000 with
                    // elapsedMs 1200000 shows 1230000.
                    PlaybackFragment.totalMs = position + PlaybackFragment.elapsedMs;
                    FooterTextFragment.hintText.setText(PlaybackFragment.playCount + " / " + CountFragment.targetCount + " \t\t\t\t " + MyApplication.formatTime(PlaybackFragment.totalMs) + " / " + MyApplication.formatTime(totalDuration));
                    HeaderTextFragment.hintText.setText(PlaybackFragment.playCount + " / " + CountFragment.targetCount + " \t\t\t\t " + MyApplication.formatTime(PlaybackFragment.totalMs) + " / " + MyApplication.formatTime(totalDuration));
                    // The re-post is the try's last step, so any exception above ends this loop
                    // until it is posted again.
                    fragment.progressHandler.postDelayed(this, 100);
                    return;
                } catch (Exception ignored) {
                }
                return;
            }
            case 1: {
                // Steps through the seven button frames, wrapping back to the first.
                PlaybackFragment fragment = this.owner;
                // currentStage indexes buttonIconIds from 0 to 6. At 6 it steps to 7 and wraps to
                // 0. At 7 or more no frame changes, yet the loop is still re-posted.
                int index = fragment.currentStage;
                if (index < 7) {
                    int next = index + 1;
                    fragment.currentStage = next;
                    if (next == 7) {
                        fragment.currentStage = 0;
                    }
                    Log.d("NUMBBER=>", "=> " + fragment.currentStage);
                    RJD_Activity_Chalisa_Main_Screen.leftButton.setBackgroundResource(fragment.buttonIconIds[fragment.currentStage]);
                }
                fragment.primaryHandler.postDelayed(fragment.primaryTicker, 100);
                return;
            }

              default: {
                  PlaybackFragment fragment = this.owner;
                  int index = fragment.currentStage;
                  if (index < 7) {
                      int next = index + 1;
                      fragment.currentStage = next;
                      if (next == 7) {
                          fragment.currentStage = 0;
                      }
                      // This loop moves the same currentStage as the leftButton loop.
                      fragment.idleButton.setBackgroundResource(fragment.buttonIconIds[fragment.currentStage]);
                  }
                  fragment.secondaryHandler.postDelayed(fragment.secondaryTicker, 100);
                  return;
              }

        }
    }
}
