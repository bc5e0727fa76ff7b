/*
 * Keeps two loading dialogs: one built from the default layout and reused, and one wrapping a
 * caller view and rebuilt on each show. Either is dismissed by posting a message to a handler on
 * the main looper, which dismisses it only if it is showing.
 */
package com.melvavex.resources.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

public class LoadingDialog {
    private  JrLoadDialog jrLoadDialog,jrLoadDialogView;
    private final int LOADING_DISMISS_WHAT=723491945;
    private final int LOADING_DISMISS_VIEW_WHAT=1465303893;
    private  Context currcontext=null;
    private  String  currtext="";

    /**
     * 显示自定义对话框
     */
    public JrLoadDialog showJrLoad(Context context){
        // The default dialog is created once with the first context passed; later calls reuse it
        // and ignore their context.
        if (jrLoadDialog==null){
            jrLoadDialog=new JrLoadDialog(context);
        }
        if (!jrLoadDialog.isShowing())
            jrLoadDialog.show();
        return  jrLoadDialog;
    }

    public JrLoadDialog showJrLoad(Context context,View view){

        // Each call builds a new dialog and overwrites the reference, so only the latest custom
        // dialog can be dismissed through dismissView.
        jrLoadDialogView=new JrLoadDialog(context,view);
        jrLoadDialogView.show();
        return  jrLoadDialogView;
    }
    public JrLoadDialog show(Context context,String text){
        jrLoadDialog=  showJrLoad(context);
        jrLoadDialog.setContent(text).setRotate(true).setZoomOut(true);
        return  jrLoadDialog;
    }

    public void show(Context context,int resid){
        String text=context.getString(resid);
        show(context,text);
    }

    /**
     * 销毁自定义对话框
     */
    public  void dismiss(){
        // Posting to mhandler lets dismiss be called from any thread, because the Handler runs on
        // the main looper.
        mhandler.obtainMessage(LOADING_DISMISS_WHAT).sendToTarget();
    }

    public  void dismissView(){
        mhandler.obtainMessage(LOADING_DISMISS_VIEW_WHAT).sendToTarget();
    }

    /**
     * 判断对话框是否显示。
     */
    public boolean isShowing(){
        return  jrLoadDialog!=null?jrLoadDialog.isShowing():false;
    }

    public boolean isShowingView(){
        return  jrLoadDialogView!=null?jrLoadDialogView.isShowing():false;
    }

    private Handler mhandler=new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what==LOADING_DISMISS_WHAT){
                if(isShowing()){
                    jrLoadDialog.dismiss();
                }
            }else if(msg.what==LOADING_DISMISS_VIEW_WHAT){
                if(isShowingView()){
                    jrLoadDialogView.dismiss();
                }
            }
        }
    };
}
