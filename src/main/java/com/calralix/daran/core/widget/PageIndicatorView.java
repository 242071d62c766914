/*
 * A row of equal bars that tracks a ViewPager2 page. The selected bar takes double weight and the
 * primary color. setupWithViewPager creates one bar per adapter item and selects the first. It
 * then measures bar widths after layout and drives translations from the page callbacks. The first
 * bar slides left with scrolling, while later bars slide right by translationStep once their page
 * has been reached.
 */
package com.calralix.daran.core.widget;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import app.common2.DimenUtil;

import app.plan.AnimationUpdateListener;

import androidx.core.content.ContextCompat;

import com.calralix.daran.b2c.R;

import androidx.viewpager.widget.ViewPager;

public class PageIndicatorView extends LinearLayout {

  /**
   * -1 means no bar is selected yet, so the first selectPosition has nothing to deselect.
   */
  public int currentPosition = -1;
  public int unselectedColor, selectedColor;
  public final int itemBackgroundRes = R.color.colorPrimaryVariant;
  public static final int DEFAULT_POSITION = 0;
  public int itemWidth;
  public int translationStep;

  public PageIndicatorView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
    unselectedColor = ContextCompat.getColor(getContext(), R.color.colorPrimaryVariant);
    selectedColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);
  }

  /**
   * The first bar moves left by itemWidth for each page passed, and bars 1 to position move right
   * by translationStep. For example, with itemWidth 30 and position 2, bar 0 is at -60, bars 1 and
   * 2 are at translationStep, and the rest are at 0.
   */
  private void setItemTranslation(int position) {
    float trans = itemWidth * position;
    getChildAt(0).setTranslationX(-trans);
    for (int i = 1; i < getChildCount(); i++) {
      getChildAt(i).setTranslationX(i <= position ? translationStep : 0);
    }
  }

  public void setItems(int count) {
    for (int i = 0; i < count; i++) {
      addView(getNewItem());
    }
  }

  private View getNewItem() {
    View item = new View(getContext());
    LayoutParams lp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
    lp.weight = 1;
    lp.setMarginStart(DimenUtil.dpToPx(4f));
    lp.setMarginEnd(DimenUtil.dpToPx(4f));
    item.setLayoutParams(lp);
    item.setBackgroundResource(itemBackgroundRes);
    return item;
  }

  public final void animateItemColor(View child, boolean isSelected) {
    // The delayed transition animates the weight change made on the next line. The value animator
    // then blends between the two colors.
    TransitionManager.beginDelayedTransition(this);
    setItemWeight(child, isSelected);
    int from = isSelected ? unselectedColor : selectedColor;
    int to = isSelected ? selectedColor : unselectedColor;
    ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), from, to);
    animator.addUpdateListener(new AnimationUpdateListener(child, 2));
    animator.start();
  }

  public final void setItemWeight(View child, boolean isSelected) {
    ((LinearLayout.LayoutParams)child.getLayoutParams()).weight = (isSelected ? 2f : 1f);
    // Reassigning the mutated params is what requests a new layout, so the weight change takes
    // effect.
    child.setLayoutParams(child.getLayoutParams());
  }

  public final void updateItemAt(int position, boolean selected) {
    setItemWeight(getChildAt(position), selected);
    getChildAt(position).setBackgroundColor(selected ? selectedColor : unselectedColor);
  }

  public final void selectPosition(int position, boolean animated) {
    if (currentPosition == position)
      return;
    if (currentPosition != -1) {
      if (animated) {
        animateItemColor(getChildAt(currentPosition), false);
      } else {
        updateItemAt(currentPosition, false);
      }
    }
    currentPosition = position;
    if (animated) {
      animateItemColor(getChildAt(currentPosition), true);

    } else {
      updateItemAt(currentPosition, true);
    }
  }

  public void setupWithViewPager(ViewPager2 viewPager) {
    if (viewPager.getAdapter() == null)
      return;
    int count = viewPager.getAdapter().getItemCount();
    setItems(count);
    if (count > 0) {
      selectPosition(DEFAULT_POSITION, false);
      // Widths are read in post callbacks because they are still 0 before the first layout.
      // translationStep is the last bar's width times its index. For example, 4 bars of width 20
      // give 60.
      getChildAt(0).post(() -> itemWidth = getChildAt(0).getWidth());
      final int index = count - 1;
      getChildAt(index).post(() -> translationStep = getChildAt(index).getWidth() * (index));
    }

    viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        final int itemWidth = PageIndicatorView.this.itemWidth;
        // For example, with itemWidth 30, position 1 and offset 0.5, the first bar moves to -45.
        final float trans = itemWidth * positionOffset + itemWidth * position;
        getChildAt(0).setTranslationX(-trans);
        // A positive offset means a page after position is partly on screen, so bar position + 1
        // exists.
        if (positionOffset > 0) {
          final float vPageTrans = translationStep * positionOffset;
          getChildAt(position + 1).setTranslationX(vPageTrans);
        }
      }

      @Override
      public void onPageSelected(int position) {
        // This updates currentPosition directly instead of through selectPosition, so bar weights
        // and colors are left unchanged and only translations are reset.
        currentPosition = position;
        updateTranslation(PageIndicatorView.this, position);
      }
    });
  }

  public void setupWithViewPager(ViewPager viewPager) {
    if (viewPager.getAdapter() == null)
      return;
  }

  public static void updateTranslation(PageIndicatorView view, int position) {
    view.setItemTranslation(position);
  }
}
