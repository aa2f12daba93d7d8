/*
 * Gives the shared text screen the about-us string to show.
 */
package com.raldetro.manazil_alsaayirin;

/** About the app. */
public class AboutUs extends Muqadima {
    @Override
    protected int text() {
        return R.string.about_us_text;
    }
}
