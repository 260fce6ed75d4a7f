package app.textfield;

/**
 * Touch exploration callback of a text field's end icon; owner is the icon's delegate.
 */
public final class TouchExplorationCallback {
    public final Object owner;

    public TouchExplorationCallback(Object owner) {
        this.owner = owner;
    }
}
