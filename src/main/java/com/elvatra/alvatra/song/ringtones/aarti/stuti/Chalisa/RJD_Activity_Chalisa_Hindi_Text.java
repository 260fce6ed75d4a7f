/*
 * Shows a long Hindi devotional text in a scroll view, picks title and body text sizes from the
 * screen's smallest width, and hands scrolling to a ScrollRunnable posted on a Handler. The
 * runnable is first posted one second after creation and again one second after each resume.
 * Pause, back and destroy all go through stopScrolling, which empties the handler's queue, so
 * nothing stays pending while the activity is hidden or gone.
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

public class RJD_Activity_Chalisa_Hindi_Text extends Activity {
    public Configuration configuration;
    public TextView titleView;
    public TextView bodyView;
    public ScrollView scrollView;
    /**
     * Replaced by a new Handler in onCreate, so stopScrolling only clears work posted to the one
     * created there.
     */
    public Handler handler = new Handler();
    public int scrollPosition;
    /**
     * Built during field initialisation, before onCreate has found any views, but only posted once
     * onCreate has run.
     */
    public final ScrollRunnable scroller = new ScrollRunnable(6, this);

    /**
     * removeCallbacksAndMessages with null drops every pending callback and message on this
     * handler, not just the scroller.
     */
    public final void stopScrolling() {
        this.handler.removeCallbacks(this.scroller);
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Runs after super, so any repost still queued is cleared even as the activity finishes.
        this.stopScrolling();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.rjd_chalisa_hindi_text_layout);
        this.scrollView = (ScrollView) findViewById(R.id.chalisa_scrollview);
        this.configuration = getResources().getConfiguration();
        // Any exception in this block is swallowed silently, so a missing view skips the rest of
        // the setup, including the first scroll post.
        try {
            this.titleView = (TextView) findViewById(R.id.chalisa_title_text_view);
            this.bodyView = (TextView) findViewById(R.id.chalisa_text_view);

            try {
                // Text size by smallest screen width; 360-479dp keeps the layout's size
                int i = this.configuration.smallestScreenWidthDp;
                // Sizes are in sp; for example, a 600dp tablet gets 28 and 26. Widths under 320dp,
                // like the 360 to 479dp band, keep the layout's sizes.
                if (i >= 320 && i < 360) {
                    this.titleView.setTextSize(20.0f);
                    this.bodyView.setTextSize(18.0f);
                } else if (i >= 480 && i < 600) {
                    this.titleView.setTextSize(24.0f);
                    this.bodyView.setTextSize(22.0f);
                } else if (i >= 600 && i < 720) {
                    this.titleView.setTextSize(28.0f);
                    this.bodyView.setTextSize(26.0f);
                } else if (i >= 720) {
                    this.titleView.setTextSize(32.0f);
                    this.bodyView.setTextSize(30.0f);
                }
            } catch (Exception ignored) {
            }

            try {
                    // Html.fromHtml turns each br tag into a line break, so a double br leaves a
                    // blank line between verse sections.
                    this.bodyView.setText(Html.fromHtml("दोहा" + "<br>" + "श्रीगुरु चरन सरोज रज, निजमन मुकुरु सुधारि।<br>बरनउं रघुबर बिमल जसु, जो दायक फल चारि।।<br>बुद्धिहीन तनु जानिके, सुमिरौं पवन-कुमार।<br>बल बुधि बिद्या देहु मोहिं, हरहु कलेस बिकार।।<br><br>" + "चौपाई" + "<br>" + "जय हनुमान ज्ञान गुन सागर।<br>जय कपीस तिहुं लोक उजागर।।<br>राम दूत अतुलित बल धामा।<br>अंजनि-पुत्र पवनसुत नामा।।<br>महाबीर बिक्रम बजरंगी।<br>कुमति निवार सुमति के संगी।।<br>कंचन बरन बिराज सुबेसा।<br>कानन कुण्डल कुँचित केसा।।<br>हाथ बज्र औ ध्वजा बिराजे।<br>कांधे मूंज जनेउ साजे।।<br>शंकर सुवन केसरी नंदन।<br>तेज प्रताप महा जग वंदन।।<br>बिद्यावान गुनी अति चातुर।<br>राम काज करिबे को आतुर।।<br>प्रभु चरित्र सुनिबे को रसिया।<br>राम लखन सीता मन बसिया।।<br>सूक्ष्म रूप धरि सियहिं दिखावा।<br>बिकट रूप धरि लंक जरावा।।<br>भीम रूप धरि असुर संहारे।<br>रामचन्द्र के काज संवारे।।<br>लाय सजीवन लखन जियाये।<br>श्री रघुबीर हरषि उर लाये।।<br>रघुपति कीन्ही बहुत बड़ाई।<br>तुम मम प्रिय भरतहि सम भाई।।<br>सहस बदन तुम्हरो जस गावैं।<br>अस कहि श्रीपति कण्ठ लगावैं।।<br>सनकादिक ब्रह्मादि मुनीसा।<br>नारद सारद सहित अहीसा।।<br>जम कुबेर दिगपाल जहां ते।<br>कबि कोबिद कहि सके कहां ते।।<br>तुम उपकार सुग्रीवहिं कीन्हा।<br>राम मिलाय राज पद दीन्हा।।<br>तुम्हरो मंत्र बिभीषन माना।<br>लंकेश्वर भए सब जग जाना।।<br>जुग सहस्र जोजन पर भानु।<br>लील्यो ताहि मधुर फल जानू।।<br>प्रभु मुद्रिका मेलि मुख माहीं।<br>जलधि लांघि गये अचरज नाहीं।।<br>दुर्गम काज जगत के जेते।<br>सुगम अनुग्रह तुम्हरे तेते।।<br>राम दुआरे तुम रखवारे।<br>होत न आज्ञा बिनु पैसारे।।<br>सब सुख लहै तुम्हारी सरना।<br>तुम रच्छक काहू को डर ना।।<br>आपन तेज सम्हारो आपै।<br>तीनों लोक हांक तें कांपै।।<br>भूत पिसाच निकट नहिं आवै।<br>महाबीर जब नाम सुनावै।।<br>नासै रोग हरे सब पीरा।<br>जपत निरन्तर हनुमत बीरा।।<br>संकट तें हनुमान छुड़ावै।<br>मन क्रम बचन ध्यान जो लावै।।<br>सब पर राम तपस्वी राजा।<br>तिन के काज सकल तुम साजा।।<br>और मनोरथ जो कोई लावै।<br>सोई अमित जीवन फल पावै।।<br>चारों जुग परताप तुम्हारा।<br>है परसिद्ध जगत उजियारा।।<br>साधु संत के तुम रखवारे।।<br>असुर निकन्दन राम दुलारे।।<br>अष्टसिद्धि नौ निधि के दाता।<br>अस बर दीन जानकी माता।।<br>राम रसायन तुम्हरे पासा।<br>सदा रहो रघुपति के दासा।।<br>तुह्मरे भजन राम को पावै।<br>जनम जनम के दुख बिसरावै।।<br>अंत काल रघुबर पुर जाई।<br>जहां जन्म हरिभक्त कहाई।।<br>और देवता चित्त न धरई।<br>हनुमत सेइ सर्ब सुख करई।।<br>सङ्कट कटै मिटै सब पीरा।<br>जो सुमिरै हनुमत बलबीरा।।<br>जय जय जय हनुमान गोसाईं।<br>कृपा करहु गुरुदेव की नाईं।।<br>जो सत बार पाठ कर कोई।<br>छूटहि बन्दि महा सुख होई।।<br>जो यह पढ़ै हनुमान चालीसा।<br>होय सिद्धि साखी गौरीसा।।<br>तुलसीदास सदा हरि चेरा।<br>कीजै नाथ हृदय महं डेरा।।<br><br>" + "दोहा" + "<br>" + "पवनतनय संकट हरन, मंगल मूरति रूप।<br>राम लखन सीता सहित, हृदय बसहु सुर भूप।।<br>"));
            } catch (Exception e) {
                e.printStackTrace();
            }

            this.scrollView.setSmoothScrollingEnabled(true);
            // Reset on every creation, including recreation after a configuration change, since it
            // is not saved to or read from the bundle.
            this.scrollPosition = 0;
            // Nothing is posted before this line, so replacing the field-initialised handler
            // leaves no pending work behind.
            this.handler = new Handler();
            this.handler.postDelayed(this.scroller, 1000);
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.stopScrolling();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pending scroll steps are dropped here and only restarted by onResume.
        this.stopScrolling();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // On first start this adds a second post alongside the one from onCreate. After a pause,
        // stopScrolling has already emptied the queue, so this is the only one.
        this.handler.postDelayed(this.scroller, 1000);
    }
}
