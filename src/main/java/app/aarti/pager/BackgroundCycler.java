package app.aarti.pager;

import android.os.Trace;

import androidx.emoji2.text.EmojiCompat;

import app.zalvevel.MainFragment;

import com.elvatra.alvatra.song.ringtones.aarti.stuti.Aarti.RJD_Activity_Aarti_Main_Screen;
import com.elvatra.alvatra.song.ringtones.aarti.stuti.Chalisa.RJD_Activity_Chalisa_Main_Screen;

/**
 * Runnable with three jobs selected by {@code mode}:
 *  0 - cycle the aarti screen background,
 *  1 - cycle the chalisa screen background,
 *  other - load EmojiCompat if it is configured.
 */
public final class BackgroundCycler implements Runnable {

    public final int mode;

    public BackgroundCycler(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        // Each slideshow case reposts its own ticker, so the slideshow keeps running until the
        // ticker is removed from its handler. frameDelay is read at each repost, so a new delay
        // applies from the next tick.
        switch (mode) {
            case 0:
                // Move to next image in the list
                if (TimerFragment.frameIndex < TimerFragment.frameImages.length) {
                    // Incrementing then wrapping keeps the index in 0..length-1: with 15 images,
                    // 14 becomes 15 and then 0. An index already out of range skips the change but
                    // still reposts.
                    TimerFragment.frameIndex++;

                    // If we’ve reached the end,
                    // go back to the first image
                    // (make slideshow loop)
                    if (TimerFragment.frameIndex == TimerFragment.frameImages.length) {
                        TimerFragment.frameIndex = 0;
                    }

                    // Set the new background image to the container
                    RJD_Activity_Aarti_Main_Screen.backgroundView.setBackgroundResource(
                            TimerFragment.frameImages[TimerFragment.frameIndex]);
                }

                // Schedule the next background change after a delay
                TimerFragment.frameHandler.postDelayed(
                        // keep looping the slideshow
                        TimerFragment.frameTicker, TimerFragment.frameDelay);
                return;
            case 1:
                // Same slideshow for the chalisa screen
                if (MainFragment.frameIndex < 15) {
                    // Same wrap as above, with the image count fixed at 15.
                    MainFragment.frameIndex++;
                    if (MainFragment.frameIndex == 15) {
                        MainFragment.frameIndex = 0;
                    }
                    RJD_Activity_Chalisa_Main_Screen.backgroundView.setBackgroundResource(
                            MainFragment.frameImages[MainFragment.frameIndex]);
                }
                MainFragment.frameHandler.postDelayed(
                        MainFragment.frameTicker, MainFragment.frameDelay);
                return;
            default:
                try {
                    // The section is ended on both the normal and the throwing path so begin and
                    // end stay paired. The error is rethrown.
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    if (EmojiCompat.isConfigured()) {
                        EmojiCompat.get().load();
                    }
                } catch (Throwable e) {
                    Trace.endSection();
                    throw e;
                }
                Trace.endSection();
                return;
        }
    }
}
