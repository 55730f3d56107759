/*
 * Bundles one layout's root frame, icon, left and right panels, and title and subtitle texts. All
 * six are set once in the constructor and are final afterward.
 */
package view.holder;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ViewHolder {
    public final FrameLayout root;
    public final ImageView icon;
    public final LinearLayout leftPanel;

    public final LinearLayout rightPanel;

    public final TextView titleText;

    public final TextView subtitleText;

    public ViewHolder(FrameLayout root, ImageView icon, LinearLayout leftPanel, LinearLayout rightPanel, TextView titleText, TextView subtitleText) {
        this.root = root;
        this.icon = icon;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
