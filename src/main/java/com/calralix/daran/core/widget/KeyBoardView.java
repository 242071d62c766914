package com.calralix.daran.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.calralix.daran.b2c.R;

import java.util.Locale;

import app.common2.DimenUtil;
import app.ui.actions.ClickDispatcher2;

/**
 * On-screen text keyboard: rows of character keys above a row of shift, symbols, space and done.
 * Every key is tagged with what it sends; character keys with their character, the others with
 * their name. Taps go to the listener as text.
 */
public class KeyBoardView extends LinearLayout {

    /** Receives the text of each tapped key (" " for space). */
    public interface OnKeyClickListener {
        void onKey(String key);
    }

    public static final String[] LETTERS = {"1234567890", "qwertyuiop", "asdfghjkl", "zxcvbnm"};
    public static final String[] SYMBOLS = {"1234567890", "!@#$%^&*()", "-_=+[]{};", ":'\",.?/"};

    public boolean shifted;
    /** True while the keys show SYMBOLS instead of LETTERS. */
    public boolean symbols;
    public View shiftView;
    public TextView[][] keyViews;
    public OnKeyClickListener listener;

    public KeyBoardView(Context context) {
        super(context);
        init();
    }

    public KeyBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public final void init() {
        setOrientation(VERTICAL);
        // Keys keep their order in right-to-left layouts.
        setLayoutDirection(LAYOUT_DIRECTION_LTR);
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorBackground2));
        keyViews = new TextView[LETTERS.length][];
        for (int r = 0; r < LETTERS.length; r++) {
            LinearLayout row = newRow();
            keyViews[r] = new TextView[LETTERS[r].length()];
            for (int c = 0; c < LETTERS[r].length(); c++) {
                String text = keyText(r, c);
                TextView key = newLabel(text);
                key.setLayoutParams(new LayoutParams(0, DimenUtil.dpToPx(44), 1));
                key.setTag(text);
                key.setOnClickListener(new ClickDispatcher2(this, 22));
                keyViews[r][c] = key;
                row.addView(key);
            }
            addView(row);
        }
        LinearLayout row = newRow();
        shiftView = addActionKey(row, "shift", "⇧", 1);
        addActionKey(row, "symbols", "#+=", 1);
        addActionKey(row, "space", " ", 3);
        addActionKey(row, "done", "✓", 1);
        addView(row);
    }

    /** The character at row r, column c of the current page, upper case while shifted. */
    public String keyText(int r, int c) {
        String text = String.valueOf((symbols ? SYMBOLS : LETTERS)[r].charAt(c));
        return shifted ? text.toUpperCase(Locale.ROOT) : text;
    }

    /** Closes the keyboard panel. */
    public void onDone() {
        setVisibility(GONE);
    }

    /** Switches between letters and symbols and relabels and retags every character key. */
    public void toggleSymbols() {
        symbols = !symbols;
        for (int r = 0; r < keyViews.length; r++) {
            for (int c = 0; c < keyViews[r].length; c++) {
                String text = keyText(r, c);
                keyViews[r][c].setText(text);
                keyViews[r][c].setTag(text);
            }
        }
    }

    public void setOnKeyClickListener(OnKeyClickListener listener) {
        this.listener = listener;
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView newLabel(String text) {
        TextView label = new TextView(getContext());
        label.setGravity(Gravity.CENTER);
        label.setTypeface(ResourcesCompat.getFont(getContext(), R.font.font_primary_regular));
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        label.setTextColor(ContextCompat.getColor(getContext(), R.color.textPrimary));
        label.setText(text);
        return label;
    }

    /**
     * Action keys are frames around their label, so relabelling the character keys never touches
     * them.
     */
    private View addActionKey(LinearLayout row, String name, String label, int weight) {
        FrameLayout key = new FrameLayout(getContext());
        key.setLayoutParams(new LayoutParams(0, DimenUtil.dpToPx(44), weight));
        key.addView(newLabel(label), new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        key.setTag(name);
        key.setOnClickListener(new ClickDispatcher2(this, 22));
        row.addView(key);
        return key;
    }
}
