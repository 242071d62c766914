/*
 * One Runnable class serves jobs that several screens post. The constructor stores a target and a
 * kind number, and run() casts the target to the type that kind expects. A kind paired with the
 * wrong target fails with ClassCastException when the job runs, not when it is posted. Any kind
 * not listed falls to the default branch, which treats the target as the set-password screen.
 */
package androidx.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.lifecycle.MutableLiveData;

import com.calralix.daran.b2c.ui.robo_advisory.goal.RiskQuestionView;
import com.calralix.daran.core.model.TopFund;
import com.calralix.daran.core.model.request.TopFundInfo;

import app.api.AssetAllocationApi;
import app.api.AssetAllocationService;
import app.chapter.SwitchObserver;
import app.main.DispatchObserver;
import app.plan.FundDetailViewModel;
import app.plan.FundsViewModel;
import app.repository.FundApi;
import app.repository.TopFundCallback;

import app.auth.GetCodeFragment;
import app.plan.AccountDetailsFragment;
import app.plan.AssetAllocationAdapter;
import app.plan.AssetAllocationFragment;
import app.plan.AssetPredictionInfoFragment;
import app.plan.FundsFragment;
import app.ui.account.SetPasswordFragment;
import appointments.AppointmentsFragment;

/**
 * Posted jobs of several screens; kind chooses the job and how target is cast.
 */
public final class ScreenTask implements Runnable {

    /**
     * Its runtime type must match what kind expects in run().
     */
    public final Object target;
    public final int kind;

    public ScreenTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** Shows the soft keyboard for the given input. */
    static void showKeyboard(View input) {
        InputMethodManager manager = (InputMethodManager) input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no input method service, nothing is shown.
        if (manager != null) {
            manager.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
                // First load of the appointments, not forced.
                ((AppointmentsFragment) target).viewModel.loadAppointments(false);
                break;
            case 4: {
                // The fund list; its first fund is then shown (DispatchObserver 9).
                FundDetailViewModel model = ((AccountDetailsFragment) target).viewModel;
                // observeForever needs no lifecycle owner, so the result is delivered even while
                // the fragment is not started.
                FundApi.getInstance(model.getApplication()).getAccountState()
                        .observeForever(new DispatchObserver(model, 9));
                break;
            }
            case 5: {
                // Moves the campaign pager one page on and runs again in 7 s.
                AssetAllocationAdapter adapter = (AssetAllocationAdapter) target;
                if (adapter.pager != null && adapter.pageCount > 1) {
                    // Example: with pageCount 3 and the current page 2, (2+1)%3 gives 0, so the
                    // pager wraps to the first page.
                    adapter.pager.setCurrentItem((adapter.pager.getCurrentItem() + 1) % adapter.pageCount);
                }
                // Removing before posting keeps a single timer even if run() is called again while
                // a tick is pending. The task is rescheduled even when the pager is null or has
                // one page.
                adapter.handler.removeCallbacks(this);
                adapter.handler.postDelayed(this, 7000L);
                break;
            }
            case 6:
                ((AssetAllocationFragment) target).viewModel.loadPlan();
                break;
            case 7:
                ((AssetPredictionInfoFragment) target).viewModel.loadRiskProfile();
                break;
            case 8: {
                // The top funds of the screen's asset type (SwitchObserver 18).
                FundsViewModel model = ((FundsFragment) target).viewModel;
                MutableLiveData<TopFund> result = new MutableLiveData<>();
                ((AssetAllocationApi) AssetAllocationService.getInstance().service)
                        .getTopFunds(new TopFundInfo(model.assetAllocationId, model.riskProfileId, model.assetType))
                        .enqueue(new TopFundCallback(model.getApplication(), result));
                result.observeForever(new SwitchObserver(model, 18));
                break;
            }
            case 10:
                ((RiskQuestionView) target).scrollView.fullScroll(View.FOCUS_DOWN);
                break;
            case 11: {
                EditText editText = (EditText) target;
                // Focus is requested first because the keyboard is shown for a focused input.
                editText.requestFocus();
                showKeyboard(editText);
                break;
            }
            case 13:
                // Unlike kind 11, these branches do not request focus before showing the keyboard.
                showKeyboard(((GetCodeFragment) target).binding.inputText);
                break;
            default:
                showKeyboard(((SetPasswordFragment) target).binding.passwordField);
                break;
        }
    }
}
