package app.textfield;

/**
 * Touch exploration callback of a text field's end icon; owner is the icon's delegate.
 */
public final class ActivityHolder {
    public final Object owner;

    public ActivityHolder(Object owner) {
        this.owner = owner;
    }
}
