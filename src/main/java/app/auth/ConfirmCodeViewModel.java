/*
 * Keeps the state of the confirmation-code screen and sends the entered code to the server
 * endpoint that matches the action type. The constructor starts with an empty digit list and a
 * 60-second resend countdown; its ticks update timerText, and its font switches from light to
 * regular when it ends. submitCode refuses while a call is running or fewer than four digits
 * exist, then joins them into ConfirmCodeInfo, enqueues the call and observes the response.
 * startCountdown and onCleared cancel countDownTimer only when it is non-null, and onFinish clears
 * it.
 */
package app.auth;

import android.app.Application;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.api.AuthService;
import app.api.ApiResponse;
import app.api.AuthApi;
import app.chapter.SwitchObserver;
import app.common2.SingleEventLiveData;
import androidx.core.content.res.ResourcesCompat;
import retrofit2.Call;
import app.repository.StringForwardCallback;
import app.repository.AuthRepository;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.model.request.ConfirmCodeInfo;

import java.util.ArrayList;
import java.util.List;

public final class ConfirmCodeViewModel extends AndroidViewModel {
    public CountDownTimer countDownTimer;

    public int actionType;
    public String mobileNumber;
    public MutableLiveData<String> message = new MutableLiveData<>();
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public MutableLiveData<List<String>> codeDigits = new MutableLiveData<>();

    public MutableLiveData<String> timerText = new MutableLiveData<>();
    public MutableLiveData<Typeface> typeface = new MutableLiveData<>();

    public SingleEventLiveData<Boolean> finishEvent = new SingleEventLiveData<>();

    public String errorMessage;
    public MutableLiveData<Boolean> resendEnabled = new MutableLiveData<>();

    public ConfirmCodeViewModel(Application application) {
        super(application);
        this.codeDigits.setValue(new ArrayList<>());

        this.resendEnabled.setValue(false);
        startCountdown();
    }

    @Override
    public final void onCleared() {
        // Cancelling stops pending ticks from posting to timerText after the view model is gone;
        // the field is null once the countdown has already finished.
        if (this.countDownTimer != null)
            this.countDownTimer.cancel();
    }

    /**
     * Empties the entered digits and sets resendEnabled to false; the countdown is not restarted
     * here.
     */
    public final void disableResend() {
        this.codeDigits.setValue(new ArrayList<>());

        this.resendEnabled.setValue(false);
    }

    public final void submitCode() {
        // A null loading value counts as not loading, so the first submit passes; while it is
        // true, further calls return until something sets it back to false.
        if (isLoading.getValue() != null && isLoading.getValue())
            return;

        if (!validateInput()) {
            return;
        }

        isLoading.setValue(true);
        errorMessage = null;

        AuthRepository authRepository = AuthRepository.getInstance(getApplication());

        int actionType = this.actionType;
        ConfirmCodeInfo info = new ConfirmCodeInfo();
        info.mobileNumber = this.mobileNumber;
        // Only the first four entries are joined, in order, and validateInput has already ensured
        // at least four exist; for example the list ["4", "0", "7", "1"] gives the code "4071".
        info.confirmCode = this.codeDigits.getValue().get(0) +
                this.codeDigits.getValue().get(1) +
                this.codeDigits.getValue().get(2) +
                this.codeDigits.getValue().get(3);

        MutableLiveData<String> apiResponseLiveData = new MutableLiveData<>();

        // 0: login, 1: registration, 2: forgotten password, 3: mobile number change
        Call<ApiResponse<String>> call;
        switch (actionType) {
            case 0:
                call = ((AuthApi) AuthService.getInstance().service).confirmLoginCode(info);
                break;
            case 1:
                call = ((AuthApi) AuthService.getInstance().service).confirmRegistrationCode(info);
                break;
            case 2:
                call = ((AuthApi) AuthService.getInstance().service).confirmForgotPasswordCode(info);
                break;
            case 3:
                call = ((AuthApi) AuthService.getInstance().service).confirmEditNumberCode(info);
                break;
            default:
                throw new IllegalArgumentException();
        }
        // The callback writes the response into apiResponseLiveData, and the observer added on the
        // next line reacts to that value.
        call.enqueue(new StringForwardCallback(authRepository.app, apiResponseLiveData));

        apiResponseLiveData.observeForever(new SwitchObserver(this, 29));
    }

    private boolean validateInput() {
        int messageId = 0;

        // Fewer than four digits gives the enter_verification_code toast and a false result, so
        // the empty list set by the constructor or disableResend fails here.
        if (codeDigits.getValue().size() < 4) {
            messageId = R.string.enter_verification_code;
        }

        if (messageId != 0)
            Toast.makeText(getApplication(), messageId, Toast.LENGTH_SHORT).show();

        return messageId == 0;
    }

    public final void startCountdown() {
        if (this.countDownTimer != null)
            this.countDownTimer.cancel();

        Typeface typeface = ResourcesCompat.getFont(getApplication(), R.font.font_primary_light);
        this.typeface.setValue(typeface);

        // Counts down 60 seconds with one tick per second; onTick divides the remaining
        // milliseconds by 1000 with truncation, so 59500 ms shows 59.
        this.countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long duration = millisUntilFinished / 1000;
                String timerText = getApplication().getString(R.string.resending_duration, duration);
                ConfirmCodeViewModel.this.timerText.postValue(timerText);
            }

            @Override
            public void onFinish() {
                ConfirmCodeViewModel.this.timerText.postValue(getApplication().getString(R.string.sending_verification_code));

                Typeface typeface1 = ResourcesCompat.getFont(getApplication(), R.font.font_primary_regular);
                ConfirmCodeViewModel.this.typeface.setValue(typeface1);

                // Clearing the field lets onCleared and a later startCountdown skip cancelling a
                // timer that has already ended.
                ConfirmCodeViewModel.this.countDownTimer = null;
            }
        };

        this.countDownTimer.start();
    }
}
