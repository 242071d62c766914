package app.screens;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.calralix.daran.b2c.R;

import androidx.core.content.ContextCompat;
import app.common2.SingleEventLiveData;
import util.StringUtils;

/**
 * Keeps the feedback form state, including the 200-character counter and whether sending is
 * allowed.
 */
public final class FeedbackViewModel extends AndroidViewModel {
    public MutableLiveData<String> subject = new MutableLiveData<>();
    /** True while a message that passed the form's checks is being sent; the send button shows its progress. */
    public MutableLiveData<Boolean> isValid = new MutableLiveData<>();
    public SingleEventLiveData<Boolean> sendEvent = new SingleEventLiveData<>();
    /** True once a topic is chosen, which shows the text field and its counter. */
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    public MutableLiveData<String> counterText = new MutableLiveData<>();
    public MutableLiveData<Integer> counterColor = new MutableLiveData<>();
    public MutableLiveData<Boolean> sendEnabled = new MutableLiveData<>();
    /**
     * Set to -1 until a subject is picked; sending stays disabled while it is negative.
     */
    public int selectedSubjectIndex = -1;

    public FeedbackViewModel(Application application) {
        super(application);
        // Seeds the counter at 200 remaining before any text is typed.
        updateCounter("");
    }

    public final void updateCounter(CharSequence text) {
        int TEXT_LENGTH = 200;
        // For example, 230 characters gives -30, shown with the negative color.
        int remain = TEXT_LENGTH - text.length();
        counterText.setValue(getApplication().getString(R.string.message_max_chars_x, remain));
        // Exactly 200 characters leaves 0, which already counts as over the limit.
        int color = remain > 0 ? R.color.textSecondary : R.color.negative;
        counterColor.setValue(ContextCompat.getColor(getApplication(), color));
        // Sending needs both a subject and text that is not only whitespace.
        sendEnabled.setValue(selectedSubjectIndex >= 0 && !StringUtils.isBlank(text.toString()));
    }

}
