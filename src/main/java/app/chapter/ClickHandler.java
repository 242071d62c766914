/*
 * Handles clicks for several lists, choosing the branch by the kind fixed at construction and
 * casting target and payload to the types that branch expects. Chapter and subject rows open their
 * detail screens on the back stack, an allocation row passes its current position to the adapter,
 * and every other kind asks for confirmation before deleting an order.
 */
package app.chapter;

import android.os.Bundle;
import android.view.View;

import app.common2.FragmentNavigator;
import app.fund.PickerSelectListener;
import app.fund.TransactionsFragment;
import app.plan.AssetAllocationAdapter;
import app.plan.PlanItemHolder;
import app.ui.binding.AbstractProfileBinding;
import app.ui.binding.FundOrderDetailBinding;
import app.ui.binding.SummaryBinding;
import app.dialog.ActionDialog;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.model.response.Chapter;

import java.util.List;

// Click listener shared by several screens; kind selects the target and payload types.
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;
    /**
     * The row binding or holder the click came from, used to find the clicked position.
     */
    public final Object payload;

    public ClickHandler(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                ChaptersFragment f = (ChaptersFragment) target;
                AbstractProfileBinding binding = (AbstractProfileBinding) payload;
                int pos = f.positionOf(binding);
                List<Chapter> chapters = f.viewModel.chapters;
                // Adapter positions are one ahead of chapter indexes, so position 1 opens
                // chapters[0]; with no chapters loaded, a null chapter is passed.
                Chapter chapter = chapters == null ? null : chapters.get(pos - 1);
                SubjectsFragment fragment = new SubjectsFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("Chapter", chapter);
                // The bundle is attached before the fragment is added to the back stack.
                fragment.setArguments(bundle);
                FragmentNavigator.addFragmentWithBackStack(f.getActivity(), fragment);
                break;
            case 1:
                SubjectsFragment sf = (SubjectsFragment) target;
                SummaryBinding snb = (SummaryBinding) payload;
                // The subject screen opens for the current chapter at the clicked row's position,
                // with no offset applied.
                FragmentNavigator.addFragmentWithBackStack(sf.getActivity(), SubjectContentsFragment.newFragment(sf.viewModel.chapter, sf.positionOf(snb)));
                break;
            case 2:
                final AssetAllocationAdapter adapter = (AssetAllocationAdapter) target;
                PlanItemHolder holder = (PlanItemHolder) payload;
                // The position is read when the click happens, so rows moved since binding still
                // report their current index.
                adapter.onItemClick(holder.getAdapterPosition());
                break;
            default:
                final TransactionsFragment tf = (TransactionsFragment) target;
                FundOrderDetailBinding fb = (FundOrderDetailBinding) payload;
                int position = tf.positionOf(fb);
                // The dialog is shown only while the fragment is attached and no order is
                // selected, meaning selectedIndex is -1.
                if (tf.getActivity() == null || tf.viewModel.selectedIndex != -1) {
                    return;
                }
                ActionDialog dialog = new ActionDialog();
                dialog.title = tf.getString(R.string.delete_order);
                dialog.message = tf.getString(R.string.delete_order_confirm);
                dialog.positiveText = tf.getString(R.string.delete_order);
                // Unlike the profile dialogs, this one can be dismissed, and dismissing it deletes
                // nothing.
                dialog.cancelable = true;
                dialog.negativeText = tf.getString(R.string.no);
                // The position is worked out before the early return and passed to
                // PickerSelectListener, which receives the confirmation.
                dialog.listener = new PickerSelectListener(tf, position);
                dialog.show(tf.getActivity().getSupportFragmentManager());
        }
    }
}
