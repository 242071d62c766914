/*
 * Shows a vertical checklist of phrase rules and tracks whether the current phrase meets each one.
 * Each rule has one TextView child and one entry at the same index in patterns, validators and
 * results; addRule appends to all four together, so indices stay aligned only if no other child is
 * added. setPhrase re-checks every rule and marks each one met (1) or neutral (0);
 * checkRuleErrored marks a failed rule -1 (red). After each check, the listener receives the count
 * of rules whose result is not 1.
 */
package com.calralix.daran.core.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import androidx.core.content.ContextCompat;

import androidx.core.content.res.ResourcesCompat;

import com.calralix.daran.b2c.R;

import java.util.ArrayList;
import java.util.regex.Pattern;

import app.common2.DimenUtil;

public class ValidatorView extends LinearLayout
{
    /**
     * Starts empty, and results start at 0, so every rule shows grey until a check runs.
     */
    public String phrase = "";
    public ArrayList<String> patterns = new ArrayList<>();
    public ArrayList<PhraseValidator> validators = new ArrayList<>();
    public ArrayList<Integer> results = new ArrayList<>();
    public NotMatchesListener notMatchesListener;

    public ValidatorView(Context context, AttributeSet atrs) {
        super(context, atrs);

        this.setOrientation(VERTICAL);

        // find() only needs a match somewhere in the phrase: ".{8,}" passes "abcdefgh" (8
        // characters) and "[0-9]" passes "abc1".
        this.addRule(R.string.at_least_eight_characters, ".{8,}", null);
        this.addRule(R.string.contains_numbers, "[0-9]", null);
        // The two lookaheads need a lowercase and an uppercase letter anywhere, and ".{0,}" then
        // matches anything, so "aB" passes and "ab" fails.
        this.addRule(R.string.contains_lowercase_and_uppercase, "(?=.*[a-z])(?=.*[A-Z]).{0,}", null);
        // Only the listed characters count as symbols; "abc~" fails.
        this.addRule(R.string.contains_symbols, "[-+_!@#$%^&*.,?]", null);

    }

    /**
     * When validator is not null it is used instead of pattern; pass null for the validator to use
     * the regex.
     */
    public final void addRule(@StringRes int messageRes, String pattern, PhraseValidator validator){
        TextView textView = new TextView(this.getContext());

        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.START;
        textView.setLayoutParams(layoutParams);
        textView.setTypeface(ResourcesCompat.getFont(this.getContext(), R.font.font_primary_regular));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.textSecondary));
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_check_grey, 0, 0, 0);
        textView.setCompoundDrawablePadding(DimenUtil.dpToPx(8));
        textView.setText(messageRes);

        this.addView(textView);

        this.patterns.add(pattern);
        this.validators.add(validator);
        // A new rule starts neutral, which counts as not matched.
        this.results.add(0);
    }

    public final void notifyNotMatches(){
        if(this.notMatchesListener != null){
            // Neutral (0) and failed (-1) count alike. For example, results [1, 0, -1, 1] give 2.
            int notMatches = 0;
            for(Integer result : this.results){
                if(result != 1){
                    notMatches++;
                }
            }
            this.notMatchesListener.onNotMatchesChanged(notMatches);
        }
    }

    public final void checkRule(int ruleIndex){
        // If both the validator and the pattern are null, the result is left as it was, but the
        // listener is still notified.
        if(this.validators.get(ruleIndex) != null){
            PhraseValidator validator = this.validators.get(ruleIndex);
            //put in the result of the rule check
            this.updateRuleState(ruleIndex, validator.matches(this.phrase) ? 1 : 0);
        }
        else if(this.patterns.get(ruleIndex) != null){
            //put in the result of the rule check
            this.updateRuleState(ruleIndex, Pattern.compile(this.patterns.get(ruleIndex))
                    .matcher(this.phrase).find() ? 1 : 0);
        }
        this.notifyNotMatches();
    }

    /**
     * Checks a rule and marks it as failed when the phrase does not meet it
     * @param ruleIndex the index of the rule
     */
    public final void checkRuleErrored(int ruleIndex){
        // Like checkRule, but a miss becomes -1 so the rule turns red instead of grey.
        if(this.validators.get(ruleIndex) != null){
            PhraseValidator validator = this.validators.get(ruleIndex);
            this.updateRuleState(ruleIndex, validator.matches(this.phrase) ? 1 : -1);
        }
        else if(this.patterns.get(ruleIndex) != null){
            this.updateRuleState(ruleIndex, Pattern.compile(this.patterns.get(ruleIndex))
                    .matcher(this.phrase).find() ? 1 : -1);
        }
        this.notifyNotMatches();
    }

    /**
     * Set the result of the rule and update its icon and text color
     * @param ruleIndex the index of the rule
     * @param newState 1 when met, -1 when failed, 0 when neutral
     */
    public final void updateRuleState(int ruleIndex, int newState){
        this.results.set(ruleIndex, newState);
        @SuppressLint("ResourceType")
        TextView textView = (TextView)this.getChildAt(ruleIndex);
        @DrawableRes
        int backColor = newState == 1 ? R.drawable.ic_check : newState == -1 ? R.drawable.ic_error_red :
                R.drawable.ic_check_grey;
        @ColorRes
        int textColor = newState == 1 ? R.color.positive : newState == -1 ? R.color.negative :
                R.color.textSecondary;
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(backColor, 0, 0, 0);
        textView.setTextColor(ContextCompat.getColor(this.getContext(), textColor));
    }

    /**
     * Gives the same count as notifyNotMatches without calling the listener; with no rules it
     * returns 0.
     */
    public int getNotMatches()
    {
        int notMatches = 0;
        for(Integer result : this.results){
            if(result != 1){
                notMatches++;
            }
        }

        return notMatches;
    }

    public void setPhrase(String phrase){
        this.phrase = phrase;
        // The validators list has one entry per rule, so every rule is checked. Through checkRule
        // a failure shows grey, not red, and the listener fires once per rule, four times with the
        // built-in rules.
        for(int i = 0; i < this.validators.size(); i++){
            this.checkRule(i);
        }
    }

    public void setOnNotifyListener(NotMatchesListener listener){
        this.notMatchesListener = listener;
    }

    public interface PhraseValidator{
        boolean matches(String phrase);
    }

    public interface NotMatchesListener{
        void onNotMatchesChanged(int notMatches);
    }
}
