/*
 * A single no-argument callback for a click, returning nothing.
 */
package app.handlers;

public interface ClickHandler {
    void handleClick();
}
