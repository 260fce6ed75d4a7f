/*
 * Caches a list row's icon and label views between getView calls.
 */
package app.alvatra.ui;

import android.widget.ImageView;
import android.widget.TextView;

public final class ListItemViewHolder
{
    public ImageView icon;
    public TextView label;
}
