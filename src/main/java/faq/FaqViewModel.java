/*
 * load starts a GetAllFaq request whose callback fills a fresh LiveData. A ResultAdapter observes
 * that LiveData forever and produces the rows posted on items.
 */
package faq;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.calralix.daran.core.model.FAQ;

import java.util.List;

import app.api.GeneralInfoApi;
import app.api.GeneralInfoService;
import app.auth.ResultAdapter;
import app.repository.ListCallback;

/**
 * FAQ list from GeneralInfo/GetAllFaq: each subject followed by its questions.
 */
public final class FaqViewModel extends AndroidViewModel {
    public List<FAQ> faqs;
    public final MutableLiveData<List<FaqItem>> items = new MutableLiveData<>();

    public FaqViewModel(Application application) {
        super(application);
    }

    public final void load() {
        // A new LiveData per load keeps each request's result separate from earlier ones.
        MutableLiveData<List<FAQ>> result = new MutableLiveData<>();
        ((GeneralInfoApi) GeneralInfoService.getInstance().service).getFaqs().enqueue(new ListCallback<>(getApplication(), result));
        // ResultAdapter kind 2 flattens the subjects and questions into rows.
        result.observeForever(new ResultAdapter(this, 2));
    }
}
