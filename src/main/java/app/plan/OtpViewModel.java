/*
 * Keeps the shared state of an OTP entry screen: entered digits, sending, verifying and loading
 * flags, and a countdown shown through timerText and timerTypeface. Construction starts with an
 * empty digit list and starts the countdown at once. startResendTimer restarts it, for example
 * after a successful verification.
 */
package app.plan;

import android.app.Application;
import android.graphics.Typeface;
import android.os.CountDownTimer;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.calralix.daran.b2c.R;

import java.util.List;

import androidx.core.content.res.ResourcesCompat;

public final class OtpViewModel extends AndroidViewModel
{

    public MutableLiveData<Boolean> isSendingOtp = new MutableLiveData<>();
    public MutableLiveData<Boolean> isVerifying = new MutableLiveData<>();
    public MutableLiveData<List<String>> enteredDigits = new MutableLiveData<>();

    public MutableLiveData<String> timerText = new MutableLiveData<>();
    public MutableLiveData<Typeface> timerTypeface = new MutableLiveData<>();
    /**
     * At most one countdown runs: startResendTimer cancels the previous one, and onFinish sets
     * this back to null.
     */
    public CountDownTimer resendTimer;

    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    public String pendingTitle;

    public int otpLength;

    public OtpViewModel(Application application)
    {
        super(application);
        enteredDigits.setValue(new java.util.ArrayList<>());
        timerText.postValue(getApplication().getString(R.string.sending_verification_code));
        startResendTimer();
    }

    public final void startResendTimer()
    {
        if (resendTimer != null)
        {
            resendTimer.cancel();
        }
        timerTypeface.setValue(ResourcesCompat.getFont(getApplication(), R.font.font_primary_light));
        // Counts down 60 000 ms in 1 000 ms steps. onTick shows whole seconds left, so 45 300 ms
        // shows 45. onFinish restores the sending text and the regular font.
        resendTimer = new CountDownTimer(1000 * 60, 1000)
        {
            @Override
            public void onTick(long millisUntilFinished)
            {
                timerText.postValue(getApplication().getString(R.string.resending_duration, millisUntilFinished / 1000));
            }

            @Override
            public void onFinish()
            {
                timerText.postValue(getApplication().getString(R.string.sending_verification_code));
                timerTypeface.setValue(ResourcesCompat.getFont(getApplication(), R.font.font_primary_regular));
                resendTimer = null;
            }
        }.start();
    }
}
