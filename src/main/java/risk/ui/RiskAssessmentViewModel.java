/*
 * Runs a plan's risk assessment as a chain of stages: contribution questions, gamification
 * questions built from the answered ones, a timed calculation, then the risk profile. loadNextStep
 * picks the first stage whose data is still missing, so repeated calls walk the chain. Each
 * request gets a fresh LiveData watched with observeForever by an observer handed this view model.
 * loadingState 0 doubles as a lock against a second request.
 */
package risk.ui;

import android.app.Application;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.api.RiskApi;
import app.api.RiskAssessmentService;
import app.chapter.SwitchObserver;
import app.common2.SingleEventLiveData;
import app.main.DispatchObserver;
import app.repository.ListCallback;
import app.repository.PlanRepository;
import app.repository.PlanRiskCallback;
import app.repository.RiskQuestionCallback;

import appointments.DelayedTask;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.model.Plan;
import com.calralix.daran.core.model.PlanRisk;
import com.calralix.daran.core.model.RiskGamificationInfo;
import com.calralix.daran.core.model.RiskQuestion;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * An {@link AndroidViewModel} that loads the risk assessment questions of a plan and its resulting risk
 */
public final class RiskAssessmentViewModel extends AndroidViewModel {
    /**
     * Questions loaded for the plan
     */
    public List<RiskQuestion> riskQuestions;
    /**
     * List of the gamification questions
     */
    public List<RiskQuestion> gamificationQuestions;
    /**
     * Plan of this assessment
     */
    public Plan plan;
    /**
     * Risk profile ID
     */
    public String riskProfileId;

    public MutableLiveData<String> title = new MutableLiveData<>();
    public MutableLiveData<List<RiskQuestion>> questionsLive = new MutableLiveData<>();
    public SingleEventLiveData<PlanRisk> riskResult = new SingleEventLiveData<>();
    /**
     * Set here to 0 while a request is out, 1 when data arrived, 2 for an empty question list and
     * -1 for a missing result; null before any load.
     */
    public MutableLiveData<Integer> loadingState = new MutableLiveData<>();
    /**
     * 1 while contribution questions load, 2 for gamification questions, 3 for calculation or
     * profile loading, and 0 once a stage finishes.
     */
    public MutableLiveData<Integer> progressStep = new MutableLiveData<>();
    public MutableLiveData<String> progressMessage = new MutableLiveData<>();
    /**
     * Question count times 100, e.g. 6 questions give 600.
     */
    public MutableLiveData<Integer> progress = new MutableLiveData<>();

    public RiskAssessmentViewModel(@NonNull Application application) {
        super(application);
        new MutableLiveData<>();
    }

    /**
     * Takes the answered contribution questions and the gamification questions handed on by the
     * plan flow; a missing array leaves that stage to be loaded.
     */
    public void setRiskQuestions(RiskQuestion[] contribution, RiskQuestion[] gamification) {
        // Arrays.asList is fixed-size, so the ArrayList wrapper gives a list that can grow or
        // shrink; null stays null so that stage is fetched again.
        riskQuestions = contribution == null ? null : new ArrayList<>(Arrays.asList(contribution));
        gamificationQuestions = gamification == null ? null : new ArrayList<>(Arrays.asList(gamification));
    }

    /**
     * Skips while a request is out and does nothing unless both question lists exist. The delayed
     * task runs after 3000 ms on a Handler bound to the calling thread's Looper, so this must be
     * called from a Looper thread.
     */
    public void startCalculation() {
        if (loadingState.getValue() != null && loadingState.getValue() == 0)
            return;

        if (riskQuestions != null && gamificationQuestions != null) {
            loadingState.setValue(0);
            progressMessage.setValue(getApplication().getString(R.string.calculating_risk));
            progressStep.setValue(3);

            new Handler().postDelayed(new DelayedTask(this, 1), 3000);
        }
    }

    public void onQuestionsLoaded(List<RiskQuestion> result) {
        if (result == null)
            loadingState.setValue(-1);
        else if (result.isEmpty())
            loadingState.setValue(2);
        else {
            // For example, 4 questions give progress 400 and state 1, and questionsLive receives
            // the list.
            progress.setValue(result.size() * 100);
            loadingState.setValue(1);
            questionsLive.setValue(result);
        }

        // Step and message are reset in all three outcomes, so the progress display clears even on
        // failure.
        progressStep.setValue(0);
        progressMessage.setValue(null);
    }

    public void loadNextStep() {
        if (riskQuestions == null) {
            if ((loadingState.getValue() == null || loadingState.getValue() != 0) && riskQuestions == null) {
                loadingState.setValue(0);
                progressStep.setValue(1);

                PlanRepository repository = PlanRepository.getInstance(getApplication());
                // plan must be set before this call, since its id selects the questions.
                String planId = plan.id;
                MutableLiveData questions = new MutableLiveData<>();
                ((RiskApi) RiskAssessmentService.getInstance().service).getContributionQuestions(planId)
                        .enqueue(new ListCallback(repository.app, questions));
                // observeForever needs no lifecycle owner, so the result is handled even with no
                // screen attached.
                questions.observeForever(new SwitchObserver(this, 23));
            }
        }
        else if (gamificationQuestions == null) {
            if ((loadingState.getValue() == null || loadingState.getValue() != 0) && riskQuestions !=
                    null) {
                loadingState.setValue(0);
                progressStep.setValue(2);

                // The gamification request carries the plan id and the answered contribution
                // questions.
                RiskGamificationInfo model = new RiskGamificationInfo(plan.id, riskQuestions);

                PlanRepository repository = PlanRepository.getInstance(getApplication());
                MutableLiveData questions = new MutableLiveData<>();
                ((RiskApi) RiskAssessmentService.getInstance().service).getGamificationQuestions(model)
                        .enqueue(new RiskQuestionCallback(repository, repository.app, questions));
                questions.observeForever(new DispatchObserver(this, 27));
            }
        }
        else if (riskProfileId == null) {
            startCalculation();
        }
        else if (riskResult.getValue() == null) {
            loadRiskProfile();
        }
    }

    public void loadRiskProfile() {
        if (riskProfileId == null)
            return;

        // Unlike the other stages, an ongoing load does not stop this request; it only avoids
        // resetting the progress state.
        if (loadingState.getValue() == null || loadingState.getValue() != 0) {
            loadingState.setValue(0);
            progressStep.setValue(3);
        }

        PlanRepository repository = PlanRepository.getInstance(getApplication());
        String profileId = riskProfileId;
        MutableLiveData risk = new MutableLiveData<>();
        ((RiskApi) RiskAssessmentService.getInstance().service).getRiskProfile(profileId)
                .enqueue(new PlanRiskCallback(repository, repository.app, risk));
        // Mode 0 of RiskPlanObserver handles the returned PlanRisk.
        risk.observeForever(new RiskPlanObserver(this, 0));
    }
}
