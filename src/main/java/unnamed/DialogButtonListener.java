package unnamed;

import app.ui.dialog.ColorPickCallback;
import app.ui.dialog.ColorPickerDialog;

import android.view.View;

/**
 * Mode 0 reports a revert to the default and mode 1 reports selectedBean. The dialog is not dismissed here, and a
 * null host makes the click do nothing.
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        if (i != 0) {
            if (i == 1) {
                ColorPickerDialog dialog = (ColorPickerDialog) this.target;
                ColorPickCallback host = dialog.host;
                if (host != null) {
                    host.onColorSelected(dialog.selectedBean);
                }
            } else {
                // Any other mode throws a NullPointerException.
                throw null;
            }
        } else {
            ColorPickCallback host2 = ((ColorPickerDialog) this.target).host;
            if (host2 != null) {
                host2.onResetDefault();
            }
        }
    }

    public DialogButtonListener(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }
}
