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

    public ResultAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
