/*
 * Runs the main aarti screen: a tabbed ViewPager, control buttons wired to ControlClickListener
 * actions, three MediaPlayers, and 51 theme buttons that fly across the layout. The static helpers
 * take the activity as an argument and read or write its public fields. Through them, other
 * classes can set the wallpaper from TimerFragment's current frame, recolour and animate the
 * buttons, or open a four-choice song dialog. Setting a sound runs in order: requestWriteSettings
 * opens the system write-settings screen, onActivityResult maps its request code to a sound type,
 * and saveRingtone copies the bundled audio, registers it with MediaStore and makes it the
 * default.
 */
package com.elvatra.alvatra.song.ringtones.aarti.stuti.Aarti;

import tasks.ScrollRunnable;

import app.aarti.pager.ControlClickListener;
import app.aarti.pager.AartiPagerAdapter;
import app.aarti.pager.PlaybackFragment;
import app.aarti.pager.TimerFragment;
import app.ui.BackPressedState;

import util.StringHelper;

import com.elvatra.alvatra.song.ringtones.aarti.stuti.R;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The suppression applies to the static View fields below; they are assigned in onCreate and stay
 * set while the class is loaded unless a later onCreate reassigns them.
 */
@SuppressLint("StaticFieldLeak")
public class RJD_Activity_Aarti_Main_Screen extends AppCompatActivity {

    public Button backgroundButton;
    public static Button leftButton;
    public Button menuButton;
    public Button nextButton;
    public static Button rightButton;
    public Button soundButton;
    public static ImageView chimeImage;
    public static ImageView backgroundView;
    public static LinearLayout bottomLayout;
    public RelativeLayout rootLayout;
    /**
     * Pixel sizes read from dimension resources in onCreate; animateButtons subtracts them from
     * the root layout's size to get the travel area.
     */
    public float bottomMargin;
    public float sideMargin;
    public MediaPlayer clickSound;
    public Dialog dialog;
    public Animation fourthAnimation;
    public Animation firstAnimation;
    public Animation secondAnimation;
    /**
     * Width and height of the area the theme buttons travel over, in pixels; animateButtons
     * recomputes them only when frameCounter is even on entry.
     */
    public int travelX;
    public int travelY;
    /**
     * Only element 0 is read, as the base name of the file saveRingtone writes; it matches the raw
     * resource that method copies.
     */
    public final String[] audioNames = {"hanumanjikiaarti"};
    /**
     * Slots 0–50 pair one to one with buttons, and the loops elsewhere index both from 0 to 50, so
     * both lengths must stay 51.
     */
    public final Animation[] animations = new Animation[51];
    public final Button[] buttons = new Button[51];
    /**
     * Used as the PagerTabStrip indicator colour.
     */
    public final int backgroundColor = Color.rgb(254, 252, 244);
    public boolean flyingShown = false;
    public MediaPlayer backgroundSound;
    public TranslateAnimation firstTranslate;
    public TranslateAnimation secondTranslate;
    public Animation thirdAnimation;
    /**
     * Raised once for each of the 51 loop steps in animateButtons, so its parity flips after each
     * full call.
     */
    public int frameCounter;
    public MediaPlayer tapSound;
    /**
     * Theme choice 0–4 read by resetButtonStates and animateButtons; any other value changes no
     * background.
     */
    public int selectedIndex = 0;
    /**
     * Filled by setWallpaper from the display size; both stay 0 until that succeeds.
     */
    public int screenHeight = 0;
    public int screenWidth = 0;
    public ViewPager viewPager;

    // === Wallpaper ===

    public static void setWallpaper(RJD_Activity_Aarti_Main_Screen context) {
        // Scales TimerFragment's current frame to the screen and installs it as the system
        // wallpaper; the outer catch swallows any failure, so the success toast is the only sign
        // it worked.
        WallpaperManager wallpaperManager;
        Bitmap sourceBitmap;
        try {
            wallpaperManager = WallpaperManager.getInstance(context.getApplicationContext());
            Point screenSize = new Point();
            Display display = context.getWindowManager().getDefaultDisplay();
            // If reading the display size fails, the fields keep their old values; with the
            // initial 0, the scaling below throws and the outer catch ends the method with no
            // wallpaper set.
            try {
                display.getSize(screenSize);
                context.screenWidth = screenSize.x;
                context.screenHeight = screenSize.y;
            } catch (Exception ignored) {
            }
            // frameIndex must be a valid index into frameImages; an out-of-range value throws and
            // is swallowed.
            sourceBitmap = BitmapFactory.decodeResource(context.getResources(), TimerFragment.frameImages[TimerFragment.frameIndex]);
            sourceBitmap = Bitmap.createScaledBitmap(sourceBitmap, context.screenWidth, context.screenHeight, true);
            // One offset step per axis, and desired dimensions equal to the bitmap just scaled, so
            // the wallpaper is sized to the screen.
            wallpaperManager.setWallpaperOffsetSteps(1.0f, 1.0f);

            wallpaperManager.suggestDesiredDimensions(context.screenWidth, context.screenHeight);

            // An IOException from setBitmap skips the toast and is not reported.
            try {
                wallpaperManager.setBitmap(sourceBitmap);
                Toast.makeText(context, "Wallpaper has been set successfully.", Toast.LENGTH_SHORT).show();
            } catch (IOException ignored) {
            }
        } catch (Exception ignored) {
        }
    }

    // === Theme Button ===

    public static void resetButtonStates(RJD_Activity_Aarti_Main_Screen context) {
        // Clearing each animation drops its fillAfter offset, so the buttons return to their
        // layout positions while hidden. This loop sits outside the try, so initButtons must have
        // filled all 51 slots first.
        for (int i = 0; i <= 50; i++) {
            context.buttons[i].clearAnimation();
            context.buttons[i].setVisibility(View.INVISIBLE);
        }

        try {
            if (context.selectedIndex == 0) {
                context.backgroundButton.setBackgroundResource(R.drawable.theme_one);
            } else if (context.selectedIndex == 1) {
                context.backgroundButton.setBackgroundResource(R.drawable.theme_two);
            } else if (context.selectedIndex == 2) {
                context.backgroundButton.setBackgroundResource(R.drawable.theme_three);
            } else if (context.selectedIndex == 3) {
                context.backgroundButton.setBackgroundResource(R.drawable.theme_four);
            } else if (context.selectedIndex == 4) {
                context.backgroundButton.setBackgroundResource(R.drawable.theme_five);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Gives all 51 buttons the current theme, then starts a 3.5 second translate on a subset of
     * them, each ending on a downward curve across the travel area.
     */
    public static void animateButtons(RJD_Activity_Aarti_Main_Screen context) {
        Animation[] anims = context.animations;
        Button[] btns = context.buttons;

        // Set backgrounds
        for (int i = 0; i <= 50; i++) {
            // Same 0–4 mapping as resetButtonStates. Other values keep each button's current
            // background.
            switch (context.selectedIndex) {
                case 0:
                    btns[i].setBackgroundResource(R.drawable.theme_one);
                    break;
                case 1:
                    btns[i].setBackgroundResource(R.drawable.theme_two);
                    break;
                case 2:
                    btns[i].setBackgroundResource(R.drawable.theme_three);
                    break;
                case 3:
                    btns[i].setBackgroundResource(R.drawable.theme_four);
                    break;
                case 4:
                    btns[i].setBackgroundResource(R.drawable.theme_five);
                    break;
            }
        }

        try {
            // With frameCounter at 0, the first call measures the layout and leaves the counter at
            // 51; the next call finds it odd and reuses the old travel values; the third, at 102,
            // measures again.
            if (context.frameCounter % 2 == 0) {
                context.travelX = (int) (context.rootLayout.getWidth() - context.sideMargin);
                context.travelY = (int) (context.rootLayout.getHeight() - context.bottomMargin - 50.0f);
            }

            // A travelX of 0 makes the divisions throw ArithmeticException; the catch ends the
            // loop there, leaving later buttons as they were.
            int step = 0;
            while (true) {
                if (step <= 50) {
                    context.frameCounter++;

                    // Each button drops straight down; the drop depth follows a parabola peaking at the centre
                    if (step < 16 || step > 34) {
                        // With x = travelX*step/50, the end y is travelY - 4*travelY*(x -
                        // travelX/2)^2/travelX^2: 0 at both edges and travelY at the centre.
                        // Example: travelX 1000, travelY 800, step 10 gives x 200 and (x-500)^2 =
                        // 90000; then 4*800*90000/1000000 = 288, so y = 512. The long cast carries
                        // the numerator products in long arithmetic.
                        anims[step] = new TranslateAnimation(0, context.travelX * step / 50, 0,
                                context.travelX * step / 50, 0, 0.0f, 0,
                                (int) ((-(long) context.travelY * (context.travelX * step / 50 - context.travelX / 2)
                                        * 4 * (context.travelX * step / 50 - context.travelX / 2)
                                        / (context.travelX * context.travelX)) + context.travelY));
                        anims[step].setDuration(3500);
                        btns[step].startAnimation(anims[step]);
                        // Keeps each button at its end point once the 3500 ms run finishes.
                        anims[step].setFillAfter(true);
                        btns[step].setVisibility(View.VISIBLE);
                    }

                    // Even steps start here too. Even steps outside 16–34 therefore run twice, the
                    // second replacing the first, and even steps 16–34 run once. Odd steps 17–33
                    // are never started and keep their earlier state, invisible after
                    // resetButtonStates.
                    if (step % 2 == 0) {
                        anims[step] = new TranslateAnimation(0, context.travelX * step / 50, 0,
                                context.travelX * step / 50, 0, 0.0f, 0,
                                (int) ((-(long) context.travelY * (context.travelX * step / 50 - context.travelX / 2)
                                        * 4 * (context.travelX * step / 50 - context.travelX / 2)
                                        / (context.travelX * context.travelX)) + context.travelY));
                        anims[step].setDuration(3500);
                        btns[step].startAnimation(anims[step]);
                        anims[step].setFillAfter(true);
                        btns[step].setVisibility(View.VISIBLE);
                    }

                    step++;
                    continue;
                }
                break;
            }
        } catch (Exception ignored) {
        }
    }

    // === Show Dialog ===

    public static void showChoiceDialog(RJD_Activity_Aarti_Main_Screen activity) {
        // Stops TimerFragment's frame ticker before the dialog opens; the second call also clears
        // every other pending callback and message on that handler.
        TimerFragment.frameHandler.removeCallbacks(TimerFragment.frameTicker);
        TimerFragment.frameHandler.removeCallbacksAndMessages(null);

        activity.dialog = new Dialog(activity);
        activity.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.dialog.setContentView(R.layout.dialog_song_list);
        activity.dialog.setTitle("");
        // Back and outside taps cannot close the dialog; it closes only from code, such as the
        // dismiss at the end of saveRingtone.
        activity.dialog.setCanceledOnTouchOutside(false);
        activity.dialog.setCancelable(false);
        // After showing, the four rows are wired to ControlClickListener codes 0 to 3 in layout
        // order.
        activity.dialog.show();

        ((LinearLayout) activity.dialog.findViewById(R.id.layout1))
                .setOnClickListener(new ControlClickListener(activity, 0));

        ((LinearLayout) activity.dialog.findViewById(R.id.layout2))
                .setOnClickListener(new ControlClickListener(activity, 1));

        ((LinearLayout) activity.dialog.findViewById(R.id.layout3))
                .setOnClickListener(new ControlClickListener(activity, 2));

        ((LinearLayout) activity.dialog.findViewById(R.id.layout4))
                .setOnClickListener(new ControlClickListener(activity, 3));
    }

    /**
     * Binds button0 to button50 into slots 0–50 from the content view, so it must run after
     * setContentView; a missing id leaves null in that slot.
     */
    public final void initButtons() {
        Button[] btns = buttons;
        try {
            btns[0] = findViewById(R.id.button0);
            btns[1] = findViewById(R.id.button1);
            btns[2] = findViewById(R.id.button2);
            btns[3] = findViewById(R.id.button3);
            btns[4] = findViewById(R.id.button4);
            btns[5] = findViewById(R.id.button5);
            btns[6] = findViewById(R.id.button6);
            btns[7] = findViewById(R.id.button7);
            btns[8] = findViewById(R.id.button8);
            btns[9] = findViewById(R.id.button9);
            btns[10] = findViewById(R.id.button10);
            btns[11] = findViewById(R.id.button11);
            btns[12] = findViewById(R.id.button12);
            btns[13] = findViewById(R.id.button13);
            btns[14] = findViewById(R.id.button14);
            btns[15] = findViewById(R.id.button15);
            btns[16] = findViewById(R.id.button16);
            btns[17] = findViewById(R.id.button17);
            btns[18] = findViewById(R.id.button18);
            btns[19] = findViewById(R.id.button19);
            btns[20] = findViewById(R.id.button20);
            btns[21] = findViewById(R.id.button21);
            btns[22] = findViewById(R.id.button22);
            btns[23] = findViewById(R.id.button23);
            btns[24] = findViewById(R.id.button24);
            btns[25] = findViewById(R.id.button25);
            btns[26] = findViewById(R.id.button26);
            btns[27] = findViewById(R.id.button27);
            btns[28] = findViewById(R.id.button28);
            btns[29] = findViewById(R.id.button29);
            btns[30] = findViewById(R.id.button30);
            btns[31] = findViewById(R.id.button31);
            btns[32] = findViewById(R.id.button32);
            btns[33] = findViewById(R.id.button33);
            btns[34] = findViewById(R.id.button34);
            btns[35] = findViewById(R.id.button35);
            btns[36] = findViewById(R.id.button36);
            btns[37] = findViewById(R.id.button37);
            btns[38] = findViewById(R.id.button38);
            btns[39] = findViewById(R.id.button39);
            btns[40] = findViewById(R.id.button40);
            btns[41] = findViewById(R.id.button41);
            btns[42] = findViewById(R.id.button42);
            btns[43] = findViewById(R.id.button43);
            btns[44] = findViewById(R.id.button44);
            btns[45] = findViewById(R.id.button45);
            btns[46] = findViewById(R.id.button46);
            btns[47] = findViewById(R.id.button47);
            btns[48] = findViewById(R.id.button48);
            btns[49] = findViewById(R.id.button49);
            btns[50] = findViewById(R.id.button50);
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code from requestWriteSettings picks the sound type, and any other code falls
        // back to ringtone. canWrite is checked again because the user may leave the settings
        // screen without granting write access.
        if (requestCode == 1) {
            if (Settings.System.canWrite(this)) {
                saveRingtone(RingtoneManager.TYPE_RINGTONE);
            }
        } else if (requestCode == 2) {
            if (Settings.System.canWrite(this)) {
                saveRingtone(RingtoneManager.TYPE_NOTIFICATION);
            }
        } else if (Settings.System.canWrite(this)) {
            saveRingtone(RingtoneManager.TYPE_RINGTONE);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super.onCreate and all view setup share one try, so a failure anywhere skips the rest
        // silently; the back-press callback below is still registered.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.aarti_main_screen);

            viewPager = findViewById(R.id.view_pager);
            AartiPagerAdapter pagerAdapter = new AartiPagerAdapter(getSupportFragmentManager(), 0);
            viewPager.setAdapter(pagerAdapter);
            // Open on the third tab
            viewPager.setCurrentItem(2);
            // Keeps up to four pages on each side of the current one alive, so their fragments are
            // not torn down on swipe.
            viewPager.setOffscreenPageLimit(4);

            PagerTabStrip pagerTabStrip = findViewById(R.id.pager_tab_strip);
            pagerTabStrip.setDrawFullUnderline(true);
            pagerTabStrip.setTabIndicatorColor(backgroundColor);

            Resources resources = getResources();
            rootLayout = findViewById(R.id.main_container);
            backgroundButton = findViewById(R.id.background);
            // getDimension returns pixels for the current display; these two values size
            // animateButtons' travel area.
            sideMargin = resources.getDimension(R.dimen.travel_width);
            bottomMargin = resources.getDimension(R.dimen.travel_height);
            soundButton = findViewById(R.id.sound);
            menuButton = findViewById(R.id.profile);
            nextButton = findViewById(R.id.next);
            chimeImage = findViewById(R.id.grnd_image_one);
            bottomLayout = findViewById(R.id.dots);
            rightButton = findViewById(R.id.forward);
            leftButton = findViewById(R.id.backward);
            backgroundView = findViewById(R.id.grnd_image_two);

            // Fills buttons from the layout set above; the theme helpers index these slots.
            initButtons();

            // Both click players load the same sound as separate instances; all three players are
            // released in onDestroy.
            backgroundSound = MediaPlayer.create(this, R.raw.ramarakshavstotram);
            clickSound = MediaPlayer.create(this, R.raw.click);
            tapSound = MediaPlayer.create(this, R.raw.click);

            try {
                // Posts a ScrollRunnable two seconds after creation; its own try keeps a failure
                // here from skipping the listener setup below.
                new Handler().postDelayed(new ScrollRunnable(4, this), 2000);
            } catch (Exception ignored) {
            }

            // Each view gets a ControlClickListener with its own code, 4 to 8, following the
            // dialog's 0 to 3.
            backgroundView.setOnClickListener(new ControlClickListener(this, 4));

            // firstAnimation and secondAnimation load the same slide-in resource, and
            // thirdAnimation and fourthAnimation the same slide-out one, each as a separate
            // instance.
            firstAnimation = AnimationUtils.loadAnimation(this, R.anim.grnd_anim_in_left);
            menuButton.setOnClickListener(new ControlClickListener(this, 5));

            secondAnimation = AnimationUtils.loadAnimation(this, R.anim.grnd_anim_in_left);
            nextButton.setOnClickListener(new ControlClickListener(this, 6));

            fourthAnimation = AnimationUtils.loadAnimation(this, R.anim.grnd_anim_out_left);
            soundButton.setOnClickListener(new ControlClickListener(this, 7));

            thirdAnimation = AnimationUtils.loadAnimation(this, R.anim.grnd_anim_out_left);
            backgroundButton.setOnClickListener(new ControlClickListener(this, 8));

        } catch (Exception ignored) {
        }

        // Registered outside the try and tied to this activity's lifecycle through the owner
        // argument.
        getOnBackPressedDispatcher().addCallback(this, new BackPressedState(this, 1));
    }

    @Override
    public final void onDestroy() {
        // Resets PlaybackFragment's shared playback state, so the next screen starts at track 1,
        // time 0, stopped.
        PlaybackFragment.trackIndex = 1;
        PlaybackFragment.progressTime = 0L;
        PlaybackFragment.isPlaying = false;
        // After release a player cannot be used again.
        backgroundSound.release();
        clickSound.release();
        tapSound.release();
        super.onDestroy();
    }

    public final void requestWriteSettings(int requestCode) {
        // Opens the system screen where the user lets this package modify system settings, which
        // setActualDefaultRingtoneUri in saveRingtone needs. The result returns to
        // onActivityResult with the same code: 1 for ringtone, 2 for notification.
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, requestCode);
    }

    public final void saveRingtone(int type) {
        // Copies the bundled audio into the public Ringtones folder, registers it with MediaStore,
        // and makes it the default sound for the given RingtoneManager type.
        String ringtonePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES).getAbsolutePath();

        File ringtonesDir = new File(ringtonePath);
        if (!ringtonesDir.exists()) {
            ringtonesDir.mkdirs();
        }

        // The name is assembled from audioNames[0] and the .mp3 suffix by StringHelper.join.
        String fileName = StringHelper.join(new StringBuilder(), audioNames[0], ".mp3");

        // Only an earlier copy of this file is deleted; the other ringtones in the folder stay.
        File[] files = new File(ringtonePath).listFiles();
        if (files != null) {
            for (File file : files) {
                if (!file.isDirectory() && file.getName().equals(fileName)) {
                    file.delete();
                }
            }
        }

        File ringtoneFile = new File(ringtonePath, fileName);

        // Any earlier copy was just deleted, so this check normally passes and a fresh copy is
        // written.
        if (!ringtoneFile.exists()) {
            try {
                OutputStream outputStream;
                Log.d("NAMMMEMEE", "=> " + fileName);

                InputStream inputStream = getResources().openRawResource(R.raw.hanumanjikiaarti);

                // From Android 10 the copy goes through a MediaStore insert under the Ringtones
                // relative path; earlier versions write straight to ringtoneFile.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                    values.put(MediaStore.MediaColumns.TITLE, fileName);
                    values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
                    values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_RINGTONES);
                    Uri uri = getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
                    outputStream = getContentResolver().openOutputStream(uri);
                } else {
                    outputStream = new FileOutputStream(ringtoneFile);
                }

                byte[] buffer = new byte[1024];
                int bytesRead;

                // read returns -1 at end of stream, which stops the loop; each pass writes only
                // the bytes actually filled.
                while ((bytesRead = inputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, bytesRead);
                }

                outputStream.flush();
                outputStream.close();
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
                // A failed copy returns here, so nothing is registered or set as default.
                return;
            }
        }

        // Rebuilds the same path as ringtoneFile.
        String fullPath = StringHelper.join(new StringBuilder().append(ringtonePath), File.separator, fileName);

        File file = new File(fullPath);

        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        contentValues.put(MediaStore.MediaColumns.TITLE, file.getName());
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");

        // Types other than ringtone and notification are still flagged as ringtones, but the
        // default below is set under the type passed in.
        if (type == RingtoneManager.TYPE_RINGTONE) {
            contentValues.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        } else if (type == RingtoneManager.TYPE_NOTIFICATION) {
            contentValues.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
        } else {
            contentValues.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        }

        // Picks the MediaStore audio table that matches the file's storage volume.
        Uri contentUri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());

        if (getContentResolver() == null) {
            return;
        }

        try {
            Uri newUri;
            // Looks up an existing row with this exact file path, so repeated calls update one
            // entry instead of adding another.
            Cursor cursor = getContentResolver().query(contentUri, null,
                    MediaStore.MediaColumns.DATA + "=?", new String[]{file.getAbsolutePath()}, null);

            // A null cursor leaves newUri null, so no default is set.
            if (cursor == null) {
                newUri = null;
            } else if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                // The row's _ID appended to the table URI gives the content URI used as the
                // default.
                long id = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns._ID));

                try {
                    getContentResolver().update(contentUri, contentValues,
                            MediaStore.MediaColumns.DATA + "=?", new String[]{file.getAbsolutePath()});
                } catch (Exception ignored) {
                }

                newUri = ContentUris.withAppendedId(contentUri, id);
                cursor.close();
            } else {
                // With no row yet, insert returns the new row's URI, or null if the insert fails.
                newUri = getContentResolver().insert(contentUri, contentValues);
                cursor.close();
            }

            if (newUri != null) {
                // Writing the system default needs the write-settings permission from
                // requestWriteSettings; without it the exception is swallowed and no toast
                // appears.
                RingtoneManager.setActualDefaultRingtoneUri(this, type, newUri);
                Toast.makeText(getApplicationContext(), "Set Successfully!!", Toast.LENGTH_SHORT).show();
                // dialog is set only by showChoiceDialog; if it was never shown, the
                // NullPointerException here is swallowed after the default has already changed.
                dialog.dismiss();
            }
        } catch (Exception ignored) {
        }
    }
}
