/*
 * Hosts the main screen: a pager of pages supplied by AartiPagerAdapter, header and footer buttons
 * wired to MainScreenClickListener by integer code, and 51 small buttons that animateButtons drops
 * into an arc and resetButtonStates hides again. selectedIndex picks one of five button
 * backgrounds for both of those methods. showChoiceDialog freezes MainFragment's frame timer so
 * that setWallpaper can turn the frame on screen into the wallpaper, while saveRingtone copies a
 * bundled audio resource into the public Ringtones folder, registers it in MediaStore and makes it
 * the default ringtone or notification sound. Changing that default needs the write-settings
 * grant: requestWriteSettings opens the system screen, and onActivityResult calls saveRingtone
 * once the grant is present. onDestroy resets PlaybackFragment's shared playback state and
 * releases the three media players.
 */
package com.elvatra.alvatra.song.ringtones.aarti.stuti.Chalisa;

import tasks.ScrollRunnable;

import app.aarti.pager.AartiPagerAdapter;
import app.zalvevel.MainFragment;

import app.zalvevel.MainScreenClickListener;
import app.zalvevel.PlaybackFragment;

import app.ui.BackPressedState;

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
 * The static View fields below hold this activity's views, which lint reports as a possible leak;
 * the annotation silences that check for the whole class.
 */
@SuppressLint("StaticFieldLeak")
public class RJD_Activity_Chalisa_Main_Screen extends AppCompatActivity {
    /**
     * Parent layout of the 51 flying buttons; its measured width and height bound the arc in
     * animateButtons.
     */
    public RelativeLayout buttonContainer;
    public ViewPager viewPager;
    public MediaPlayer clickSound;
    public MediaPlayer tapSound;
    /**
     * Only the first entry is read: saveRingtone appends .mp3 to it to name the ringtone file.
     */
    public final String[] audioNames = {
        "hanumanchalisa"
    };
    /**
     * One slot per entry of buttons, at the same index; animateButtons stores each button's latest
     * TranslateAnimation here.
     */
    public final Animation[] animations = new Animation[51];
    /**
     * Filled by bindButtons. Every loop over it runs from 0 to 50, so a null slot throws inside
     * that loop.
     */
    public final Button[] buttons = new Button[51];
    public Button backgroundButton;
    /**
     * Cream colour applied to the pager tab strip's indicator and underline in onCreate.
     */
    public final int backgroundColor = Color.rgb(254, 252, 244);
    public MediaPlayer backgroundMusic;
    public Animation openAnimation;
    public Animation shakeAnimation;
    public Animation blinkAnimation;
    public Animation closeAnimation;
    public TranslateAnimation firstTranslateAnimation;
    public TranslateAnimation secondTranslateAnimation;
    public Dialog dialog;
    public Button firstButton;
    public Button secondButton;
    public boolean flyingShown = false;
    public Button wallpaperButton;
    /**
     * These five views are static, so they point at the views of the most recently created
     * instance, stay set after it is destroyed, and are overwritten by the next onCreate.
     */
    public static ImageView chimeImage;
    public static LinearLayout footerLayout;
    public static Button rightButton;
    public static Button leftButton;
    public static ImageView backgroundView;
    /**
     * A value from 0 to 4 picks the button drawable in animateButtons and resetButtonStates; any
     * other value leaves the backgrounds as they were.
     */
    public int selectedIndex = 0;
    /**
     * Filled from the display size by setWallpaper; both stay 0 until then.
     */
    public int screenHeight = 0;
    public int screenWidth = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        
        // All setup runs in one try, so a failure part way leaves later fields null and later
        // listeners unset, with no error shown.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.rjd_aarti_main);

            viewPager = findViewById(R.id.viewPager);
            viewPager.setAdapter(new AartiPagerAdapter(getSupportFragmentManager(), 1));
            // Opens on page 2 and keeps up to 4 pages on each side of the current one alive, so
            // they are not rebuilt while swiping.
            viewPager.setCurrentItem(2);
            viewPager.setOffscreenPageLimit(4);
            PagerTabStrip pagerTabStrip = findViewById(R.id.pager_tab_strip);
            pagerTabStrip.setDrawFullUnderline(true);
            pagerTabStrip.setTabIndicatorColor(backgroundColor);
            Resources resources = getResources();
            buttonContainer = findViewById(R.id.RJD_BUTTONS_LAYOUT);
            backgroundButton = findViewById(R.id.RJD_BUTTON_AARTI);
            // Both paddings are subtracted from the container size in animateButtons.
            sidePadding = resources.getDimension(R.dimen.RJD_dimen_8);
            bottomPadding = resources.getDimension(R.dimen.RJD_dimen_10);
            wallpaperButton = findViewById(R.id.RJD_BUTTON_WALLPAPER);
            firstButton = findViewById(R.id.RJD_BUTTON_SETTINGS);
            secondButton = findViewById(R.id.RJD_BUTTON_SHARE);
            chimeImage = findViewById(R.id.RJD_IMG_LEFT);
            footerLayout = findViewById(R.id.RJD_FOOTER_LAYOUT);
            rightButton = findViewById(R.id.RJD_BUTTON_PRIVACY);
            leftButton = findViewById(R.id.RJD_BUTTON_ABOUTUS);
            backgroundView = findViewById(R.id.RJD_IMG_RIGHT);
            bindButtons();
            backgroundMusic = MediaPlayer.create(this, R.raw.adiyoginchantingom_audio);
            clickSound = MediaPlayer.create(this, R.raw.button_click);
            // Both sounds come from the same resource but use separate players, so one can play
            // while the other is still playing.
            tapSound = MediaPlayer.create(this, R.raw.button_click);
            try {
                // Runs ScrollRunnable with code 7 once, two seconds after creation, on this
                // thread's Handler; its own try keeps a failure here from skipping the listeners
                // below.
                new Handler().postDelayed(new ScrollRunnable(7, this), 2000L);
            } catch (Exception ignored) {

            }
            // These listeners share one class and differ only by the codes 4 to 8.
            backgroundView.setOnClickListener(new MainScreenClickListener(this, 4));
            // Open and close load the same bounce resource, and shake and blink the same shake
            // resource, but each load yields its own Animation object.
            openAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce);
            firstButton.setOnClickListener(new MainScreenClickListener(this, 5));
            closeAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce);
            secondButton.setOnClickListener(new MainScreenClickListener(this, 6));
            shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
            wallpaperButton.setOnClickListener(new MainScreenClickListener(this, 7));
            blinkAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
            backgroundButton.setOnClickListener(new MainScreenClickListener(this, 8));
        } catch (Exception ignored) {
        }
        // Registered outside the try, so back handling is in place even when setup above failed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressedState(this, 3));
    }

    public final void bindButtons() {
        try {
            // Array order is not the numeric order of the ids: slots 0 to 9 take ids 0, 1 and the
            // odd ids from 3 to 17, and slots 10 to 19 take the even ids from 2 to 20. The pattern
            // repeats, so buttons[20] is RJD_BUTTON_21_ and buttons[50] is RJD_BUTTON_51, and code
            // that walks buttons by index follows this order.
            buttons[0] = findViewById(R.id.RJD_BUTTON_0);
            buttons[1] = findViewById(R.id.RJD_BUTTON_1);
            buttons[2] = findViewById(R.id.RJD_BUTTON_3);
            buttons[3] = findViewById(R.id.RJD_BUTTON_5_);
            buttons[4] = findViewById(R.id.RJD_BUTTON_7);
            buttons[5] = findViewById(R.id.RJD_BUTTON_9);
            buttons[6] = findViewById(R.id.RJD_BUTTON_11);
            buttons[7] = findViewById(R.id.RJD_BUTTON_13);
            buttons[8] = findViewById(R.id.RJD_BUTTON_15);
            buttons[9] = findViewById(R.id.RJD_BUTTON_17);
            buttons[10] = findViewById(R.id.RJD_BUTTON_2);
            buttons[11] = findViewById(R.id.RJD_BUTTON_4);
            buttons[12] = findViewById(R.id.RJD_BUTTON_6);
            buttons[13] = findViewById(R.id.RJD_BUTTON_8);
            buttons[14] = findViewById(R.id.RJD_BUTTON_10);
            buttons[15] = findViewById(R.id.RJD_BUTTON_12);
            buttons[16] = findViewById(R.id.RJD_BUTTON_14);
            buttons[17] = findViewById(R.id.RJD_BUTTON_16);
            buttons[18] = findViewById(R.id.RJD_BUTTON_18);
            buttons[19] = findViewById(R.id.RJD_BUTTON_20);
            buttons[20] = findViewById(R.id.RJD_BUTTON_21_);
            buttons[21] = findViewById(R.id.RJD_BUTTON_23);
            buttons[22] = findViewById(R.id.RJD_BUTTON_25);
            buttons[23] = findViewById(R.id.RJD_BUTTON_27);
            buttons[24] = findViewById(R.id.RJD_BUTTON_29);
            buttons[25] = findViewById(R.id.RJD_BUTTON_31);
            buttons[26] = findViewById(R.id.RJD_BUTTON_33);
            buttons[27] = findViewById(R.id.RJD_BUTTON_35);
            buttons[28] = findViewById(R.id.RJD_BUTTON_37);
            buttons[29] = findViewById(R.id.RJD_BUTTON_39);
            buttons[30] = findViewById(R.id.RJD_BUTTON_22);
            buttons[31] = findViewById(R.id.RJD_BUTTON_24);
            buttons[32] = findViewById(R.id.RJD_BUTTON_26);
            buttons[33] = findViewById(R.id.RJD_BUTTON_28);
            buttons[34] = findViewById(R.id.RJD_BUTTON_30);
            buttons[35] = findViewById(R.id.RJD_BUTTON_32);
            buttons[36] = findViewById(R.id.RJD_BUTTON_34);
            buttons[37] = findViewById(R.id.RJD_BUTTON_36);
            buttons[38] = findViewById(R.id.RJD_BUTTON_38);
            buttons[39] = findViewById(R.id.RJD_BUTTON_40);
            buttons[40] = findViewById(R.id.RJD_BUTTON_41_);
            buttons[41] = findViewById(R.id.RJD_BUTTON_43);
            buttons[42] = findViewById(R.id.RJD_BUTTON_45);
            buttons[43] = findViewById(R.id.RJD_BUTTON_47);
            buttons[44] = findViewById(R.id.RJD_BUTTON_49);
            buttons[45] = findViewById(R.id.RJD_BUTTON_42);
            buttons[46] = findViewById(R.id.RJD_BUTTON_44);
            buttons[47] = findViewById(R.id.RJD_BUTTON_46);
            buttons[48] = findViewById(R.id.RJD_BUTTON_48);
            buttons[49] = findViewById(R.id.RJD_BUTTON_50);
            buttons[50] = findViewById(R.id.RJD_BUTTON_51);
        } catch (Exception ignored) {
        }
    }

    /**
     * Incremented once per button in each animateButtons call. Because 51 is odd, its parity flips
     * on every call, so the container size is read only on every other call: the first call at 0
     * measures, the second at 51 reuses, the third at 102 measures again.
     */
    public int animationStep;
    public float sidePadding;
    public float bottomPadding;
    /**
     * Cached container size minus padding; keeps the last measured value between measurements.
     */
    public int containerWidth;
    public int containerHeight;


    /**
     * Backgrounds are set first and outside the try, so a null slot ends the method before any
     * flight starts.
     */
    public static void animateButtons(RJD_Activity_Chalisa_Main_Screen activity) {
        for (int i = 0; i <= 50; i++) {
            if (activity.selectedIndex == 0) {
                activity.buttons[i].setBackgroundResource(R.drawable.rjd_mb_aarti_btn);
            } else if (activity.selectedIndex == 1) {
                activity.buttons[i].setBackgroundResource(R.drawable.rjd_om_nmh_aarti_btn);
            } else if (activity.selectedIndex == 2) {
                activity.buttons[i].setBackgroundResource(R.drawable.rjd_ddgt_aarti_btn);
            } else if (activity.selectedIndex == 3) {
                activity.buttons[i].setBackgroundResource(R.drawable.rjd_shrinath_aarti_btn);
            } else if (activity.selectedIndex == 4) {
                activity.buttons[i].setBackgroundResource(R.drawable.rjd_gajanan_aarti_btn);
            }
        }
        try {
            if (activity.animationStep % 2 == 0) {
                activity.containerWidth = (int) (activity.buttonContainer.getWidth() - activity.sidePadding);
                // Height also loses a fixed 50 pixels, so the deepest drop is 50 pixels short of
                // the padded height.
                activity.containerHeight = (int) (activity.buttonContainer.getHeight() - activity.bottomPadding - 50);
            }
            // each button flies along a parabola across the container
            for (int j = 0; j <= 50; j++) {
                activity.animationStep++;
                // Indices below 16 or above 34, plus every even index, get a flight, while the
                // nine odd indices from 17 to 33 stay put. Even indices outside 16 to 34 pass both
                // tests and are started twice, and the second animation replaces the first.
                if ((j < 16) || (j > 34)) {
                    // Type 0 is Animation.ABSOLUTE, so the values are pixels. Both X values are
                    // the same x = W*j/50, so a button only slides down, from 0 to H - 4H(x -
                    // W/2)^2/W^2. That drop is 0 at the edges and H in the middle. With W = 500
                    // and H = 300, j = 10 gives x = 100 and a drop of 300 - 108 = 192, and j = 25
                    // gives the full 300. If W is 0, the division throws and the catch ends all
                    // the flights.
                    activity.animations[j] = new TranslateAnimation(0,
                        (activity.containerWidth * j) / 50, 0,
                        (activity.containerWidth * j) / 50, 0, 0,
                        0, activity.containerHeight +
                        (-(long) activity.containerHeight * ((activity.containerWidth * j) / 50 -
                            activity.containerWidth / 2) * 4 *
                            ((activity.containerWidth * j) / 50 - activity.containerWidth / 2)) /
                            (activity.containerWidth * activity.containerWidth));
                    activity.animations[j].setDuration(3500L);
                    activity.buttons[j].startAnimation(activity.animations[j]);
                    // Set after the start but well within the 3.5 second run, this still keeps the
                    // button at its end point instead of snapping back.
                    activity.animations[j].setFillAfter(true);
                    activity.buttons[j].setVisibility(View.VISIBLE);
                }
                if (j % 2 == 0) {
                    activity.animations[j] = new TranslateAnimation(0,
                        (activity.containerWidth * j) / 50, 0,
                        (activity.containerWidth * j) / 50, 0, 0,
                        0, activity.containerHeight +
                        (-(long) activity.containerHeight * ((activity.containerWidth * j) / 50 -
                            activity.containerWidth / 2) * 4 *
                            ((activity.containerWidth * j) / 50 - activity.containerWidth / 2)) /
                            (activity.containerWidth * activity.containerWidth));
                    activity.animations[j].setDuration(3500L);
                    activity.buttons[j].startAnimation(activity.animations[j]);
                    activity.animations[j].setFillAfter(true);
                    activity.buttons[j].setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Hides all 51 buttons and stops their flights, then gives the background button the
     * background for selectedIndex.
     */
    public static void resetButtonStates(RJD_Activity_Chalisa_Main_Screen activity) {
        for (int j = 0; j <= 50; j++) {
            // clearAnimation also drops the fill-after offset from animateButtons, so the hidden
            // buttons are back at their layout positions before the next flight.
            activity.buttons[j].clearAnimation();
            activity.buttons[j].setVisibility(View.INVISIBLE);
        }
        try {
            if (activity.selectedIndex == 0) {
                activity.backgroundButton.setBackgroundResource(R.drawable.rjd_mb_aarti_btn);
            } else if (activity.selectedIndex == 1) {
                activity.backgroundButton.setBackgroundResource(R.drawable.rjd_om_nmh_aarti_btn);
            } else if (activity.selectedIndex == 2) {
                activity.backgroundButton.setBackgroundResource(R.drawable.rjd_ddgt_aarti_btn);
            } else if (activity.selectedIndex == 3) {
                activity.backgroundButton.setBackgroundResource(R.drawable.rjd_shrinath_aarti_btn);
            } else if (activity.selectedIndex == 4) {
                activity.backgroundButton.setBackgroundResource(R.drawable.rjd_gajanan_aarti_btn);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestWriteSettings passes its code through to here: 1 means ringtone, 2 means
        // notification, and any other code, including those from other launched activities, falls
        // back to ringtone. Nothing happens if the user returned without granting write-settings
        // permission.
        if (requestCode == 1) {
            if (Settings.System.canWrite(this)) {
                saveRingtone(RingtoneManager.TYPE_RINGTONE);
            }
        } else if (requestCode == 2) {
            if (Settings.System.canWrite(this)) {
                saveRingtone(RingtoneManager.TYPE_NOTIFICATION);
            }
        } else {
            if (Settings.System.canWrite(this)) {
                saveRingtone(RingtoneManager.TYPE_RINGTONE);
            }
        }
    }

    /**
     * Opens the system screen where the user can let this package modify system settings; the
     * result comes back to onActivityResult with the same code.
     */
    public final void requestWriteSettings(int requestCode) {

        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, requestCode);
    }

    public final void saveRingtone(int RINGTONE_TYPE) {
        // Public Ringtones folder on shared storage, created below if absent.
        final String ext = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES).getAbsolutePath();
        File ringDown = new File(ext);
        if (!ringDown.exists()) {
            ringDown.mkdirs();
        }
        // Built from audioNames[0], so every call targets the same file name.
        final String fileName = (audioNames[0] + ".mp3");
        /*delete an earlier copy of this file in the ringtones directory, and no other file*/
        File[] files = new File(ext).listFiles();
        if (files != null) {
            for (File file : files) {
                if (!file.isDirectory() && file.getName().equals(fileName)) {
                    file.delete();
                }
            }
        }
        /*first copy the file to the external ringtones dir*/
        File destinationFile = new File(ext, fileName);
        // After the delete above this is normally true, so the raw audio is copied fresh on each
        // call.
        if (!destinationFile.exists()) {
            try {
                Log.d("NAMMMEMEE", "=> " + fileName);
                InputStream in = getResources().openRawResource(R.raw.hanumanchalisa_audio);
                OutputStream destination;
                // From Android 10 the copy goes through MediaStore: a new audio row under the
                // Ringtones relative path is inserted and its stream written, instead of writing
                // the File directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ContentValues audioContentValues = new ContentValues();
                    audioContentValues.put(MediaStore.Audio.Media.DISPLAY_NAME, fileName);
                    audioContentValues.put(MediaStore.Audio.Media.TITLE, fileName);
                    audioContentValues.put(MediaStore.Audio.Media.MIME_TYPE, "audio/mp3");
                    audioContentValues.put(MediaStore.Audio.Media.RELATIVE_PATH, Environment.DIRECTORY_RINGTONES);
                    Uri uri = getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, audioContentValues);
                    destination = getContentResolver().openOutputStream(uri);
                } else {
                    destination = new FileOutputStream(destinationFile);
                }
                byte[] buf = new byte[1024];
                int len;
                // Copies in 1 KB chunks until read reports the end of the stream.
                while ((len = in.read(buf)) > 0) {
                    destination.write(buf, 0, len);
                }
                destination.flush();
                destination.close();
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
                // A failed copy ends the call, so no default sound is changed.
                return;
            }
        }
        /*the file path which we will save as a ringtone*/
        String path = ext + File.separator + fileName;
        File k = new File(path);
        // media store columns describing the file
        ContentValues values = new ContentValues();
        // The row is matched and stored by absolute file path. Ringtone type sets IS_RINGTONE and
        // notification type sets IS_NOTIFICATION.
        values.put(MediaStore.MediaColumns.DATA, k.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, k.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
        if (RINGTONE_TYPE == RingtoneManager.TYPE_RINGTONE) {
            values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        } else if (RINGTONE_TYPE == RingtoneManager.TYPE_NOTIFICATION) {
            values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
        } else {
            // Any other type still flags the row as a ringtone, and that type is passed unchanged
            // to setActualDefaultRingtoneUri below.
            values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        }
        // Chooses the internal or external audio table according to where the path lives.
        Uri uri = MediaStore.Audio.Media.getContentUriForPath(k.getAbsolutePath());
        if (getContentResolver() != null) {
            try {
                // Looks for a row with the same absolute path. If one is found, it is updated in
                // place and its id is reused; otherwise a new row is inserted, so a path already
                // known gets no second row from this step.
                Cursor cursor = getContentResolver().query(uri, null, MediaStore.MediaColumns.DATA + "=?", new String[]{k.getAbsolutePath()}, null);
                Uri newUri;
                // A null cursor leaves newUri null, so the default is not changed and no message
                // appears.
                if (cursor == null) {
                    newUri = null;
                } else {
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        long rewriteId = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                        try {
                            // A failed update is ignored and the existing row's id is still used.
                            getContentResolver().update(uri, values, MediaStore.MediaColumns.DATA + "=?", new String[]{k.getAbsolutePath()});
                        } catch (Exception ignored) {
                        }
                        newUri = ContentUris.withAppendedId(uri, rewriteId);
                    } else {
                        newUri = getContentResolver().insert(uri, values);
                    }
                    cursor.close();
                }
                // The toast and dismiss run only after the default is changed. If showChoiceDialog
                // never ran, dialog is null and the dismiss throws into the catch after the
                // ringtone is already set.
                if (newUri != null) {
                    // Changing the default needs the write-settings grant; without it this throws,
                    // and the catch skips the toast.
                    RingtoneManager.setActualDefaultRingtoneUri(
                        this, RINGTONE_TYPE,
                        newUri
                    );
                    Toast.makeText(getApplicationContext(), "Set Successfully!!", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }
            } catch (Exception ignored) {
            }
        }
    }

    public static void showChoiceDialog(RJD_Activity_Chalisa_Main_Screen activity) {
        // Removing frameTicker and then every callback and message on frameHandler stops
        // MainFragment's frame timer, so frameIndex stays on the frame now on screen, which
        // setWallpaper reads.
        MainFragment.frameHandler.removeCallbacks(MainFragment.frameTicker);
        MainFragment.frameHandler.removeCallbacksAndMessages(null);
        activity.dialog = new Dialog(activity);
        activity.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.dialog.setContentView(R.layout.rjd_footer_dialog);
        activity.dialog.setTitle("");
        // Neither back nor an outside touch closes the dialog; it stays open until code calls
        // dismiss, as saveRingtone does after success.
        activity.dialog.setCanceledOnTouchOutside(false);
        activity.dialog.setCancelable(false);
        activity.dialog.show();
        LinearLayout wallpaperOption = activity.dialog.findViewById(R.id.RJD_BUTT_OK);
        // The four options reuse MainScreenClickListener with codes 0 to 3, apart from the codes
        // used in onCreate.
        wallpaperOption.setOnClickListener(new MainScreenClickListener(activity, 0));
        LinearLayout ringtoneOption = activity.dialog.findViewById(R.id.RJD_BUTT_GRANT);
        ringtoneOption.setOnClickListener(new MainScreenClickListener(activity, 1));
        LinearLayout notificationOption = activity.dialog.findViewById(R.id.RJD_BUTT_CLOSE);
        notificationOption.setOnClickListener(new MainScreenClickListener(activity, 2));
        LinearLayout cancelOption = activity.dialog.findViewById(R.id.RJD_BUTT_REMOVE_ADS);
        cancelOption.setOnClickListener(new MainScreenClickListener(activity, 3));
    }

    public static void setWallpaper(RJD_Activity_Chalisa_Main_Screen activity) {
        try {
            WallpaperManager wm = WallpaperManager.getInstance(activity.getApplicationContext());
            Display d = activity.getWindowManager().getDefaultDisplay();
            Point size = new Point();
            try {
                // If the size lookup fails, the previous screenWidth and screenHeight are kept;
                // while both are still 0, createScaledBitmap throws and the outer catch ends the
                // call with no wallpaper.
                d.getSize(size);
                activity.screenWidth = size.x;
                activity.screenHeight = size.y;
            } catch (Exception ignored) {
            }
            // The wallpaper is the frame MainFragment currently shows, stretched to the screen
            // size.
            Bitmap bit = BitmapFactory.decodeResource(activity.getResources(), MainFragment.frameImages[MainFragment.frameIndex]);
            Bitmap b3 = Bitmap.createScaledBitmap(bit, activity.screenWidth, activity.screenHeight, true);
            wm.setWallpaperOffsetSteps(1, 1);
            // The size hint matches the scaled bitmap, so the image needs no further enlarging to
            // fill the screen.
            wm.suggestDesiredDimensions(activity.screenWidth, activity.screenHeight);
            try {
                wm.setBitmap(b3);
                // The toast appears only after setBitmap returns; an IOException skips it
                // silently.
                Toast.makeText(activity, "Wallpaper has been set successfully.", Toast.LENGTH_SHORT).show();
            } catch (IOException ignored) {
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public final void onDestroy() {
        // These PlaybackFragment fields are static and outlive this activity, so they are set back
        // to 1, 0 and false here, before any later instance reads them.
        PlaybackFragment.playCount = 1;
        PlaybackFragment.elapsedMs = 0;
        PlaybackFragment.isPlaying = false;
        // Each player holds native resources until it is released; none of the three may be used
        // after this.
        backgroundMusic.release();
        clickSound.release();
        tapSound.release();
        super.onDestroy();
    }
}
