package com.raldetro.manazil_alsaayirin;

/** The book's author, opened from the menu's author button. */
public class Author extends Muqadima {
    @Override
    protected int text() {
        return R.string.author_text;
    }
}
