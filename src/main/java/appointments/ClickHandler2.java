/*
 * Routes a click to one of many screen actions, chosen by the type given to the constructor, and
 * casts target to the fragment, view or holder that branch works on. Branches either navigate
 * (adding a fragment to the back stack or popping it), toggle view state, or check view-model
 * fields and start an asynchronous request. A request's result comes back through a LiveData
 * watched by a shared observer class with its own kind number. The form branches (14, 18 and 21)
 * first check a validity or loading flag and set it before enqueueing, so taps while a request is
 * pending do nothing.
 */
package appointments;

import androidx.core.content.ContextCompat;

import util.StringUtils;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import app.api.ApiResponse;
import app.api.AuthApi;
import app.api.AuthService;
import app.api.BaseService;
import app.api.InvitationApi;
import app.api.InvitationService;
import app.auth.ChangePasswordViewModel;
import app.auth.ConfirmCodeFragment;
import app.auth.ConfirmCodeViewModel;
import app.auth.LoginFragment;
import app.auth.SearchFieldView;
import app.chapter.ActionObserver;
import app.chapter.EducationObserver;
import app.chapter.SwitchObserver;
import app.common2.AppUtils;
import app.common2.DimenUtil;
import app.common2.FragmentNavigator;
import faq.FaqFragment;
import app.fund.DepositFragment;
import fund.TradeObserver;
import app.plan.AssetPredictionFragment;
import app.plan.CashFlowFragment;
import app.plan.CashFlowViewModel;
import app.plan.FreemiumReportViewModel;
import app.plan.FundRankingInvoiceFragment;
import app.plan.InfoBottomSheet;
import app.plan.OrderCompleteFragment;
import app.plan.SavingAccountFragment;
import app.plan.TaskCompleteFragment;
import app.account.SettingsFragment;
import app.account.ProfileFragment;
import app.account.ListUtil;
import app.ui.account.ActionViewModel;
import app.ui.account.SetReferralFragment;
import app.repository.AppInfoRepository;
import app.repository.AuthRepository;
import app.repository.BooleanCallback;
import retrofit2.Call;
import app.repository.SessionHolder;
import app.repository.TransactionRepository;
import app.screens.FeedbackViewModel;
import app.screens.InvitationFragment;
import app.screens.SendFeedbackFragment;
import app.screens.SupportFragment;
import app.screens.SurveyFragment;
import app.screens.SurveyViewModel;
import settings.SettingsObserver;
import settings.UpdateFragment;

import com.calralix.daran.b2c.R;
import com.calralix.daran.b2c.ui.robo_advisory.goal.RiskQuestionView;
import com.calralix.daran.core.model.Auth;
import com.calralix.daran.core.model.request.CustomerAppointment;
import com.calralix.daran.core.model.request.NewPasswordInfo;
import com.calralix.daran.core.model.request.SurveyAnswerInfo;
import com.calralix.daran.core.model.request.UserFeedBack;
import com.calralix.daran.core.widget.Toolbar;
import com.google.android.material.textfield.TextInputEditText;

/* Left out with the branch whose target class is in none of the recovered sources:
import faq.ResultSurveyFragment;
*/

public final class ClickHandler2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick; target must be an instance of the class that branch casts to.
     */
    public final int type;
    public final Object target;

    public ClickHandler2(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // These are scratch values shared across branches. i becomes the row state in type 1, and
        // valid gates the network request in types 14, 18 and 21.
        int i = 0;
        boolean valid = true;
        switch (this.type) {
            case 0: {
                PackagesFragment packagesFragment = (PackagesFragment) target;
                // A special package either dials its stored packageName or, when none is known
                // yet, fetches contact info while loading is shown. A regular package opens the
                // share screen for the selected appointment instead.
                if (packagesFragment.viewModel.isSpecial.getValue() != null && packagesFragment.viewModel.isSpecial.getValue()) {
                    PackagesViewModel viewModel = packagesFragment.viewModel;
                    if (viewModel.packageName != null) {
                        AppUtils.dialNumber(packagesFragment.getContext(), packagesFragment.viewModel.packageName);
                        return;
                    }

                    // loading goes true before the contact request, and EducationObserver kind 3
                    // receives the result on the view model. Because observeForever is used, that
                    // observer is not tied to any lifecycle.
                    viewModel.loading.setValue(true);
                    AppInfoRepository.getInstance(viewModel.getApplication()).getContactInfos()
                            .observeForever(new EducationObserver(viewModel, 3));
                    return;
                }

                FragmentNavigator.addFragmentWithBackStack(packagesFragment.getActivity(),
                        ShareFragment.newInstance(packagesFragment.viewModel.selectedPackage, false));
                return;
            }
            case 1: {
                AppointmentViewHolder holder = (AppointmentViewHolder) target;
                // Worked case: remaining 3 keeps i at 0, while remaining 0 or a negative count
                // gives state 1.
                if (((AppointmentSlotState) holder.item).remaining <= 0) {
                    i = 1;
                }
                holder.setState(i);

                break;
            }
            case 2: {
                StartAdvisoryFragment startAdvisoryFragment = (StartAdvisoryFragment) target;
                FragmentNavigator.addFragmentWithBackStack(startAdvisoryFragment.getActivity(), new ReservationFragment());
                break;
            }
            case 3: {
                ListUtil listUtil = (ListUtil) target;
                listUtil.viewModel.load();
                break;
            }
            case 4: {
                ProfileFragment invitationFinalFragment = (ProfileFragment) target;
                FragmentNavigator.addFragmentWithBackStack(invitationFinalFragment.getActivity(), new InvitationFragment());
                break;
            }
            case 5: {
                SettingsFragment confirmCodeFragment = (SettingsFragment) target;
                String mobileNumber = Auth.getInstance().mobileNumber;
                FragmentNavigator.addFragmentWithBackStack(confirmCodeFragment.getActivity(),
                        SearchFieldView.newInstance(mobileNumber, null));
                break;
            }
            case 6: {
                AssetPredictionFragment assetPredictionFragment = (AssetPredictionFragment) target;
                // The footer is made visible before its height is measured.
                assetPredictionFragment.binding.footerLayout.setVisibility(View.VISIBLE);
                // The content layout's selected flag stores the expanded state. It is flipped
                // before anything else, so isExpanded holds the new state.
                boolean isExpanded = !assetPredictionFragment.binding.contentLayout.isSelected();
                assetPredictionFragment.binding.contentLayout.setSelected(isExpanded);
                int fill = DimenUtil.measureHeight(assetPredictionFragment.binding.footerLayout);
                // Opening animates from 0 to the measured height and turns the icon to 180
                // degrees; closing animates back to 0 and turns the icon to 0.
                if (isExpanded) {
                    assetPredictionFragment.animateHeight(0, fill);
                    assetPredictionFragment.binding.iconImage.animate().rotation(180F).start();
                } else {
                    assetPredictionFragment.animateHeight(fill, 0);
                    assetPredictionFragment.binding.iconImage.animate().rotation(0).start();
                }
                break;
            }
            case 7: {
                CashFlowFragment cashFlowFragment = (CashFlowFragment) target;
                CashFlowViewModel cashFlowViewModel = cashFlowFragment.viewModel;
                FragmentNavigator.addFragmentWithBackStack(cashFlowFragment.getActivity(), DepositFragment.newInstance(
                        cashFlowViewModel.fund,
                        cashFlowViewModel.fundInfo, 1));
                break;
            }
            case 8: {
                OrderCompleteFragment stockPortfolioFragment = (OrderCompleteFragment) target;
                FragmentActivity activity = stockPortfolioFragment.getActivity();
                String title = stockPortfolioFragment.viewModel.goalName;
                // Pops every entry down to and including the one named goalName. Without an
                // attached activity the click does nothing.
                if (activity != null) {
                    activity.getSupportFragmentManager().popBackStack(title, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
                break;
            }
            case 9: {
                FundRankingInvoiceFragment fundRankingInvoiceFragment = (FundRankingInvoiceFragment) target;
                FreemiumReportViewModel reportViewModel = fundRankingInvoiceFragment.viewModel;
                // isVerified is set before the user-info refresh, and SwitchObserver kind 17
                // handles the response. The two analytics events are logged without waiting for
                // it.
                reportViewModel.isVerified.setValue(true);
                AuthRepository.getInstance(reportViewModel.getApplication()).fetchUserInfo()
                        .observeForever(new SwitchObserver(reportViewModel, 17));
                analytics.Analytics.logEvent("bbajs");
                analytics.Analytics.logEvent("jfser");
                break;
            }
            case 10: {
                SavingAccountFragment savingAccountFragment = (SavingAccountFragment) target;
                // The info sheet is shown only when the fragment is attached to an activity, but
                // the analytics events are logged either way.
                if (savingAccountFragment.getActivity() != null) {
                    InfoBottomSheet.newInstance(
                            savingAccountFragment.viewModel.fundAsset.fundName,
                            savingAccountFragment.getString(R.string.single_fund_description))
                            .show(savingAccountFragment.getActivity().getSupportFragmentManager(), "InfoFragment");
                }

                analytics.Analytics.logEvent("xcgit");
                analytics.Analytics.logEvent("gyord");
                break;
            }
            case 11: {
                TaskCompleteFragment taskCompleteFragment = (TaskCompleteFragment) target;
                FragmentActivity activity = taskCompleteFragment.getActivity();
                String message = taskCompleteFragment.viewModel.goToNavigation;
                if (activity != null) {
                    // This is the same inclusive back-stack pop as type 8, keyed on
                    // goToNavigation.
                    activity.getSupportFragmentManager().popBackStack(message, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
                break;
            }
            case 12: {
                RiskQuestionView riskQuestionView = (RiskQuestionView) target;
                riskQuestionView.advance();
                break;
            }
            case 13: {
                InvitationFragment invitationFragment = (InvitationFragment) target;
                Context context = invitationFragment.getContext();
                // The copied text is the current value of the view model's message LiveData,
                // labelled with the app name.
                String code = invitationFragment.viewModel.message.getValue();
                // Look up the clipboard service the same way on every API level
                Object service = null;
                int sdk = Build.VERSION.SDK_INT;
                // On API 23 and above the service comes straight from ContextCompat. Below that,
                // the service name is resolved first and then looked up on the context; service
                // stays null when no name is found.
                if (sdk >= 23) {
                    service = ContextCompat.getSystemService(context, ClipboardManager.class);
                } else {
                    String serviceName;
                    if (sdk >= 23) {
                        serviceName = ContextCompat.getSystemServiceName(context, ClipboardManager.class);
                    } else {
                        serviceName = ContextCompat.getSystemServiceName(context, ClipboardManager.class);
                    }
                    if (serviceName != null) {
                        service = context.getSystemService(serviceName);
                    }
                }
                ClipboardManager clipboard = (ClipboardManager) service;
                ClipData clipData = ClipData.newPlainText(context.getString(R.string.app_name),
                        code);

                // Both the copy and the confirmation toast are skipped when no clipboard service
                // was obtained.
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clipData);
                }

                if (clipboard != null) {
                    Toast.makeText(invitationFragment.getContext(), R.string.code_copied,
                            Toast.LENGTH_SHORT).show();
                }

                break;
            }
            case 14: {
                SendFeedbackFragment feedbackFragment = (SendFeedbackFragment) target;
                FeedbackViewModel viewModel = feedbackFragment.viewModel;
                // isValid doubles as a busy flag. A submission only starts while it is null or
                // false, and it is set true once the form passes validation, so later taps send
                // nothing more.
                if (viewModel.isValid.getValue() == null || !viewModel.isValid.getValue()) {
                    // Maps the chosen subject index to a feedback type: 0 to 1, 1 to 4, 2 to 2, 3
                    // to 3, and anything else to -1, which means no topic is chosen. For example,
                    // index 1 sends type 4.
                    int type = viewModel.selectedSubjectIndex == 0 ? 1 :
                            viewModel.selectedSubjectIndex == 1 ? 4 :
                            viewModel.selectedSubjectIndex == 2 ? 2 :
                            viewModel.selectedSubjectIndex == 3 ? 3 : -1;
                    if ( type == -1 ) {
                        Toast.makeText(viewModel.getApplication(), R.string.select_topic, Toast.LENGTH_SHORT).show();
                        valid = false;
                    } else if (StringUtils.isBlank(viewModel.subject.getValue())) {
                        Toast.makeText(viewModel.getApplication(), R.string.write_the_text, Toast.LENGTH_SHORT).show();
                        valid = false;
                    }

                    if (valid) {
                        viewModel.isValid.setValue(true);
                        int subjectType = viewModel.selectedSubjectIndex == 0 ? 1 :
                                viewModel.selectedSubjectIndex == 1 ? 4 :
                                        viewModel.selectedSubjectIndex == 2 ? 2 :
                                                viewModel.selectedSubjectIndex == 3 ? 3 : -1;
                        UserFeedBack userFeedBack = new UserFeedBack(subjectType, viewModel.subject.getValue());
                        AuthRepository repository = AuthRepository.getInstance(viewModel.getApplication());
                        // The request is enqueued through AuthService directly. BooleanCallback
                        // writes the outcome into result, and ActionObserver kind 26 handles it on
                        // the view model.
                        MutableLiveData result = new MutableLiveData<>();
                        Call<ApiResponse<Boolean>> call = ((AuthApi) AuthService.getInstance().service).addFeedback(userFeedBack);
                        Application application = repository.app;
                        call.enqueue(new BooleanCallback(application, result));
                        result.observeForever(new ActionObserver(viewModel, 26));
                    }
                }

                break;
            }
            case 15: {
                SupportFragment supportFragment = (SupportFragment) target;
                FragmentNavigator.addFragmentWithBackStack(supportFragment.getActivity(), new FaqFragment());
                analytics.Analytics.logEvent("okgjw");
                analytics.Analytics.logEvent("egzqx");
                break;
            }
            case 16: {
                SurveyFragment surveyFragment = (SurveyFragment) target;
                SurveyViewModel viewModel = surveyFragment.viewModel;
                // Skipping the survey sends a single no-answer entry for the appointment's
                // sequence id. This happens only when no answer was given yet and an appointment
                // exists, and pageIndex is reset to 0 first.
                if (!viewModel.answered && viewModel.appointment != null) {
                    viewModel.pageIndex.setValue(0);
                    CustomerAppointment customerAppointment = new CustomerAppointment();
                    customerAppointment.sequenceId = viewModel.appointment.sequenceId;
                    customerAppointment.addSurveyAnswer(SurveyAnswerInfo.generateNoAnswerInstance());
                    TransactionRepository.getInstance(viewModel.getApplication()).sendAppointment(customerAppointment)
                            .observeForever(new EducationObserver(viewModel, 25));
                }
                break;
            }
            case 17: {
                UpdateFragment fragment = (UpdateFragment) target;
                AppUtils.openStoreListing(fragment.storeLink, fragment.getContext());
                break;
            }
            case 18: {
                SearchFieldView searchFieldView = (SearchFieldView) target;
                ChangePasswordViewModel viewModel = searchFieldView.viewModel;
                // A reset is only attempted while no request is in progress.
                if ( viewModel.isLoading.getValue() == null || !viewModel.isLoading.getValue() ) {
                    // A single space marks a field as erroneous by giving it a non-null error
                    // value. The email is only checked once the confirm password is present, so a
                    // blank confirm password leaves emailError as it was.
                    if ( StringUtils.isBlank(viewModel.confirmPassword) ) {
                        viewModel.confirmPasswordError.setValue( " " );
                        valid = false;
                    } else {
                        viewModel.confirmPasswordError.setValue( null );

                        if ( StringUtils.isBlank(viewModel.email) ) {
                            viewModel.emailError.setValue( " " );
                            valid = false;
                        } else {
                            viewModel.emailError.setValue( null );
                        }
                    }

                    if ( valid ) {
                        // isLoading is set true before enqueueing, which blocks further taps.
                        // SettingsObserver kind 1 handles the result.
                        viewModel.isLoading.setValue( true );
                        NewPasswordInfo newPassword = new NewPasswordInfo();
                        newPassword.mobileNumber = viewModel.mobile;
                        newPassword.confirmKey = viewModel.confirmKey;
                        newPassword.newPassword = viewModel.confirmPassword;

                        // Without a confirm key the current password is sent instead
                        if ( viewModel.confirmKey == null ) {
                            newPassword.currentPassword = viewModel.password;
                        }

                        AuthRepository repository = AuthRepository.getInstance(viewModel.getApplication());
                        MutableLiveData result = new MutableLiveData<>();
                        Call<ApiResponse<Boolean>> call = ((AuthApi) AuthService.getInstance().service).resetPassword( newPassword );
                        Application application = repository.app;
                        call.enqueue( new BooleanCallback( application, result ) );
                        result.observeForever( new SettingsObserver( viewModel, 1 ) );
                    }
                }

                break;
            }
            case 19: {
                ConfirmCodeFragment codeFragment = (ConfirmCodeFragment) target;
                ConfirmCodeViewModel viewModel = codeFragment.viewModel;
                // A resend is only allowed while no countdown is running. The current timer text
                // is saved and handed to TradeObserver kind 2 along with the response, while the
                // label shows the sending message in the meantime.
                if ( viewModel.countDownTimer == null ) {
                    String timerText = viewModel.timerText.getValue();
                    viewModel.timerText.setValue( viewModel.getApplication().getString( R.string.sending_code ) );
                    AuthRepository.getInstance(viewModel.getApplication()).requestVerification(viewModel.actionType,
                                    viewModel.mobileNumber)
                            .observeForever(new TradeObserver(viewModel, timerText, 2));
                }
                break;
            }
            case 20: {
                LoginFragment loginFragment = (LoginFragment) target;
                TextInputEditText textInputEditText = loginFragment.binding.confirmInput;
                // Toggles the confirm field between masked and plain text, marking the tapped view
                // selected while the text is visible. The cursor end is read first and put back
                // afterwards so the cursor stays where it was; a negative value means there is
                // nothing to restore.
                int cursor = textInputEditText.getSelectionEnd();
                if (textInputEditText.getTransformationMethod() instanceof PasswordTransformationMethod) {
                    textInputEditText.setTransformationMethod(null);
                    v.setSelected(true);
                } else {
                    textInputEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    v.setSelected(false);
                }

                if (cursor >= 0) {
                    textInputEditText.setSelection(cursor);
                }
                break;
            }
            case 21: {
                SetReferralFragment invitationFragment = (SetReferralFragment) target;
                ActionViewModel viewModel = invitationFragment.viewModel;
                // Follows the same guard pattern as type 18. A blank code sets errorText to a
                // single space, a non-blank one clears it, and the request only goes out when not
                // already loading.
                if ( viewModel.isLoading.getValue() == null || !viewModel.isLoading.getValue() ) {
                    if ( StringUtils.isBlank(viewModel.code) ) {
                        viewModel.errorText.setValue( " " );
                        valid = false;
                    } else {
                        viewModel.errorText.setValue( null );
                    }

                    if ( valid ) {
                        viewModel.isLoading.setValue( true );
                        Application application = viewModel.getApplication();
                        // SessionHolder is created on first use here, so that its app can back the
                        // callback.
                        if (SessionHolder.instance == null) {
                            SessionHolder.instance = new SessionHolder(application);
                        }
                        SessionHolder sessionHolder = SessionHolder.instance;
                        String phoneNumber = viewModel.code;
                        MutableLiveData result = new MutableLiveData<>();
                        BaseService service;
                        // The invitation service instance is read under the InvitationService
                        // class lock. The entered code is sent as the referral's phone number, and
                        // EducationObserver kind 29 handles the result.
                        synchronized (InvitationService.class) {
                            service = InvitationService.INSTANCE;
                        }
                        Call<ApiResponse<Boolean>> call = ((InvitationApi) service.service).sendReferralInvitation(phoneNumber);
                        call.enqueue(new BooleanCallback(sessionHolder.app, result));
                        result.observeForever(new EducationObserver(viewModel, 29));
                    }
                }

                break;
            }
            /* Left out: the target class of this branch is in none of the recovered sources, and nothing creates it.
            case 22: {
                ResultSurveyFragment resultSurveyFragment = (ResultSurveyFragment) target;
                resultSurveyFragment.viewModel.restart();
                break;
            }
            */
            default: {
                // Any type above 21 treats target as a Toolbar and asks its hosting activity to go
                // back. A context that is not an Activity makes the click do nothing.
                Toolbar toolbar = (Toolbar) target;
                if (toolbar.getContext() instanceof Activity)
                    ((Activity) toolbar.getContext()).onBackPressed();

                break;
            }
        }
    }
}
