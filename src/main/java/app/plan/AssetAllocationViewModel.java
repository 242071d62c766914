/*
 * Runs a timed loading sequence. startLoading begins a label cycle on stepHandler, starts fetching
 * plan times through PlanTargetRepository, and schedules a 4-second stop that reports completion
 * through loadingFinished when planTarget is set. The cycle and the stop share loadingActive and
 * stepHandler.
 */
package app.plan;

import android.app.Application;
import android.os.Handler;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import app.chapter.EducationObserver;
import app.repository.PlanTargetRepository;

import app.common2.SingleEventLiveData;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.model.PlanRisk;
import com.calralix.daran.core.model.PlanTarget;
import com.calralix.daran.core.model.PlanTime;

import java.util.List;

public class AssetAllocationViewModel extends AndroidViewModel {

    public PlanTarget planTarget;

    public List<PlanTime> planTimes;

    public PlanRisk planRisk;

    public MutableLiveData<Integer> stepLabelId = new MutableLiveData<>();

    public MutableLiveData<String> stepLabel = new MutableLiveData<>();

    public SingleEventLiveData<Boolean> loadingFinished = new SingleEventLiveData<>();

    /**
     * Index of the next label, from 0 to 3; it is kept across calls, so the cycle resumes where it
     * stopped.
     */
    public int loadingStep;

    public boolean loadingActive;

    public Handler stepHandler = new Handler();

    public AssetAllocationViewModel(Application application) {
        super(application);
    }

    public void startLoading() {
        stepLabelId.setValue(0);
        loadingActive = true;
        advanceLoadingStep();
        // The plan times and then the target for the first of them are fetched while the labels
        // run (EducationObserver 9, then DispatchObserver 14).
        PlanTargetRepository.getInstance(getApplication()).getPlanTimes()
                .observeForever(new EducationObserver(this, 9));

        Handler handler = new Handler();
        // After 4 s the flag is cleared and pending steps are cancelled before signalling, so no
        // label changes after finishing.
        // A target still on its way signals when it arrives.
        handler.postDelayed(() -> {
            loadingActive = false;
            stepHandler.removeCallbacksAndMessages(null);

            if (planTarget != null) {
                loadingFinished.setValue(true);
            }
        }, 4000);
    }

    /**
     * Publishes the label for loadingStep and schedules itself one second later. Steps 0, 1 and 2
     * advance by one and step 3 wraps back to 0, so the labels repeat every four seconds while
     * loading is active.
     */
    public void advanceLoadingStep() {
        // Ends the cycle when called after loading has stopped, since no further step is posted.
        if (!loadingActive) {
            return;
        }
        int labelId = 0;
        switch (loadingStep) {
            default:
                break;
            case 0:
                labelId = R.string.account_type;
                loadingStep++;
                break;
            case 1:
                labelId = R.string.investing_amount;
                loadingStep++;
                break;
            case 2:
                labelId = R.string.monthly_payment;
                loadingStep++;
                break;
            case 3:
                labelId = R.string.risk_amount;
                loadingStep = 0;
                break;
        }
        stepLabel.setValue(getApplication().getString(labelId));

        // Posted on stepHandler rather than a new Handler, so the stop can cancel it.
        stepHandler.postDelayed(this::advanceLoadingStep, 1000);
    }
}
