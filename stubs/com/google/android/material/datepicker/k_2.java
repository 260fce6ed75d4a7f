package com.google.android.material.datepicker;

/**
 * Stand-in for Material Components' date picker calendar (not served here): only its selector
 * state e0 (1 day grid, 2 year grid) and the setter S that the code calls.
 */
public class k_2 {
    public int e0 = 1;

    public void S(int selector) {
        this.e0 = selector;
    }
}
