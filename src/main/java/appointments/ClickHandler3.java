/*
 * Serves clicks on three screens, with the kind fixing how target and data are cast. Kind 0 opens
 * a company-info bottom sheet for a reservation row's company. Kind 1 pushes a SurveyFragment, on
 * the back stack, for the clicked appointment. Any other kind submits a survey: it checks that
 * every question item is answered, gathers the answers into one CustomerAppointment, marks the row
 * and the survey answered, and sends it through TransactionRepository, with AnswerObserver
 * receiving the result.
 */
package appointments;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.model.AdviserCompany;
import com.calralix.daran.core.model.Appointment;
import com.calralix.daran.core.model.request.CustomerAppointment;
import com.calralix.daran.core.model.request.SurveyAnswerInfo;
import com.calralix.daran.core.model.response.SurveyQuestion;

import util.StringUtils;

import app.repository.TransactionRepository;
import app.screens.AnswerObserver;
import app.screens.AppointmentsListFragment;
import app.screens.SurveyFragment;
import app.screens.SurveyItem;
import app.screens.SurveyViewModel;
import app.common2.FragmentNavigator;
import app.ui.BaseListFragment;
import app.ui.ItemViewHolder;
import app.ui.binding.ActionButtonBinding2;
import app.ui.binding.ToolbarActionBinding;

import java.util.Objects;

public final class ClickHandler3 implements View.OnClickListener {
    public final BaseListFragment target;
    public final Object data;

    public ClickHandler3(BaseListFragment target, Object data, int kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    /**
     * 0 is a reservation row, 1 an appointments-list row, and any other value the survey's submit
     * action.
     */
    public final int kind;
    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                ReservationFragment fragment = (ReservationFragment) target;
                ItemViewHolder holder = (AppointmentViewHolder) data;
                Objects.requireNonNull(fragment);
                AdviserCompany value = ((AppointmentSlotState) holder.item).company;
                // Without an activity there is no fragment manager to show the sheet, so the click
                // is dropped.
                if (fragment.getActivity() != null) {
                    CompanyInfoBottomSheet fragment1 = new CompanyInfoBottomSheet();
                    final Bundle args = new Bundle();
                    args.putSerializable("AdviserCompany", value);
                    fragment1.setArguments(args);
                    fragment1.show(fragment.getActivity().getSupportFragmentManager(), "CompanyInfoFragment");
                }
                break;
            }
            case 1: {
                AppointmentsListFragment fragment = (AppointmentsListFragment) target;
                ActionButtonBinding2 binding = (ActionButtonBinding2) data;
                // The appointment is picked by the position positionOf gives for the clicked row's
                // binding.
                Appointment value = fragment.viewModel.appointments.get(fragment.positionOf(binding));
                final FragmentActivity activity = fragment.getActivity();
                final Fragment fragment1 = new SurveyFragment();
                final Bundle args = new Bundle();
                args.putSerializable("Appointment", value);
                fragment1.setArguments(args);
                FragmentNavigator.addFragmentWithBackStack(activity, fragment1);
                break;
            }
            default: {
                SurveyFragment fragment = (SurveyFragment) target;
                ToolbarActionBinding binding = (ToolbarActionBinding) data;
                SurveyViewModel viewModel = fragment.viewModel;
                int position = fragment.positionOf(binding);
                // After a submission has started, further clicks are ignored, which keeps the
                // answers from being sent twice.
                if (viewModel.answered) {
                    break;
                }
                if (viewModel.appointment == null) {
                    Toast.makeText(viewModel.getApplication(), R.string.appointment_is_unknown, Toast.LENGTH_SHORT).show();
                    break;
                }

                final CustomerAppointment appointment = new CustomerAppointment();
                appointment.sequenceId = viewModel.appointment.sequenceId;

                // Only items of type 1 carry answers; the rest are skipped.
                for (SurveyItem item : viewModel.items.getValue()) {
                    if (item.type == 1) {

                        // An item counts as answered with a chosen option or non-blank text;
                        // selectedIndex -1 with an answer of "  " shows the toast and returns
                        // before any state is set or request sent.
                        if (item.selectedIndex < 0 && StringUtils.isBlank(item.answer)) {
                            Toast.makeText(viewModel.getApplication(), R.string.answer_all_the_questions, Toast.LENGTH_SHORT).show();
                            return;
                        }

                        SurveyAnswerInfo answer = null;
                        SurveyQuestion question = item.question;

                        // With no question or no answers array, answer stays null and null is what
                        // addSurveyAnswer receives.
                        if (question != null && question.answers != null) {
                            answer = new SurveyAnswerInfo();
                            answer.feedBackQuestionId = question.questionId;

                            // The answer id is set only for a chosen option, while the free text
                            // is copied either way.
                            if (item.selectedIndex >= 0) {
                                answer.answerId = question.answers[item.selectedIndex].answerId;
                            }

                            answer.answerText = item.answer;
                        }

                        appointment.addSurveyAnswer(answer);
                    }
                }

                // The row and the survey are marked answered before the request, so the UI
                // shows progress and further clicks are ignored until AnswerObserver handles the
                // result.
                viewModel.getItem(position).answered = true;
                viewModel.answered = true;

                // Posting the position lets observers redraw the row in its answered state before
                // the reply arrives.
                viewModel.updatedPosition.setValue(position);
                TransactionRepository.getInstance(viewModel.getApplication())
                        .sendAppointment(appointment).observeForever(new AnswerObserver(viewModel, position));

                break;
            }
        }
    }
}
