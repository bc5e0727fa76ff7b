/*
 * Callback that receives the index of a picture being deleted.
 */
package com.melvavex.basicfun.piceditors;

public interface OnPictureSelectDeleteListener {
    
    void onPictureSelectDelete(int position);
}
