/*
 * ListUtil attaches this to noteInput, whose text is compared with the loaded national code on
 * every change.
 */
package app.account;

import app.ui.SimpleTextWatcher;

public final class NationalCodeWatcher extends SimpleTextWatcher {
    public final ListUtil owner;

    public NationalCodeWatcher(ListUtil owner) {
        this.owner = owner;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        ListUtil.updateSaveEnabled(owner);
    }
}
