/*
 * A numeric keypad that builds a whole number digit by digit. Ten digit keys, a triple-zero key
 * and a backspace are inflated from a layout and share one click handler. The click handler turns
 * each view into a key code and passes it to handleKey. handleKey computes the new number, rejects
 * it if it would exceed maxLength digits, notifies the key listener and then stores the number
 * through setInputNumber. XML attributes restyle every key at once.
 */
package com.calralix.daran.core.widget;

import com.calralix.daran.b2c.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.LongPressListener;
import app.ui.NumPadTouchListener;

import androidx.core.content.res.ResourcesCompat;

import com.calralix.daran.b2c.R;

import java.util.Timer;

public class NumPad extends ConstraintLayout implements View.OnClickListener {

  public static final int DEFAULT_VALUE = 0;
  public View[] keyViews;
  public long inputNumber;
  public Timer repeatTimer;
  public OnKeyClickListener keyClickListener;
  public OnValueChangedListener valueChangedListener;
  public int maxLength;

  public NumPad(Context context) {
    super(context);
    initViews(null);
  }

  public NumPad(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews(attrs);
  }

  @SuppressLint("ClickableViewAccessibility")
  public final void initViews(AttributeSet attrs) {
    inflate(getContext(), R.layout.num_pad_view, this);
    // Forcing LTR keeps the key grid from mirroring in right-to-left locales.
    setLayoutDirection(LAYOUT_DIRECTION_LTR);
    keyViews = new View[12];// 10 digits + 000 + backspace
    keyViews[0] = findViewById(R.id.num0);
    keyViews[1] = findViewById(R.id.num1);
    keyViews[2] = findViewById(R.id.num2);
    keyViews[3] = findViewById(R.id.num3);
    keyViews[4] = findViewById(R.id.num4);
    keyViews[5] = findViewById(R.id.num5);
    keyViews[6] = findViewById(R.id.num6);
    keyViews[7] = findViewById(R.id.num7);
    keyViews[8] = findViewById(R.id.num8);
    keyViews[9] = findViewById(R.id.num9);
    keyViews[10] = findViewById(R.id.num000);
    keyViews[11] = findViewById(R.id.backspace);
    for (View keyView : keyViews) {
      keyView.setOnClickListener(this);
    }
    // Only the backspace key gets the long-press and touch handlers, which receive this pad.
    keyViews[11].setOnLongClickListener(new LongPressListener(this));
    keyViews[11].setOnTouchListener(new NumPadTouchListener(this));

    if (attrs != null) {
      TypedArray ta = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.NumPad, 0, 0);
      try {
        int textColor = ta.getColor(R.styleable.NumPad_android_textColor, 0);
        int textSize = ta.getDimensionPixelSize(R.styleable.NumPad_android_textSize, 0);
        int font = ta.getResourceId(R.styleable.NumPad_font, 0);
        int itemBackground = ta.getResourceId(R.styleable.NumPad_itemBackground, 0);
        int itemElevation = ta.getDimensionPixelSize(R.styleable.NumPad_itemElevation, 0);

        if (textColor != 0)
          setTextColor(textColor);
        if (textSize != 0)
          setTextSizeAll(TypedValue.COMPLEX_UNIT_PX, textSize);
        if (font != 0)
          setTypeface(ResourcesCompat.getFont(getContext(), font));
        if (itemElevation != 0)
          setItemElevation(itemElevation);
        if (itemBackground != 0)
          setItemBackgroundResource(itemBackground);
      } finally {
        ta.recycle();
      }
    }
  }

  @Override
  public final void onClick(View v) {
    // A disabled pad ignores every key, including the triple-zero key and backspace.
    if (!isEnabled())
      return;
    // Key codes: 0 to 9 for digits, -2 for the triple-zero key, -1 for backspace.
    for (int i = 0; i < 10; i++) {
      if (v == keyViews[i]) {
        handleKey(i);
        return;
      }
    }
    if (v == keyViews[10])
      handleKey(-2);
    else if (v == keyViews[11])
      handleKey(-1);
  }

  /**
   * With inputNumber 12: key 5 gives 125, key -2 gives 12000, and key -1 gives 1. Backspace on 0
   * stays 0.
   */
  public final void handleKey(int key) {
    long newValue;
    if (key == -1) {
      // DEL key is pressed
      newValue = inputNumber / 10;
    } else if (key == -2) {
      // 000 key is pressed
      newValue = inputNumber * 1000;
    } else {
      newValue = inputNumber * 10 + key;
    }

    // Too-long results are dropped silently, and neither listener fires. For example, with
    // maxLength 4 and input 123, the triple-zero key gives 123000, which has 6 digits, so it is
    // rejected. A result of 0 is not length-checked, and maxLength 0 disables the limit.
    if (maxLength > 0 && newValue > 0 && String.valueOf(newValue).length() > maxLength)
      return;

    // The key listener fires before the new value is stored, so inside it inputNumber still holds
    // the previous value.
    if (keyClickListener != null)
      keyClickListener.onKeyClick(key);

    setInputNumber(newValue);
  }

  /**
   * Setting the value directly skips the maxLength check but still notifies the value listener.
   */
  public void setInputNumber(long number) {
    inputNumber = number;
    if (valueChangedListener != null)
      valueChangedListener.onValueChanged(number);
  }

  public void setMaxLength(int length) {
    maxLength = length;
  }

  public void setTextColor(int color) {
    // Keys that are not TextViews are skipped by this setter and the two below.
    for (View v : keyViews)
      if (v instanceof TextView)
        ((TextView) v).setTextColor(color);
  }

  public final void setTextSizeAll(int unit, float size) {
    for (View v : keyViews)
      if (v instanceof TextView)
        ((TextView) v).setTextSize(unit, size);
  }

  public void setTypeface(Typeface typeface) {
    for (View v : keyViews)
      if (v instanceof TextView)
        ((TextView) v).setTypeface(typeface);
  }

  /**
   * Unlike the text setters, this and setItemElevation reach all twelve keys, including the
   * backspace key.
   */
  public void setItemBackgroundResource(int resourId) {
    for (View item : keyViews) {
      item.setBackgroundResource(resourId);
    }
  }

  public void setItemElevation(float elevation) {
    for (View item : keyViews) {
      item.setElevation(elevation);
    }
  }

  public void setOnKeyClickListener(OnKeyClickListener clickListener) {
    this.keyClickListener = clickListener;
  }

  public void setOnValueChangedListener(OnValueChangedListener valueListener) {
    this.valueChangedListener = valueListener;
  }

  public final void hideDoubleZero(){
    // INVISIBLE rather than GONE keeps the key's space, so the other keys do not shift in the
    // grid.
    findViewById(R.id.num000).setVisibility(INVISIBLE);
  }

  public interface OnKeyClickListener {
    void onKeyClick(int keyCode);
  }

  public interface OnValueChangedListener {
    void onValueChanged(long newValue);
  }
}
