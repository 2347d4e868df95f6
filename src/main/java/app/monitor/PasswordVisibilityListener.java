/*
 * Toggles whether a password field shows its text: checking the box removes the transformation so
 * the text is plain, and unchecking it applies a PasswordTransformationMethod. Kind 0 acts on the
 * passwordInput of the N_Hotspot held in view. Any other kind treats view itself as the EditText.
 */
package app.monitor;

import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.calvetec.care.internetspeedtest.N_Hotspot;

/**
 * Shows or hides a password field while keeping its selection.
 */
public final class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final KeyEvent.Callback view;

    public PasswordVisibilityListener(KeyEvent.Callback value, int i) {
        kind = i;
        view = value;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (kind) {
            case 0: {
                N_Hotspot hotspot = (N_Hotspot) view;
                int selectionStart;
                int selectionEnd;
                if (!z) {
                    // The selection is read before the transformation changes, because replacing
                    // the transformation can move the cursor; it is put back afterwards.
                    selectionStart = hotspot.passwordInput.getSelectionStart();
                    selectionEnd = hotspot.passwordInput.getSelectionEnd();
                    hotspot.passwordInput.setTransformationMethod(new PasswordTransformationMethod());
                } else {
                    selectionStart = hotspot.passwordInput.getSelectionStart();
                    selectionEnd = hotspot.passwordInput.getSelectionEnd();
                    hotspot.passwordInput.setTransformationMethod(null);
                }
                // Restoring both ends keeps a caret at 5 at 5, and keeps a selection from 2 to 6
                // over the same characters.
                hotspot.passwordInput.setSelection(selectionStart, selectionEnd);
                return;
            }
            default: {
                // This cast fails if something other than an EditText is passed with a kind other
                // than 0.
                EditText editText = (EditText) view;
                int selectionStart;
                int selectionEnd;
                if (!z) {
                    selectionStart = editText.getSelectionStart();
                    selectionEnd = editText.getSelectionEnd();
                    editText.setTransformationMethod(new PasswordTransformationMethod());
                } else {
                    selectionStart = editText.getSelectionStart();
                    selectionEnd = editText.getSelectionEnd();
                    editText.setTransformationMethod(null);
                }
                editText.setSelection(selectionStart, selectionEnd);
            }
        }
    }
}
