package appointments;

import android.app.Application;
import android.text.Spanned;

import androidx.lifecycle.a_2;
import androidx.lifecycle.q_2;

import com.calralix.daran.core.model.AdviserCompany;

/**
 * Holds the company shown in the bottom sheet, with its name and description in display form.
 */
public final class CompanyInfoViewModel extends a_2 {
    public AdviserCompany company;
    public q_2<Spanned> name;
    public q_2<Spanned> aboutCompany;

    public CompanyInfoViewModel(Application application) {
        super(application);
        this.name = new q_2<>();
        this.aboutCompany = new q_2<>();
    }
}
