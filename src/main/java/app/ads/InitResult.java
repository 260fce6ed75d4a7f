/*
 * Pairs a ConfigHolder and an ActivityHolder as one value with final fields named left and right.
 */
package app.ads;

import app.config.ConfigHolder;

import app.holder.ActivityHolder;

public final class InitResult {
    public final ConfigHolder left;
    public final ActivityHolder right;

    public InitResult(ConfigHolder left, ActivityHolder right) {
        this.left = left;
        this.right = right;
    }
}
