package com.calralix.daran.b2c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.binding.CodeInputBinding;
import app.ui.binding.SearchInputBinding;
import risk.ui.GoalViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Every layout the two mappers know inflates through DataBindingUtil into its mapped binding, found
 * the same by layout id and by root tag, in portrait and in landscape, where three layouts have
 * their own variant and binding.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperTest {
    @Test
    public void everyMappedLayoutInflatesToItsBinding() {
        List<String> failures = new ArrayList<>();
        int portraitVariants = inflateAll("", failures);
        RuntimeEnvironment.setQualifiers("+land");
        int landVariants = inflateAll("land: ", failures);
        assertTrue(failures.size() + " layouts failed:\n" + String.join("\n", failures), failures.isEmpty());
        assertEquals(0, portraitVariants);
        assertEquals(3, landVariants);
    }

    /** Both text question layouts show their input with the question's texts, and typing writes the answer back. */
    @Test
    public void textQuestionsShowTheirInputAndTakeTheAnswer() {
        Context context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme);
        GoalViewModel model = new GoalViewModel(RuntimeEnvironment.getApplication());
        SearchInputBinding item = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.question_fragment_input_item, null, false);
        CodeInputBinding question = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.question_fragment, null, false);
        item.setVariable(3, model);
        question.setVariable(3, model);
        item.executePendingBindings();
        question.executePendingBindings();

        for (TextView input : new TextView[] {(TextView) item.accessoryView, (TextView) question.inputField}) {
            assertEquals(View.VISIBLE, input.getVisibility());
            model.error.setValue("");
            input.setText("12");
            assertEquals("12", model.error.getValue());
        }
    }

    /** Inflates every mapped layout, collects what went wrong and returns how many were land variants. */
    private static int inflateAll(String label, List<String> failures) {
        Context context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        int land = 0;
        for (SparseIntArray ids : new SparseIntArray[] {
                com.calralix.daran.b2c.DataBinderMapperImpl.layoutIds,
                com.calralix.daran.core.DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP}) {
            for (int i = 0; i < ids.size(); i++) {
                int layoutId = ids.keyAt(i);
                String name = context.getResources().getResourceEntryName(layoutId);
                String where = label + name;
                try {
                    // The binding clears the root tag, so the tag is read from a plain inflation,
                    // which DataBindingUtil.bind then maps by that tag alone.
                    View plain = inflater.inflate(layoutId, new FrameLayout(context), false);
                    Object tag = plain.getTag();
                    if (("layout-land/" + name + "_0").equals(tag)) {
                        land++;
                    } else if (!("layout/" + name + "_0").equals(tag)) {
                        failures.add(where + ": root tag " + tag);
                        continue;
                    }
                    ViewDataBinding byTag = DataBindingUtil.bind(plain);
                    ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, new FrameLayout(context), false);
                    if (byTag.getClass() != binding.getClass() || DataBindingUtil.getBinding(binding.getRoot()) != binding) {
                        failures.add(where + ": " + byTag.getClass().getName() + " by tag, " + binding.getClass().getName() + " by id");
                    }
                } catch (RuntimeException | Error e) {
                    failures.add(where + ": " + e);
                }
            }
        }
        return land;
    }
}
