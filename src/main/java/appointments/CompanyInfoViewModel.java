/*
 * Holds the company shown by CompanyInfoBottomSheet and its name and description as styled text
 * converted from HTML, for data binding.
 */
package appointments;

import android.app.Application;
import android.text.Spanned;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.calralix.daran.core.model.AdviserCompany;

public final class CompanyInfoViewModel extends AndroidViewModel {
    public AdviserCompany company;
    public MutableLiveData<Spanned> name;
    public MutableLiveData<Spanned> aboutCompany;

    public CompanyInfoViewModel(Application application) {
        super(application);
        this.name = new MutableLiveData<>();
        this.aboutCompany = new MutableLiveData<>();
    }
}
