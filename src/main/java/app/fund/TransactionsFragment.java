/*
 * Shows the fund orders or payments of one transaction type as a list of TransactionItem cards.
 * The type comes from the fragment arguments and is stored on a FundOrdersViewModel scoped to this
 * fragment, whose orderItems and orderInfoEvent are observed before the first load starts. Compact
 * items use a header layout; others use a card with a collapsible details area, a delete icon and
 * per-item icon and color. setHeight is shared with HeightAnimatorListener to resize the details
 * area.
 */
package app.fund;

import androidx.databinding.DataBindingUtil;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.calralix.daran.b2c.R;

import app.chapter.ActionObserver;
import app.chapter.ClickHandler;
import app.chapter.SwitchObserver;
import app.common2.DimenUtil;
import app.common2.ShapeBuilder;
import app.ui.BaseListFragment;
import app.ui.BindingViewHolder;
import app.ui.binding.FundOrderDetailBinding;

public class TransactionsFragment extends BaseListFragment<ViewDataBinding, TransactionItem> {
  public FundOrdersViewModel viewModel;
  private ColorStateList defaultValueColors;

  public TransactionsFragment() {
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // Scoping to this fragment gives each pager page its own view model.
    viewModel = new ViewModelProvider(this).get(FundOrdersViewModel.class);

    Bundle args = getArguments();
    if (args != null) {
      // Without arguments transactionType keeps whatever value the view model holds. It must be
      // set before onRetry, which starts the load.
      viewModel.transactionType = args.getInt("TransactionType");
    }

    viewModel.orderItems.observe(getViewLifecycleOwner(), new SwitchObserver(this, 25));
    viewModel.orderInfoEvent.observe(getViewLifecycleOwner(), new ActionObserver(this, 22));

    onRetry();
  }

  @Override
  public final ViewDataBinding createBinding(ViewGroup parent, int viewType) {
    // Type 0 is the compact header and type 1 the detail card; anything else, including -1 when
    // items is null, yields null.
    if (viewType == 0) {
      return DataBindingUtil.inflate(getLayoutInflater(), R.layout.transactions_fragment_header_list_item, parent, false);
    } else if (viewType == 1) {
      FundOrderDetailBinding binding = (FundOrderDetailBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.transactions_fragment_list_item, parent, false);
      binding.secondLayout.setOnClickListener(new appointments.ClickHandler(this, binding, 3));
      // Captures the value view's default colors so onBindItem can restore them on recycled cards
      // whose item has no color.
      defaultValueColors = binding.primaryKeyValue.valueView.getTextColors();

      int cornerRadius = getResources().getInteger(R.integer.corner_radius);

      ShapeBuilder detailsShape = new ShapeBuilder();
      detailsShape.setColor(getContext(), R.color.colorBackground);
      detailsShape.setCornerRadii(0, 0, cornerRadius, cornerRadius);
      detailsShape.applyTo(binding.secondLayout);

      ShapeBuilder deleteShape = new ShapeBuilder();
      deleteShape.setColor(getContext(), R.color.colorBackground2);
      deleteShape.setCornerRadii(cornerRadius, 0, 0, cornerRadius);
      deleteShape.applyTo(binding.deleteIcon);

      binding.deleteIcon.setOnClickListener(new ClickHandler(this, binding, 3));

      return binding;
    } else {
      return null;
    }
  }


  @Override
  public final int getItemViewType(int position) {
    if (items == null) {
      return -1;
    } else if (getItem(position).compact) {
      return 0;
    } else {
      return 1;
    }
  }

  @Override
  public final void onBindItem(BindingViewHolder<ViewDataBinding, TransactionItem> holder, int position) {
    if (holder.getBinding() instanceof FundOrderDetailBinding) {
      FundOrderDetailBinding binding = (FundOrderDetailBinding) holder.getBinding();

      int cornerRadius = getResources().getInteger(R.integer.corner_radius);
      // With detail rows the last two radius arguments are 0; otherwise all four are cornerRadius.
      int bottomRadius = holder.item.hasDetails() ? 0 : cornerRadius;

      ShapeBuilder shape = new ShapeBuilder();
      shape.setStrokeColor(getContext(), R.color.colorBackground2);
      shape.setStrokeWidth(1);
      shape.setCornerRadii(cornerRadius, cornerRadius, bottomRadius, bottomRadius);
      shape.applyTo(binding.firstLayout);

      // Color and drawable are always reset because cards are recycled and would otherwise keep
      // the previous item's values; a 0 iconColor or iconRes means none was set.
      if (holder.item.iconColor != 0) {
        binding.primaryKeyValue.valueView.setTextColor(holder.item.iconColor);
      } else if (defaultValueColors != null) {
        binding.primaryKeyValue.valueView.setTextColor(defaultValueColors);
      }

      if (holder.item.iconRes != 0) {
        binding.primaryKeyValue.valueView.setCompoundDrawablePadding(DimenUtil.dpToPx(8f));
        binding.primaryKeyValue.valueView.setCompoundDrawablesRelativeWithIntrinsicBounds(holder.item.iconRes, 0, 0, 0);
      } else {
        binding.primaryKeyValue.valueView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
      }

      if (holder.item.hasDetails()) {
        View detailsLayout = binding.secondLayout;
        View infoIcon = binding.infoIcon;
        boolean selected = holder.item.highlighted;
        detailsLayout.setSelected(selected);
        // Collapsed, the details area is 20dp tall; highlighted items get the measured full height
        // and an info icon turned 180 degrees. Items without details get height 0.
        int closedHeight = DimenUtil.dpToPx(20f);
        int openHeight = DimenUtil.measureHeight(detailsLayout);

        setHeight(detailsLayout, selected ? openHeight : closedHeight);
        infoIcon.setRotation(selected ? 180f : 0f);
      } else {
        setHeight(binding.secondLayout, 0);
      }
    }
  }

  /**
   * Each animation frame resizes the view through HeightAnimatorListener, which calls setHeight.
   */
  public final void animateHeight(View view, int from, int to) {
    ValueAnimator valueAnimator = ValueAnimator.ofInt(from, to);
    valueAnimator.addUpdateListener(new HeightAnimatorListener(this, view));
    valueAnimator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
      }
    });

    valueAnimator.start();
  }

  public final void setHeight(View view, int height) {
    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
    layoutParams.height = height;
    view.setLayoutParams(layoutParams);
  }

  @Override
  public final void onRetry() {
    updateLoadingState();

    // updateLoadingState runs first; the load itself is posted 250 ms later on the calling
    // thread's looper.
    new Handler().postDelayed(() -> viewModel.loadTransactions(), 250L);
  }
}
