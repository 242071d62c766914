/*
 * Shows the init layout and adds an InitFragment only on a fresh start; after recreation the
 * bundle is non-null and the restored fragment is kept.
 */
package com.calralix.daran.b2c.app;

import android.os.Bundle;

import com.calralix.daran.b2c.R;

import actions.InitFragment;

import app.common2.FragmentNavigator;

import androidx.appcompat.app.AppCompatActivity;

public class InitActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_init);
        if (bundle == null) {
            FragmentNavigator.replaceFragment(this, new InitFragment());
        }
    }
}
