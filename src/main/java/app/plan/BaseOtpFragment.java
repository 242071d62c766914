/*
 * Shows a numeric one-time-code entry screen. onCreateView adds one fixed-width digit cell per
 * code character to contentLayout. onViewCreated ties the binding to an OtpViewModel whose
 * enteredDigits list drives those cells. Num-pad keys, the amount view, the action button and
 * digit changes are routed to listener objects built from this fragment and a selector number.
 * Subclasses set the code length through getOtpLength and supply the requests in onInquire and
 * onConfirm. clearProgress and onVerifyResult reset the shared view-model state after a request.
 */
package app.plan;

import androidx.databinding.DataBindingUtil;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.util.List;

import app.chapter.SwitchObserver;
import androidx.core.content.ContextCompat;
import app.common2.DimenUtil;
import androidx.core.content.res.ResourcesCompat;
import app.main.DispatchObserver;
import app.ui.actions.ClickDispatcher2;
import app.ui.actions.ClickListener;
import app.ui.binding.NumPadBinding;

import com.calralix.daran.b2c.R;

public class BaseOtpFragment extends Fragment
{
    
    public static final int DEFAULT_POSITION = 0;
    
    public OtpViewModel viewModel;
    
    public NumPadBinding binding;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        
        binding = (NumPadBinding) DataBindingUtil.inflate(inflater, R.layout.base_otp_fragment, container, false);
        
        // one digit cell per code character
        for (int i = 0; i < getOtpLength(); i++)
        {
            Context context = getContext();
            
            ViewGroup g = binding.contentLayout;
            TextView t = new TextView(getContext());
            // Each cell is 40dp wide with 4dp vertical and 8dp side margins, so a 4-digit code
            // needs 4 × 56 = 224dp of row width.
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(DimenUtil.dpToPx(40.0F), LinearLayout.LayoutParams.WRAP_CONTENT);
            p.topMargin = DimenUtil.dpToPx(4.0F);
            p.bottomMargin = DimenUtil.dpToPx(4.0F);
            p.setMarginStart(DimenUtil.dpToPx(8.0F));
            p.setMarginEnd(DimenUtil.dpToPx(8.0F));
            t.setLayoutParams(p);
            t.setGravity(Gravity.CENTER_HORIZONTAL);
            t.setTypeface(ResourcesCompat.getFont(context, R.font.font_primary_bold));
            t.setTextColor(ContextCompat.getColor(context, R.color.textPrimary));
            t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
            t.setBackgroundResource(R.drawable.edit_text_line_back);
            t.setPadding(0, DimenUtil.dpToPx(8.0F), 0, DimenUtil.dpToPx(8.0F));
            g.addView(t);
        }
        return binding.getRoot();
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        viewModel = new ViewModelProvider(this).get(OtpViewModel.class);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        // getOtpLength is overridable, so a subclass value (five in SejamOtpFragment) sets both
        // the cell count built above and otpLength here; the view model is scoped to this
        // fragment.
        viewModel.otpLength = getOtpLength();
        refreshDigitViews();
        
        binding.numPad.hideDoubleZero();
        
        binding.numPad.setOnKeyClickListener(new SwitchObserver(this, 13));
        
        binding.amountView.setOnClickListener(new ClickDispatcher2(this, 7));
        binding.actionButton.setOnClickListener(new ClickListener(this, 9));
        
        viewModel.enteredDigits.observe(getViewLifecycleOwner(), new DispatchObserver(this, 18));
    }
    
    public int getOtpLength()
    {
        return 4;
    }
    
    /**
     * Left empty here; SejamOtpFragment overrides both with its inquiry and account-creation
     * requests.
     */
    public void onInquire()
    {
    
    }
    
    public void onConfirm()
    {
    
    }
    
    public final void setTitle(String t)
    {
        binding.toolbar.setTitleText(t);
    }
    
    /**
     * Ends the sending step: clears the sending flag, replaces the digits with a new empty list
     * and drops the loading flag, leaving the countdown as it is.
     */
    public final void clearProgress()
    {
        viewModel.isSendingOtp.setValue(false);
        viewModel.enteredDigits.setValue(new java.util.ArrayList<>());
        viewModel.isLoading.setValue(false);
    }
    
    /**
     * On success the 60-second countdown restarts; otherwise the timer line shows pendingTitle.
     * Either way the digit list is emptied.
     */
    public final void onVerifyResult(boolean verified)
    {
        viewModel.isVerifying.setValue(false);
        viewModel.enteredDigits.setValue(new java.util.ArrayList<>());
        viewModel.isLoading.setValue(false);
        
        if (verified)
        {
            viewModel.startResendTimer();
        }
        else
        {
            viewModel.timerText.setValue(viewModel.pendingTitle);
        }
    }
    
    /**
     * Joins the digits in order, so ["1","2","3"] gives "123"; a null list gives an empty string.
     */
    public final String getEnteredCode()
    {
        String code;
        if (viewModel.enteredDigits.getValue() == null)
        {
            code = "";
        }
        else
        {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < viewModel.enteredDigits.getValue().size(); i++)
            {
                sb.append(viewModel.enteredDigits.getValue().get(i));
            }
            code = sb.toString();
        }
        return code;
    }
    
    /**
     * Cell i shows digit i if one exists, else blank: with 5 cells and 2 digits, cells 0–1 show
     * digits and 2–4 are cleared. Cells are read by child index, so they must be the first
     * getOtpLength() children of contentLayout.
     */
    public final void refreshDigitViews()
    {
        List<String> digits = viewModel.enteredDigits.getValue();
        int size = digits != null ? digits.size() : 0;
        
        for (int i = 0; i < getOtpLength(); i++)
        {
            TextView textView = (TextView) binding.contentLayout.getChildAt(i);
            if (i < size)
            {
                textView.setText(digits.get(i));
            }
            else
            {
                textView.setText("");
            }
        }
    }
}
