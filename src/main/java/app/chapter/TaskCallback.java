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

/* Left out: the roles of this class whose interfaces (R8-named library listeners) are in none of the recovered
   sources (their imports and the first commit's declaration):
import android.database.sqlite.SQLiteDatabase;
import app.auth.ResultAdapter;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Set;
import s6.q_2;
import u9.x_2;
public final class TaskCallback implements Observer, IndexListener, z6.p_2.a_2, p6.h_2 {
*/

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

    /* Left out: the interfaces of these roles (R8-named library listeners) are in none of the recovered sources,
       and nothing hands this class on as one.
    @Override
    public final void c(Exception exception) {
        // Reports completion with the failure if one is given, otherwise with the stored result.
        c8.j_2 completion = (c8.j_2) this.target;
        x_2 result = (x_2) this.argument;
        if (exception != null) {
            completion.c(exception);
        } else {
            completion.d(result);
        }
    }

    @Override
    public final Object d(Object input) {
        z6.p_2 store = (z6.p_2) this.target;
        q_2 transportContext = (q_2) this.argument;
        SQLiteDatabase database = (SQLiteDatabase) input;
        ArrayList list = new ArrayList<>();
        // When no context id is found, no events are read and the list stays empty.
        Long contextId = store.q(database, transportContext);
        int i = 0;
        if (contextId != null) {
            z6.p_2.F(database.query("events",
                    new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload",
                    "code", "inline"}, "context_id = ?", new String[]{contextId.toString()}, null, null, null,
                    String.valueOf(store.v.c())), new z6.o(store, list, transportContext));
        }
        HashMap map = new HashMap<>();
        // With an empty list this builds "event_id IN ()", and that metadata query returns no
        // rows.
        StringBuilder builder = new StringBuilder("event_id IN (");
        for (; i < list.size(); i++) {
            builder.append(((z6.j_2) list.get(i)).b());
            // Commas go only between ids, e.g. ids 3, 7 and 9 give "event_id IN (3,7,9".
            if (i < list.size() - 1) {
                builder.append(',');
            }
        }
        StringBuilder closedBuilder = builder.append(')');
        z6.p_2.F(database.query("event_metadata", new String[]{"event_id", "name", "value"}, closedBuilder.toString(),
                null, null, null, null), new ResultAdapter(map, 6));
        // Attach the loaded metadata to each event that has any.
        ListIterator iterator = list.listIterator();
        while (iterator.hasNext()) {
            z6.j_2 event = (z6.j_2) iterator.next();
            if (!map.containsKey(event.b())) {
                continue;
            }
            s6.m_2.a_2 eventBuilder = event.a().j();
            for (z6.p_2.b_2 metadata : (Set<z6.p_2.b_2>) map.get(event.b())) {
                eventBuilder.b(metadata.a, metadata.b);
            }
            long eventId = event.b();
            q_2 eventContext = event.c();
            s6.m_2 eventInternal = eventBuilder.c();
            // Events are immutable, so each one that has metadata is rebuilt and swapped in place
            // through the iterator.
            iterator.set(new z6.b_2(eventId, eventContext, eventInternal));
        }
        return list;
    }
    */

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
