package app.plan;

import android.app.Application;
import android.graphics.Typeface;
import android.os.CountDownTimer;

import androidx.lifecycle.a_2;
import androidx.lifecycle.q_2;

import com.calralix.daran.b2c.R;

import java.util.List;

import androidx.core.content.res.ResourcesCompat;

/**
 * Holds the state of code entry and the resend countdown for BaseOtpFragment.
 */
public final class OtpViewModel extends a_2
{

    public q_2<Boolean> isSendingOtp = new q_2<>();
    public q_2<Boolean> isVerifying = new q_2<>();
    public q_2<List<String>> enteredDigits = new q_2<>();

    public q_2<String> timerText = new q_2<>();
    public q_2<Typeface> timerTypeface = new q_2<>();
    public CountDownTimer resendTimer;

    public q_2<Boolean> isLoading = new q_2<>();

    public String pendingTitle;

    public int otpLength;

    public OtpViewModel(Application application)
    {
        super(application);
        androidx.fragment.app.a_2.b(enteredDigits);
        // The text is set before the timer starts; the first tick replaces it, and onFinish
        // restores the same text.
        timerText.l(c.getString(R.string.sending_verification_code));
        startResendTimer();
    }

    public final void startResendTimer()
    {
        // Cancelling first keeps two countdowns from writing timerText at once.
        if (resendTimer != null)
        {
            resendTimer.cancel();
        }
        timerTypeface.k(ResourcesCompat.getFont(c, R.font.font_primary_light));
        // Counts down sixty seconds, ticking every second; a tick at 45000 ms left shows 45.
        resendTimer = new CountDownTimer(1000 * 60, 1000)
        {
            @Override
            public void onTick(long millisUntilFinished)
            {
                timerText.l(c.getString(R.string.resending_duration, millisUntilFinished / 1000));
            }

            @Override
            public void onFinish()
            {
                timerText.l(c.getString(R.string.sending_verification_code));
                timerTypeface.k(ResourcesCompat.getFont(c, R.font.font_primary_regular));
                // Clearing the reference lets the next start skip the cancel.
                resendTimer = null;
            }
        }.start();
    }
}
