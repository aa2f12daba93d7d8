package com.raldetro.manazil_alsaayirin;

/** Links, opened from the menu's link button. */
public class Pages extends Muqadima {
    @Override
    protected int text() {
        return R.string.pages_text;
    }
}
