/*
 * Callback handing an editor view and its current list of item Uris after a change.
 */
package com.melvavex.basicfun.piceditors;

import android.net.Uri;

import java.util.List;

public interface OnPictureSelectEditorItemChangeListener {
    
    void onPictureSelectEditorItemChange(PictureSelectEditorView editorView, List<Uri> items);
}
