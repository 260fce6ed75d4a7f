package app.dialog;

import android.content.DialogInterface;
import android.os.Handler;
import android.widget.Button;

/**
 * A dialog's button and the handler that takes its messages.
 */
public final class AlertDialogController {
    public final DialogInterface dialog;
    public final Button button;
    public final Handler handler;

    public AlertDialogController(DialogInterface dialog, Button button, Handler handler) {
        this.dialog = dialog;
        this.button = button;
        this.handler = handler;
    }
}
