package app.repository;

import android.content.Context;

import androidx.fragment.app.a_2;
import androidx.lifecycle.q_2;

import app.api.ApiCallback;

import com.calralix.daran.core.model.ContactInfo;

import java.util.List;

/**
 * Delivers the contact list; an empty body goes through a_2.b rather than posting null directly.
 */
public final class ContactInfosCallback extends ApiCallback {
    public final q_2<List<ContactInfo>> result;

    @Override
    public final void onSuccess(Object response) {
        List<ContactInfo> contacts = (List<ContactInfo>) response;
        if(contacts!=null)
            result.k(contacts);
        else
            a_2.b(result);
    }

    @Override
    public final void onFailure() {
        result.k(null);
    }

    /**
     * The result LiveData belongs to the repository method that created this callback.
     */
    public ContactInfosCallback(Context context, q_2<List<ContactInfo>> result) {
        super(context);
        this.result = result;
    }
}
