/*
 * Binds a ContentViewModel to the content screen by pushing its readTime and title LiveData and
 * its content image URL into the text views, toolbar and image. Changes arrive as bits in
 * mDirtyFlags2: setItem sets the item bit, and LiveData changes reach onFieldChange, which sets
 * their own bit. Each change requests a rebind that later runs executeBindings. The flags are read
 * and cleared under the object's lock, so a change that arrives during binding leaves a fresh bit
 * for the next pass.
 */
package app.ui.binding;

import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.chapter.ContentViewModel;
import com.calralix.daran.b2c.R;
import com.calralix.daran.core.model.response.Content;
import com.calralix.daran.core.widget.Toolbar;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContentDetailBinding extends WebContentBinding {
    public static final SparseIntArray VIEW_IDS2 = new SparseIntArray();

    static {
        VIEW_IDS2.put(R.id.contentWebView, 5);
    }

    public ContentDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings fills a six-slot array: slot 0 is the root ConstraintLayout and slots 1 to 5
        // are the toolbar, image, two text views and web view, in the order the private
        // constructor reads them.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, VIEW_IDS2));
    }

    // dirty bits: 0x1 read time, 0x2 title, 0x4 item, 0x8 full rebind
    public long mDirtyFlags2 = -1L;

    private ContentDetailBinding(DataBindingComponent bindingComponent, View view, Object[] bindings2) {
        super(bindingComponent, view
                , (WebView) bindings2[5]
                , (ImageView) bindings2[2]
                , (TextView) bindings2[3]
                , (TextView) bindings2[4]
                , (Toolbar) bindings2[1]
        );
        // Once the views are held in fields, their mapping tags are cleared, and the root stores
        // this binding under R.id.dataBinding.
        this.imageView.setTag(null);
        ((ConstraintLayout) bindings2[0]).setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.toolbar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replacing the flags instead of OR-ing them is enough, because every mask that
            // executeBindings tests includes the full-rebind bit 0x8.
            mDirtyFlags2 = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags2 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags2 = 0;
        synchronized (this) {
            // Copying and then zeroing under the lock means that a LiveData change arriving while
            // views are updated sets a new bit and schedules another pass instead of being lost.
            dirtyFlags2 = mDirtyFlags2;
            mDirtyFlags2 = 0;
        }
        ContentViewModel consultantViewModel = item;
        String imageViewModelImageUrl = null;
        String subtitleTextValue = null;
        String readTimeTextValue = null;
        Content consultantViewModelContent = null;
        if ((dirtyFlags2 & 0xfL) != 0) {
            // 0xd combines read time 0x1, item 0x4 and full rebind 0x8; for example, setItem alone
            // (0x4) re-reads readTime, moves slot 0 onto the new item's LiveData and refreshes
            // titleText.
            if ((dirtyFlags2 & 0xdL) != 0) {
                LiveData consultantViewModelReadTime = null;
                if (consultantViewModel != null) {
                    consultantViewModelReadTime = consultantViewModel.readTime;
                }
                // When there is no item, passing null detaches slot 0 from the earlier LiveData,
                // so the old item's updates stop marking this binding dirty.
                updateLiveDataRegistration(0, consultantViewModelReadTime);
                if (consultantViewModelReadTime != null) {
                    readTimeTextValue = (String) consultantViewModelReadTime.getValue();
                }
            }
            // 0xe pairs the title bit 0x2 with item and full rebind; the one title value feeds
            // both subtitleText and the toolbar title.
            if ((dirtyFlags2 & 0xeL) != 0) {
                LiveData consultantViewModelTitle = null;
                if (consultantViewModel != null) {
                    consultantViewModelTitle = consultantViewModel.title;
                }
                updateLiveDataRegistration(1, consultantViewModelTitle);
                if (consultantViewModelTitle != null) {
                    subtitleTextValue = (String) consultantViewModelTitle.getValue();
                }
            }
            // The image URL is a plain field read and is not observed, so it is refreshed only
            // when the item is replaced or everything is rebound (0xc).
            if ((dirtyFlags2 & 0xcL) != 0) {
                if (consultantViewModel != null) {
                    consultantViewModelContent = consultantViewModel.content;
                }
                if (consultantViewModelContent != null) {
                    imageViewModelImageUrl = consultantViewModelContent.getImageUrl();
                }
            }
        }
        if ((dirtyFlags2 & 0xcL) != 0) {
            ImageView imgLoader = this.imageView;
            // fit plus centerInside scales the image to the view's bounds while keeping all of it
            // visible.
            com.squareup.picasso.RequestCreator gImageLoader = com.squareup.picasso.Picasso.get().load(imageViewModelImageUrl);
            gImageLoader.fit();
            gImageLoader.centerInside();
            gImageLoader.into(imgLoader, null);
        }
        if ((dirtyFlags2 & 0xdL) != 0) {
            // titleText displays the readTime string; a null from a missing item or LiveData is
            // passed on as is.
            TextViewBindingAdapter.setText(this.titleText, readTimeTextValue);
        }
        if ((dirtyFlags2 & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitleTextValue);
            this.toolbar.setTitleText(subtitleTextValue);
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 3 is the only id this binding accepts; any other id returns false, so the
        // caller knows nothing was set.
        if (3 == variableId) {
            setItem((ContentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setItem(@Nullable ContentViewModel item_variable) {
        this.item = item_variable;
        synchronized (this) {
            // Bit 0x4 matches all three inner masks, so the next pass re-reads every source and
            // re-registers both LiveData slots for the new item.
            mDirtyFlags2 |= 0x4L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for readTime and 1 for
        // title. Other slots report no change.
        switch (localFieldId) {
            case 0: {
                return onItemValueReadTime((MutableLiveData) object, fieldId);
            }
            case 1: {
                return onItemValueTitle((MutableLiveData) object, fieldId);
            }
        }
        return false;
    }

    // field id 0 means the whole value changed
    private boolean onItemValueReadTime(MutableLiveData Item_ReadTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags2 |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onItemValueTitle(MutableLiveData Item_Title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags2 |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
