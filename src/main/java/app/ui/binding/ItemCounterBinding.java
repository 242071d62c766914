/*
 * Shows one chapter item as a color swatch, its text, its title and a completed-of-total count.
 * setVariable stores the item under dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings
 * reads the item when either bit is set and pushes the values into the four views.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.chapter.ChapterItem;

import com.calralix.daran.b2c.R;


public final class ItemCounterBinding extends AbstractProfileBinding  {
    public long dirtyFlags = -1;

    public ItemCounterBinding(DataBindingComponent bindingComponent, View view) {
        // No id table is passed, so all five slots come from views carrying binding tags, with the
        // root in slot 0.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, null));
    }

    private ItemCounterBinding(DataBindingComponent bindingComponent, View view, Object[] objs) {
        super(
                bindingComponent,
                view,
                (View) objs[1],
                (TextView) objs[3],
                (ConstraintLayout) objs[0],
                (TextView) objs[2],
                (TextView) objs[4]
        );


        (avatarView).setTag(null);
        (nameView).setTag(null);
        (rootLayout).setTag(null);
        (emailView).setTag(null);
        (phoneView).setTag(null);

        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (3 == variableId) {
            this.data = (ChapterItem) variable;

            synchronized(this) {
                // ORing keeps a pending full invalidation; for example, flags 0x2 become 0x3 and a
                // single pass handles both.
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(3);
            super.requestRebind();
            return true;
        } else return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChapterItem data = this.data;

        String dataCountText = null;
        // This stays 0 when the item is null, and setBackgroundResource(0) then removes the avatar
        // background.
        int dataColorRes = 0;
        String dataTitle = null;
        String dataText = null;

        if((dirtyFlags & 0x3L) != 0) {

            // For completedCount 3 and subjectCount 10, the count text is 3, then the separator
            // text, then 10. A subjectCount of 0 or below yields an empty string instead.
            if(data != null) {
                // "<done> \u0627\u0632 <total>", empty when there is no total
                dataCountText = data.subjectCount <= 0 ? "" : data.completedCount + " \u0627\u0632 " + data.subjectCount;
                // read data.title
                dataTitle = data.title;
                // read data.text
                dataText = data.text;
                // read data.colorRes
                dataColorRes = data.colorRes;
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.avatarView.setBackgroundResource(dataColorRes);
            // The item's text goes to nameView, its title to emailView and the count text to
            // phoneView.
            TextViewBindingAdapter.setText(this.nameView, dataText);
            TextViewBindingAdapter.setText(this.emailView, dataTitle);
            TextViewBindingAdapter.setText(this.phoneView, dataCountText);
        }
    }

}
