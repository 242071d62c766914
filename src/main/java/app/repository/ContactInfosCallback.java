/*
 * Publishes the contact-us list fetched by AppInfoRepository.getContactInfos into the caller's
 * LiveData.
 */
package app.repository;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.api.ApiCallback;

import com.calralix.daran.core.model.ContactInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Delivers the contact list; an empty body posts an empty list rather than posting null directly.
 */
public final class ContactInfosCallback extends ApiCallback {
    public final MutableLiveData<List<ContactInfo>> result;

    @Override
    public final void onSuccess(Object response) {
        List<ContactInfo> contacts = (List<ContactInfo>) response;
        if(contacts!=null)
            result.postValue(contacts);
        else
            result.postValue(new ArrayList<>());
    }

    /**
     * A failure posts null, unlike the empty list posted for a null body, so observers can tell an
     * error from having no contacts.
     */
    @Override
    public final void onFailure() {
        result.postValue(null);
    }

    public ContactInfosCallback(Context context, MutableLiveData<List<ContactInfo>> result) {
        super(context);
        this.result = result;
    }
}
