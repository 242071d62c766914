/*
 * ListUtil attaches this to phoneInput, whose text updateSaveEnabled compares with the loaded last
 * name.
 */
package app.account;

import app.ui.SimpleTextWatcher;

public final class LastNameWatcher extends SimpleTextWatcher {
    public final ListUtil owner;

    public LastNameWatcher(ListUtil owner) {
        this.owner = owner;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        ListUtil.updateSaveEnabled(owner);
    }
}
