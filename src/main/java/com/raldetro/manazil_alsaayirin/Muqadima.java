package com.raldetro.manazil_alsaayirin;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The book's introduction, menu row 0. The other text screens (AboutUs, Author, Pages) are this
 * screen with their own text.
 */
public class Muqadima extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setPadding(32, 32, 32, 32);
        textView.setText(text());
        setContentView(textView);
    }

    /** The string resource this screen shows. */
    protected int text() {
        return R.string.muqadima_text;
    }
}
