/*
 * Runs one deferred action, chosen by kind, after being posted with a delay; target is cast to the
 * type each kind expects, and kinds without a case do nothing. Kind 0 starts loading reservation
 * data, 1 sends a risk calculation, 2 reloads a survey, 4 authenticates, 5 shows the keyboard for
 * an EditText, 6 applies or fetches app info, and 7 shows a progress spinner. Results of the
 * network cases reach observers registered with observeForever.
 */
package appointments;

import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.MutableLiveData;

import com.calralix.daran.core.model.RiskCalculationInfo;
import com.calralix.daran.core.widget.ProgressView;

import app.api.RiskApi;
import app.api.RiskAssessmentService;
import app.auth.ReservationListFragment;
import app.common2.DimenUtil;
import info.AppointmentDetailFragmentHost;
import info.AppointmentDetailViewModel;
import app.main.DispatchObserver;
import app.repository.AppInfoRepository;
import app.repository.PlanRepository;
import app.repository.StringForwardCallback;
import app.repository.TransactionRepository;
import app.screens.ResultDispatcher;
import app.screens.SurveyFragment;
import risk.ui.RiskAssessmentViewModel;
import risk.ui.RiskPlanObserver;

/* Left out with the branches whose target classes are in none of the recovered sources:
import app.dialog.AppointmentSearchFragment;
import app.dialog.SearchController;
import app.reservation.ReservationPresenter;
*/

public final class DelayedTask implements Runnable {

    public final Object target;

    public DelayedTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final int kind;
    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                AppointmentListViewModel viewModel = ((ReservationFragment) target).viewModel;
                // Loading starts only while no items are present, so a run after the list is
                // filled fetches nothing.
                if (viewModel.items.getValue() == null) {
                    TransactionRepository.getInstance(viewModel.getApplication())
                            .getBooleanFlag().observeForever(new DispatchObserver(viewModel, 6));
                }
                break;
            }
            case 1: {
                RiskAssessmentViewModel viewModel = (RiskAssessmentViewModel) target;
                // The request holds the plan id and both question lists as they stand when the
                // task runs, not when it was posted.
                RiskCalculationInfo info =
                        new RiskCalculationInfo(viewModel.plan.id, viewModel.riskQuestions, viewModel.gamificationQuestions);
                PlanRepository repository = PlanRepository.getInstance(viewModel.getApplication());
                MutableLiveData liveData = new MutableLiveData<>();
                ((RiskApi) RiskAssessmentService.getInstance().service).calculateRisk(info)
                        .enqueue(new StringForwardCallback(repository.app, liveData));
                liveData.observeForever(new RiskPlanObserver(viewModel, 1));
                break;
            }
            case 2: {
                SurveyFragment fragment = (SurveyFragment) target;
                // By the time the delay ends the fragment may be gone, and then nothing is loaded.
                if (fragment.isAdded())
                    fragment.viewModel.load();
                break;
            }
            /* Left out: the target class of this branch is in none of the recovered sources, and nothing creates it.
            case 3: {
                final AppointmentSearchFragment fragment =
                        ((SearchController.Callback) target).outer.fragment;
                fragment.reloadRequested = true;
                fragment.reload();
                break;
            }
            */
            case 4: {
                ((ReservationListFragment) target).authenticate();
                break;
            }
            case 5: {
                DimenUtil.showKeyboard((EditText) target);
                break;
            }
            case 6: {
                AppointmentDetailViewModel viewModel = ((AppointmentDetailFragmentHost) target).viewModel;
                // Cached app info is applied at once; otherwise it is fetched and handed to
                // ResultDispatcher kind 10.
                if (viewModel.appInfo != null)
                    viewModel.applyAppInfo(viewModel.appInfo);
                else
                    AppInfoRepository.getInstance(viewModel.getApplication()).getAppInfo().observeForever(new ResultDispatcher(viewModel, 10));

                break;
            }
            case 7: {
                ProgressView progress = (ProgressView) target;
                // The spinner is shown only if status is still 0, it isn't visible and no
                // animation runs, so a load that leaves status 0 within the delay never shows it.
                if (progress.status == 0 &&
                        progress.progress.getVisibility() != View.VISIBLE &&
                        !progress.animating) {
                    progress.showProgress();
                }
                break;
            }
            /* Left out: the target class of this branch is in none of the recovered sources, and nothing creates it.
            default: {
                ReservationPresenter presenter = (ReservationPresenter) target;
                presenter.dispatcher.d(new ResultDispatcher(presenter, 12));
            }
            */
        }
    }
}
