/*
 * Walks the layout-id tables of both the b2c and the core DataBinderMapperImpl classes. Each
 * layout is inflated twice: once plainly to read its root tag and bind by that tag, and once
 * through DataBindingUtil.inflate. Problems are collected into one list instead of stopping at the
 * first, so a single run reports every broken layout with its name and orientation.
 */
package com.calralix.daran.b2c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        // Adds the landscape qualifier to the running configuration, so the second pass resolves
        // the layout-land resources. That is why the portrait pass must run first.
        RuntimeEnvironment.setQualifiers("+land");
        int landVariants = inflateAll("land: ", failures);
        // The assertion message holds every collected failure, one per line.
        assertTrue(failures.size() + " layouts failed:\n" + String.join("\n", failures), failures.isEmpty());
        // No portrait tag may carry the layout-land prefix, and exactly three landscape tags must.
        assertEquals(0, portraitVariants);
        assertEquals(3, landVariants);
    }

    /** Inflates every mapped layout, collects what went wrong and returns how many were land variants. */
    private static int inflateAll(String label, List<String> failures) {
        // The context is themed with AppTheme so that views reading theme attributes can inflate.
        Context context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        int land = 0;
        // Only the keys of each table are used, and they are layout resource ids.
        for (SparseIntArray ids : new SparseIntArray[] {
                com.calralix.daran.b2c.DataBinderMapperImpl.layoutIds,
                com.calralix.daran.core.DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP}) {
            for (int i = 0; i < ids.size(); i++) {
                int layoutId = ids.keyAt(i);
                String name = context.getResources().getResourceEntryName(layoutId);
                // The label marks the landscape pass, so the same layout name can be told apart
                // between the two passes.
                String where = label + name;
                try {
                    // The binding clears the root tag, so the tag is read from a plain inflation,
                    // which DataBindingUtil.bind then maps by that tag alone.
                    View plain = inflater.inflate(layoutId, new FrameLayout(context), false);
                    Object tag = plain.getTag();
                    // For a layout named foo, the root tag must read "layout-land/foo_0" or
                    // "layout/foo_0". Any other tag is recorded as a failure.
                    if (("layout-land/" + name + "_0").equals(tag)) {
                        land++;
                    } else if (!("layout/" + name + "_0").equals(tag)) {
                        failures.add(where + ": root tag " + tag);
                        // With an unexpected tag, binding by tag cannot be checked, so this layout
                        // stops here.
                        continue;
                    }
                    ViewDataBinding byTag = DataBindingUtil.bind(plain);
                    ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, new FrameLayout(context), false);
                    // Both routes must give the same binding class. The binding must also be the
                    // one registered on its own root view.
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
