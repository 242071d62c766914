package app.chapter;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.ui.actions.EntryRegistry;

import app.api.EducationJourneyApi;
import app.api.EducationJourneyService;


import com.calralix.daran.b2c.R;
import com.calralix.daran.core.model.PlanTarget;
import com.calralix.daran.core.model.UserInfo;
import com.calralix.daran.core.model.request.ChapterSubjectInfo;
import com.calralix.daran.core.model.response.Content;
import com.calralix.daran.core.model.response.Subject;

import app.common2.IndexListener;
import app.common2.SingleEventLiveData;

import java.util.ArrayList;

import app.plan.AssetAllocationFragment;

import app.account.AccountViewModel;

import app.repository.ContentRepository;
import app.repository.BooleanCallback;



/**
 * Shared callback; {@code kind} selects the observer behaviour of {@link #onChanged(Object)}.
 */
public final class TaskCallback implements Observer, IndexListener {

    /**
     * Selects which interface's behaviour applies; target and argument are cast to different types
     * in each method.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    @Override
    public final void onChanged(Object event) {
        switch (kind) {

            case 0: {
                // Content result: a non-null like moves the index one subject forward for true and
                // one back for false, and only after content actually arrives.
                SubjectContentViewModel viewModel = (SubjectContentViewModel) target;
                Boolean like = (Boolean) argument;
                Content content = (Content) event;
                if (content != null) {
                    if (content.getContentText() != null) {
                        viewModel.content = content;
                        if (like != null) {
                            viewModel.subjectIndex = like.booleanValue()
                                    ? viewModel.subjectIndex + 1 : viewModel.subjectIndex - 1;
                        }
                        viewModel.refreshTitles();
                        viewModel.feedbackEvent.setValue(like);
                        Subject subject = viewModel.currentSubject();
                        // Sends the mark-as-read request only for unread subjects; its result is
                        // handed to an observer for this subject.
                        if (!subject.isRead()) {
                            ContentRepository repository = ContentRepository.getInstance(viewModel.getApplication());
                            String chapterId = subject.chapterId;
                            String subjectId = subject.subjectId;
                            ChapterSubjectInfo info = new ChapterSubjectInfo(chapterId, subjectId);
                            MutableLiveData liveData = new MutableLiveData<>();
                            EducationJourneyService holder;
                            synchronized (EducationJourneyService.class) {
                                holder = EducationJourneyService.INSTANCE;
                            }
                            ((EducationJourneyApi) holder.service).addReadSubject(info)
                                    .enqueue(new BooleanCallback(repository.context, liveData));
                            liveData.observeForever(new ActionObserver(subject, 1));
                        }
                    } else if (viewModel.content == null) {
                        viewModel.loadingState.setValue(2);
                        viewModel.errorMessage.setValue(viewModel.getApplication().getString(R.string.no_content));
                    }
                }
                // Always clears the loading flag, even for a null or text-less result, so later
                // loads are not blocked.
                viewModel.updateFeedback(like, false);
                return;
            }

            case 1: {
                AccountViewModel viewModel = (AccountViewModel) target;
                UserInfo userInfo = (UserInfo) argument;
                Boolean success = (Boolean) event;
                viewModel.loading.setValue(Boolean.FALSE);
                if (success != null && success) {
                    viewModel.userInfo = userInfo;
                    // Runs only on success, so a failed update keeps the previous user info.
                    EntryRegistry.create(4).count = 2;
                }
                viewModel.saveEvent.setValue(success);
                return;
            }

            default: {
                SingleEventLiveData liveData = (SingleEventLiveData) target;
                Observer observer = (Observer) argument;
                // Delivers only while an event is pending and clears the flag in the same step, so
                // each event reaches the observer at most once.
                if (liveData.pending.compareAndSet(true, false)) {
                    observer.onChanged(event);
                }
                return;
            }
        }
    }

    public TaskCallback(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onIndexChanged(int index) {
        AssetAllocationFragment fragment = (AssetAllocationFragment) this.target;
        PlanTarget planTarget = (PlanTarget) this.argument;
        if (planTarget != null) {
            // Assumes index is within the fund array returned for key 1.
            fragment.showAssetDetail(planTarget.getFunds(1)[index]);
        }
    }

}
