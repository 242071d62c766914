/*
 * Binds an ItemInfo to a layout with a title, a message, an icon and a second image.
 * executeBindings copies title and text into two text views, loads iconRes into emptyIcon through
 * Picasso, and sets iconImage's visibility from the item's type. Nothing is observed: setVariable
 * with id 3 stores the item and sets bit 0x1, invalidateAll sets 0x2, and both schedule a rebind.
 */
package app.ui.binding;

import adapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.ui.actions.ItemInfo;
import com.calralix.daran.b2c.R;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TitleImageBinding extends ResultStateBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Slot 5 is found by layout id, slots 1 to 4 through binding tags, and slot 0 is the root
        // ScrollView.
        VIEW_IDS.put(R.id.titleLayout, 5);
    }

    // views
    @NonNull
    public final ImageView iconImage;
    // dirty bits: 0x1 item changed, 0x2 full rebind
    public long mDirtyFlags = -1L;

    public TitleImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private TitleImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (TextView) bindings[4]
                , (ImageView) bindings[1]
                , (FrameLayout) bindings[5]
                , (TextView) bindings[2]
        );
        this.emptyMessage.setTag(null);
        this.emptyIcon.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        // This class keeps iconImage from slot 3 itself, alongside the four views given to the
        // superclass.
        this.iconImage = ((ImageView) bindings[3]);
        this.iconImage.setTag(null);
        this.emptyTitle.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Value 2 is the full-rebind bit and falls inside the 0x3 mask tested in
            // executeBindings.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemInfo item = this.mViewModel;
        String itemTitle = null;
        String itemText = null;
        boolean itemTextShow = false;
        int itemIconId = 0;
        boolean isItemNotNull = false;
        // A null item leaves every default in place, so the texts become null, the icon id is 0
        // and the visibility flag is false. For example, an item of type 3 with a nonzero iconRes
        // loads that resource and passes true for iconImage.
        if ((dirtyFlags & 0x3) != 0) {
            isItemNotNull = item != null;
            if (isItemNotNull) {
                itemTitle = item.title;
                itemText = item.text;
                // the icon is only shown for types 2 and 3
                itemTextShow = item.type == 2 || item.type == 3;
                itemIconId = item.iconRes;
            }
        }
        // Icon id 0 (null item or no icon) clears the icon instead of going to the loader.
        if ((dirtyFlags & 0x3) != 0) {
            TextViewBindingAdapter.setText(this.emptyMessage, itemText);
            ImageView imgLoader = this.emptyIcon;
            if (itemIconId != 0) {
                com.squareup.picasso.RequestCreator gImageLoader = com.squareup.picasso.Picasso.get().load(itemIconId);
                gImageLoader.fit();
                gImageLoader.centerCrop();
                gImageLoader.into(imgLoader, null);
            } else {
                // Cancelling first stops an earlier pending load for this view from filling it
                // after it has been cleared.
                com.squareup.picasso.Picasso.get().cancelRequest(imgLoader);
                imgLoader.setImageDrawable(null);
            }
            BindingAdapters.bindVisibility(this.iconImage, itemTextShow);
            TextViewBindingAdapter.setText(this.emptyTitle, itemTitle);
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            // The item is stored directly here, and bit 0x1 makes the next pass rewrite all four
            // views.
            this.mViewModel = (ItemInfo) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(3);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this always returns false.
        return false;
    }
}
