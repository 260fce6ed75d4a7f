package app.ui;

import androidx.activity.x_2;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.E_2;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The callbacks list is a CopyOnWriteArrayList, so it can be iterated while entries are added or
 * removed.
 */
public final class BackPressedState {
    public x_2 callback;
    public boolean enabled;
    public final CopyOnWriteArrayList callbacks;
    public int mode;
    public Object owner;

    public BackPressedState(boolean enabled) {
        this.enabled = enabled;
        this.callbacks = new CopyOnWriteArrayList();
    }

    /**
     * The fragment-manager form starts disabled with mode 4. The activity form starts enabled with
     * the caller's mode.
     */
    public BackPressedState(E_2 fragmentManager) {
        this(false);
        this.mode = 4;
        this.owner = fragmentManager;
    }

    public BackPressedState(AppCompatActivity componentActivity, int i) {
        this(true);
        this.mode = i;
        this.owner = componentActivity;
    }
}
