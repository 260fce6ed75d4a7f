/*
 * Shows a transliterated devotional text in a scroll view and scrolls it on a timer. onCreate
 * inflates the layout, looks up the scroll view and two text views, and picks title and body text
 * sizes from the smallest screen width. It then fills the body from an HTML string and posts a
 * ScrollRunnable to a Handler after one second. The runnable is built with this activity, so it
 * can reach the activity's public fields. onPause, onBackPressed and onDestroy clear the handler's
 * queue through stopScrolling, and onResume posts the runnable again.
 */
package com.elvatra.alvatra.song.ringtones.aarti.stuti.Chalisa;

import tasks.ScrollRunnable;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elvatra.alvatra.song.ringtones.aarti.stuti.R;

public class RJD_Activity_Chalisa_English_Text extends Activity {

    /**
     * Stays null until onCreate finds it in the inflated layout; the title's text is never set
     * here, only its size.
     */
    public TextView TV_Title=null;
    public TextView TV_Body = null;
    public ScrollView scrollView;
    /**
     * Set to 0 in onCreate just before the first post, so each fresh activity starts from a zero
     * offset; it is public so code holding this activity can read and change it.
     */
    public int scrollOffset;
    /**
     * Created in onCreate on the thread that runs onCreate, so posted runnables run on that
     * thread. It stays null if onCreate fails before it is assigned.
     */
    public Handler handler;
    /**
     * Built when the activity object is constructed, before any view exists. That is harmless only
     * because nothing posts it until onCreate has looked up the views.
     */
    public final ScrollRunnable scrollRunnable = new ScrollRunnable(5, this);

    public RJD_Activity_Chalisa_English_Text() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        try {
            // The configuration is read once here; the size choice below uses only its
            // smallestScreenWidthDp.
            Configuration config = this.getResources().getConfiguration();
            setContentView(R.layout.chalisa_pronunciation_view);
            scrollView = (ScrollView) findViewById(R.id.scrollView);
            TV_Title = (TextView) findViewById(R.id.tv_title);
            TV_Body = (TextView) findViewById(R.id.tv_body);
            try {
            // smallestScreenWidthDp is the shorter screen side in dp, so it does not change on
            // rotation. For example, 400 falls in no branch and keeps the layout sizes, and 500
            // gives 23 and 20. Widths below 320 also match no branch.
            int dp = config.smallestScreenWidthDp;
        // Widths from 360 up to 480 keep the layout's own text sizes.
        if (dp >= 320 && dp < 360) {

                // setTextSize with a bare float uses scaled pixels, so the user's font scale still
                // applies on top of these numbers.
                TV_Title.setTextSize((float) 19);
                TV_Body.setTextSize((float) 16);

        } else if (dp >= 480 && dp < 600){

                // Each band's sizes are larger than the band below it, so wider screens get larger
                // text.
                TV_Title.setTextSize((float) 23);
                TV_Body.setTextSize((float) 20);

        } else if (dp >= 600 && dp < 720){

                TV_Title.setTextSize((float) 27);
                TV_Body.setTextSize((float) 24);

        } else if (dp >= 720) {

                TV_Title.setTextSize((float) 30);
                TV_Body.setTextSize((float) 28);

        }
            } catch (Exception ee) {
            }




            try {
                // Html.fromHtml turns each <br> into a line break. The extra bare <br> entries
                // leave a blank line between stanzas. A failure here is caught so the scrolling
                // setup below still runs.
                TV_Body.setText(Html.fromHtml("Shri Guru Charan Sarooja-raj<br>" +
                        "Nija manu Mukura Sudhaari<br>" +
                        "Baranau Rahubhara Bimala Yasha<br>" +
                        "Jo Dayaka Phala Chari<br>" +
                        "Budhee-Heen Thanu Jannikay<br>" +
                        "Sumirow Pavana Kumara<br>" +
                        "Bala-Budhee Vidya Dehoo Mohee<br>" +
                        "Harahu Kalesha Vikaara<br>" +
                        "<br>" +
                        "Jai Hanuman gyan gun sagar<br>" +
                        "Jai Kapis tihun lok ujagar<br>" +
                        "Ram doot atulit bal dhama<br>" +
                        "Anjaani-putra Pavan sut nama<br>" +
                        "<br>" +
                        "Mahabir Bikram Bajrangi<br>" +
                        "Kumati nivar sumati Ke sangi<br>" +
                        "Kanchan varan viraj subesa<br>" +
                        "Kanan Kundal Kunchit Kesha<br>" +
                        "<br>" +
                        "Hath Vajra Aur Dhuvaje Viraje<br>" +
                        "Kaandhe moonj janehu sajai<br>" +
                        "Sankar suvan kesri Nandan<br>" +
                        "Tej prataap maha jag vandan<br>" +
                        "<br>" +
                        "Vidyavaan guni ati chatur<br>" +
                        "Ram kaj karibe ko aatur<br>" +
                        "Prabu charitra sunibe-ko rasiya<br>" +
                        "Ram Lakhan Sita man Basiya<br>" +
                        "<br>" +
                        "Sukshma roop dhari Siyahi dikhava<br>" +
                        "Vikat roop dhari lank jarava<br>" +
                        "Bhima roop dhari asur sanghare<br>" +
                        "Ramachandra ke kaj sanvare<br>" +
                        "<br>" +
                        "Laye Sanjivan Lakhan Jiyaye<br>" +
                        "Shri Raghuvir Harashi ur laye<br>" +
                        "Raghupati Kinhi bahut badai<br>" +
                        "Tum mam priye Bharat-hi-sam bhai<br>" +
                        "<br>" +
                        "Sahas badan tumharo yash gaave<br>" +
                        "Asa-kahi Shripati kanth lagaave<br>" +
                        "Sankadhik Brahmaadi Muneesa<br>" +
                        "Narad-Sarad sahit Aheesa<br>" +
                        "<br>" +
                        "Yam Kuber Digpaal Jahan te<br>" +
                        "Kavi kovid kahi sake kahan te<br>" +
                        "Tum upkar Sugreevahin keenha<br>" +
                        "Ram milaye rajpad deenha<br>" +
                        "<br>" +
                        "Tumharo mantra Vibheeshan maana<br>" +
                        "Lankeshwar Bhaye Sub jag jana<br>" +
                        "Yug sahastra jojan par Bhanu<br>" +
                        "Leelyo tahi madhur phal janu<br>" +
                        "<br>" +
                        "Prabhu mudrika meli mukh mahee<br>" +
                        "Jaladhi langhi gaye achraj nahee<br>" +
                        "Durgaam kaj jagath ke jete<br>" +
                        "Sugam anugraha tumhre tete<br>" +
                        "<br>" +
                        "Ram dwaare tum rakhvare<br>" +
                        "Hoat na agya binu paisare<br>" +
                        "Sub sukh lahae tumhari sar na<br>" +
                        "Tum rakshak kahu ko dar naa<br>" +
                        "<br>" +
                        "Aapan tej samharo aapai<br>" +
                        "Teenhon lok hank te kanpai<br>" +
                        "Bhoot pisaach Nikat nahin aavai<br>" +
                        "Mahavir jab naam sunavae<br>" +
                        "<br>" +
                        "Nase rog harae sab peera<br>" +
                        "Japat nirantar Hanumant beera<br>" +
                        "Sankat se Hanuman chudavae<br>" +
                        "Man Karam Vachan dyan jo lavai<br>" +
                        "<br>" +
                        "Sab par Ram tapasvee raja<br>" +
                        "Tin ke kaj sakal Tum saja<br>" +
                        "Aur manorath jo koi lavai<br>" +
                        "Sohi amit jeevan phal pavai<br>" +
                        "<br>" +
                        "Charon Yug partap tumhara<br>" +
                        "Hai persidh jagat ujiyara<br>" +
                        "Sadhu Sant ke tum Rakhware<br>" +
                        "Asur nikandan Ram dulhare<br>" +
                        "<br>" +
                        "Ashta-sidhi nav nidhi ke dhata<br>" +
                        "As-var deen Janki mata<br>" +
                        "Ram rasayan tumhare pasa<br>" +
                        "Sada raho Raghupati ke dasa<br>" +
                        "<br>" +
                        "Tumhare alvatra Ram ko pavai<br>" +
                        "Janam-janam ke dukh bisraavai<br>" +
                        "Anth-kaal Raghuvir pur jayee<br>" +
                        "Jahan janam Hari-Bakht Kahayee<br>" +
                        "<br>" +
                        "Aur Devta Chit na dharehi<br>" +
                        "Hanumanth se hi sarve sukh karehi<br>" +
                        "Sankat kate-mite sab peera<br>" +
                        "Jo sumirai Hanumat Balbeera<br>" +
                        "<br>" +
                        "Jai Jai Jai Hanuman Gosahin<br>" +
                        "Kripa Karahu Gurudev ki nyahin<br>" +
                        "Jo sat bar path kare kohi<br>" +
                        "Chutehi bandhi maha sukh hohi<br>" +
                        "<br>" +
                        "Jo yah padhe Hanuman Chalisa<br>" +
                        "Hoye siddhi sakhi Gaureesa<br>" +
                        "Tulsidas sada hari chera<br>" +
                        "Keejai Nath Hridaye mein dera<br>" +
                        "<br>" +
                        "Pavan Tanay Sankat Harana<br>" +
                        "Mangala Murati Roop<br>" +
                        "Ram Lakhana Sita Sahita<br>" +
                        "Hriday Basahu Soor Bhoop<br>"));
                } catch(Exception e){
                // Only the stack trace is printed; the body keeps whatever text the layout gave
                // it.
                e.printStackTrace();
            }
            // Smooth scrolling makes scrolls made through the view's smooth methods animate rather
            // than jump.
            scrollView.setSmoothScrollingEnabled(true);
            scrollOffset = 0;
            handler = new Handler();
            // The one-second delay leaves time for the text to be laid out before the first scroll
            // step.
            handler.postDelayed(scrollRunnable, 1000);
        }catch(Exception ionio){
        }

    }

    public final void stopScrolling() {
        // Removes pending posts of the runnable so it stops scrolling while the activity is away
        // or closing.
        handler.removeCallbacks(scrollRunnable);
        // A null token removes every callback and message still queued on this handler, including
        // anything else posted to it.
        handler.removeCallbacksAndMessages(null);
    }



    @Override
    public final void onBackPressed() {
        // super.onBackPressed normally finishes the activity, and stopScrolling then clears the
        // queue before onPause runs.
        super.onBackPressed();
        stopScrolling();
    }
    @Override
    public final void onPause() {
        // Stopping here means no scroll step runs while the activity is not in the foreground.
        super.onPause();
        stopScrolling();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This matches the removal in onPause, so coming back to the activity restarts scrolling
        // after the same one-second delay as at creation.
        handler.postDelayed(scrollRunnable, 1000); // Start scrolling again
    }

    @Override
    public final void onDestroy() {
        // Clearing the queue here again keeps a pending runnable from running after the activity
        // is destroyed.
        super.onDestroy();
        stopScrolling();
    }
}
