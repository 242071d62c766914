/*
 * Puts the composable held in ContentHolder.content on screen. When the first child of the view
 * with id 16908290 is already a ComposeView, only its content is replaced. Otherwise a new
 * ComposeView is created, the decor view is tagged with this activity as lifecycle, ViewModelStore
 * and saved-state owner wherever no owner is found, and the new view becomes the content view.
 */
package com.calralix.daran.b2c;

import a8.s_2;
import a8.t_2;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.ViewModelStoreOwner;

import compose.ContentHolder;

import hd.p_2;

public final class TestActivity extends ComponentActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ContentHolder contentHolder = ContentHolder.instance;
        h0.b_2 content = ContentHolder.content;
        ViewGroup.LayoutParams layoutParams = b.a_2.a;
        ViewGroup viewGroup = (ViewGroup) getWindow().getDecorView().findViewById(16908290);
        View childAt = viewGroup.getChildAt(0);
        ComposeView composeView = childAt instanceof ComposeView ? (ComposeView) childAt : null;
        if (composeView != null) {
            composeView.setParentCompositionContext(null);
            composeView.setContent((p_2) content);
        } else {
            ComposeView newComposeView = new ComposeView(this);
            newComposeView.setParentCompositionContext(null);
            newComposeView.setContent((p_2) content);
            View decorView = getWindow().getDecorView();
            // The owner tags are set before setContentView, so they are already on the decor view
            // when the ComposeView is attached below it.
            if (s_2.q(decorView) == null) {
                decorView.setTag(R.id.view_tree_lifecycle_owner, this);
            }
            ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) decorView.getTag(R.id.view_tree_view_model_store_owner);
            if (viewModelStoreOwner == null) {
                // Look for an owner further up the view hierarchy.
                ViewParent parent = decorView.getParent();
                // Stops at the first ancestor tagged with an owner or at a parent that is not a
                // View; only when none is found does this activity become the owner.
                while (viewModelStoreOwner == null && parent instanceof View) {
                    View view = (View) parent;
                    viewModelStoreOwner = (ViewModelStoreOwner) view.getTag(R.id.view_tree_view_model_store_owner);
                    parent = view.getParent();
                }
            }
            if (viewModelStoreOwner == null) {
                decorView.setTag(R.id.view_tree_view_model_store_owner, this);
            }
            if (t_2.q(decorView) == null) {
                decorView.setTag(R.id.view_tree_saved_state_registry_owner, this);
            }
            setContentView(newComposeView, layoutParams);
        }
    }
}
