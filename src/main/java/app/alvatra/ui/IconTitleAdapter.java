/*
 * Adapts parallel title and icon arrays into list rows, giving each row the icon and title at the
 * same index. Each new row is inflated once, with its image and text views cached in a
 * ListItemViewHolder stored as the view's tag. Recycled rows reuse that holder, so getView only
 * rebinds the data.
 */
package app.alvatra.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvatra.alvatra.song.ringtones.aarti.stuti.Alvatra.RJD_Activity_Select_Alvatra_Screen;

public final class IconTitleAdapter extends ArrayAdapter<String>
{
    public final RJD_Activity_Select_Alvatra_Screen activity;
    /**
     * The row count comes from titles, which is passed to the superclass, so icons must be at
     * least as long as titles.
     */
    public final int[] icons;
    public final String[] titles;

    public IconTitleAdapter(final RJD_Activity_Select_Alvatra_Screen context, final String[] titles, final int[] icons) {
        super(context, 2131558451, titles);
        this.activity = context;
        this.titles = titles;
        this.icons = icons;
    }

    @Override
    public final View getView(final int index, View staticBg, final ViewGroup viewGroup) {
        final ListItemViewHolder tag;
        View inflate;
        final LayoutInflater layoutInflater = (LayoutInflater)this.activity.getSystemService("layout_inflater");
        // A null convert view means no row is available to recycle. In that case the layout is
        // inflated and its holder is attached as a tag, which the else branch reads back on later
        // calls.
        if (staticBg == null) {
            inflate = layoutInflater.inflate(2131558451, viewGroup, false);
            tag = new ListItemViewHolder();
            tag.icon = (ImageView)inflate.findViewById(2131362296);
            tag.label = (TextView)inflate.findViewById(2131362326);
            inflate.setTag(tag);
        }
        else {
            tag = (ListItemViewHolder)staticBg.getTag();
            inflate = staticBg;
        }
        tag.icon.setImageResource(this.icons[index]);
        tag.label.setText(this.titles[index]);
        return inflate;
    }
}
