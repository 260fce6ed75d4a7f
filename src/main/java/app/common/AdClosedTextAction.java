package app.common;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.ads.AdClosedListener;

import com.elvatra.alvatra.song.ringtones.aarti.stuti.Chalisa.RJD_Activity_Chalisa_English_Text;
import com.elvatra.alvatra.song.ringtones.aarti.stuti.Chalisa.RJD_Activity_Chalisa_Hindi_Text;

/**
 * After-ad action of a lyric page: kind 3 (Aarti English page) opens the English text, kind 7
 * (Chalisa Hindi page) opens the Hindi text.
 */
public final class AdClosedTextAction implements AdClosedListener {
    public final int kind;
    public final Fragment fragment;

    public AdClosedTextAction(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onAdClosed() {
        Class<?> screen = kind == 3 ? RJD_Activity_Chalisa_English_Text.class : RJD_Activity_Chalisa_Hindi_Text.class;
        fragment.requireActivity().startActivity(new Intent(fragment.requireActivity(), screen));
    }
}
