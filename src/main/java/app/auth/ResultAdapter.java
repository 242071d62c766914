package app.auth;

import android.text.Spanned;

import androidx.core.text.HtmlCompat;
import androidx.lifecycle.Observer;

import app.common2.FragmentNavigator;
import faq.FaqItem;
import faq.FaqViewModel;
import info.AppInfoViewModel;

import com.calralix.daran.core.model.AppInfo;
import com.calralix.daran.core.model.FAQ;

import java.util.ArrayList;
import java.util.List;

/* Left out: the roles of this class whose interfaces are in none of the recovered sources (their imports and the
   first commit's declaration):
import android.database.Cursor;
import android.os.Bundle;
import callbacks.CallbackListener;
import report.Delivery;
import state.StateHolder;
import store.DataSource;
import store.MessageDatabase;
import store.MessageSource;
import sync.Synchronizer;
import tasks.Continuation;
import tasks.ContinuationCallback;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
public final class ResultAdapter implements Observer, Synchronizer.ResultCallback, MessageDatabase.MessageListener, CallbackListener, ContinuationCallback {
*/

/**
 * One observer serving several screens; kind selects the behaviour, and target must be of the
 * type that kind expects or the casts throw.
 */
public final class ResultAdapter implements Observer {
    public final int kind;
    public final Object target;

    @Override
    public final void onChanged(Object input) {
        switch (kind) {
            case 0:
                LoginFragment loginFragment = (LoginFragment) target;
                Boolean navigate = (Boolean) input;

                // Unboxing throws if the event carries null; the activity check skips navigation
                // once the fragment is detached.
                if (navigate && loginFragment.getActivity() != null) {
                    FragmentNavigator.addFragmentWithBackStack(loginFragment.getActivity(),
                            ConfirmCodeFragment.newInstance(0, loginFragment.viewModel.mobileNumber));
                }
                break;
            case 1:
                AppInfoViewModel appInfoViewModel = (AppInfoViewModel) target;
                AppInfo appInfo = (AppInfo) input;

                if (appInfo != null) {
                    appInfoViewModel.state.setValue(1);
                    appInfoViewModel.appInfo = appInfo;
                    Spanned text = HtmlCompat.fromHtml(appInfo.text, HtmlCompat.FROM_HTML_MODE_LEGACY);
                    appInfoViewModel.text.setValue(text);
                } else {
                    // State 1 means loaded, -1 means no info was returned.
                    appInfoViewModel.state.setValue(-1);
                }
                break;
            default:
                FaqViewModel faqViewModel = (FaqViewModel) target;
                List faqs = (List) input;

                faqViewModel.faqs = faqs;
                ArrayList<FaqItem> items;
                if (faqs != null) {
                    // Flattens FAQs into one list: each subject row followed by its questions, for
                    // example two subjects with three and zero questions give five items.
                    items = new ArrayList<>();
                    for (FAQ faq : (List<FAQ>) faqs) {
                        items.add(new FaqItem(faq.subject));
                        List<FAQ.FAQQuestion> questions = faq.questions;
                        if (questions != null) {
                            for (FAQ.FAQQuestion question : questions) {
                                items.add(new FaqItem(question));
                            }
                        }
                    }
                } else {
                    // A null list is passed on as null items rather than as an empty list.
                    items = null;
                }
                faqViewModel.items.setValue(items);
                break;
        }
    }

    /* Left out: the interface of this role is in none of the recovered sources, and nothing hands this class on
       as one.
    @Override
    public final Object load() {
        switch (kind) {
            // Kind 3 reads messages; every other kind reads from a DataSource.
            case 3:
                MessageSource messageSource = (MessageSource) target;
                return messageSource.getMessages();
            default:
                DataSource dataSource = (DataSource) target;
                return dataSource.getData();
        }
    }

    @Override
    public final Object onCursorLoaded(Object input) {
        switch (kind) {
            case 6:
                Map<Long, Set<MessageDatabase.MessageRecord>> result = (Map) target;
                Cursor cursor = (Cursor) input;

                while (cursor.moveToNext()) {
                    long id = cursor.getLong(0);

                    // Groups rows by the id in column 0; the set drops duplicate records for the
                    // same id.
                    Set<MessageDatabase.MessageRecord> messages = result.get(id);
                    if (messages == null) {
                        messages = new HashSet<>();
                        result.put(id, messages);
                    }

                    String mobileNumber = cursor.getString(1);
                    String message = cursor.getString(2);

                    messages.add(new MessageDatabase.MessageRecord(mobileNumber, message));
                }
                break;
            default:
                MessageDatabase database = (MessageDatabase) target;
                Cursor cursor2 = (Cursor) input;

                while (cursor2.moveToNext()) {
                    int position = cursor2.getInt(0);
                    String message2 = cursor2.getString(1);
                    // Every row read here is recorded with the maximum retries status.
                    database.insertRecord(position, Delivery.DeliveryStatus.MAX_RETRIES_REACHED, message2);
                }

                break;
        }

        return null;
    }
    */

    public ResultAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /* Left out: the interface of this role is in none of the recovered sources, and nothing hands this class on
       as one.
    @Override
    public final void saveState(Bundle outState) {
        StateHolder holder = (StateHolder) target;
        holder.state.deliver(outState);
    }

    @Override
    public final Object signal(Continuation continuation) {
        ((CountDownLatch) target).countDown();
        return null;
    }
    */
}
