/*
 * Shows a fixed-layout dialog with a message plus cancel and sure buttons, built on a plain
 * AlertDialog. Each public show method calls createDialog, which builds a new non-cancelable
 * dialog, shows it and stores it in dialog. The caller then shows it again, and the
 * bottom-anchored variant first moves its window. Either button dismisses the dialog and then
 * calls the DialogOnclick listener, if one is set.
 */
package tv.cylenor.cxchatroom.views;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import tv.cylenor.cxchatroom.R;

public class CustomAlertDialog {

    private Context context;

    /**
     * Holds only the most recently created dialog, because each show call replaces it.
     */
    Dialog dialog;
    CustomAlertDialog.DialogOnclick dialogOnclick;

    public CustomAlertDialog(Context context){
        this.context = context;
    }

    /**
     * This overload sets the styled content unconditionally, so spans are kept. An empty or null
     * cancel or sure label leaves that button with the layout's own text.
     */
    private void createDialog(SpannableStringBuilder content,String cancel,String sure){
        View contentView = LayoutInflater.from(context).inflate(R.layout.custom_dialog_layout, null);
        final Dialog dialog = this.dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
        dialog.show();
        // The custom view is set after show(), so it replaces the default alert layout that show()
        // builds. Because setCancelable(false) blocks back and outside touches, only the two
        // buttons close the dialog.
        dialog.getWindow().setContentView(contentView);
        TextView tvContent = (TextView)contentView.findViewById(R.id.content);
        TextView tvCancel = (TextView)contentView.findViewById(R.id.cancel);
        TextView tvSure = (TextView)contentView.findViewById(R.id.sure);
        tvContent.setText(content);
        if(!TextUtils.isEmpty(cancel)){
            tvCancel.setText(cancel);
        }
        if(!TextUtils.isEmpty(sure)){
            tvSure.setText(sure);
        }
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, so the callback can safely
                // open a new dialog through this object.
                dialog.dismiss();
                if(dialogOnclick != null){
                    dialogOnclick.cancel();
                }
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if(dialogOnclick != null){
                    dialogOnclick.sure();
                }
            }
        });
    }

    /**
     * Unlike the spannable overload, this one skips empty content, so the layout's default message
     * shows. showDialog uses it with null labels, which keeps both default button texts.
     */
    private void createDialog(String content,String cancel,String sure){
        View contentView = LayoutInflater.from(context).inflate(R.layout.custom_dialog_layout, null);
        final Dialog dialog = this.dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
        dialog.show();
        dialog.getWindow().setContentView(contentView);
        TextView tvContent = (TextView)contentView.findViewById(R.id.content);
        TextView tvCancel = (TextView)contentView.findViewById(R.id.cancel);
        TextView tvSure = (TextView)contentView.findViewById(R.id.sure);
        if(!TextUtils.isEmpty(content)){
            tvContent.setText(content);
        }
        if(!TextUtils.isEmpty(cancel)){
            tvCancel.setText(cancel);
        }
        if(!TextUtils.isEmpty(sure)){
            tvSure.setText(sure);
        }
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if(dialogOnclick != null){
                    dialogOnclick.cancel();
                }
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if(dialogOnclick != null){
                    dialogOnclick.sure();
                }
            }
        });
    }

    /**
     * The listener is read when a button is clicked, so setting it after the dialog is shown still
     * works.
     */
    public void setDialogOnclick(CustomAlertDialog.DialogOnclick dialogOnclick){
        this.dialogOnclick = dialogOnclick;
    }

    public void showCustomDialog(String content, String cancel, String sure){
        createDialog(content, cancel, sure);
        if(dialog != null){
            dialog.show();
        }
    }

    public void showDialog(String content){
        createDialog(content,null,null);
        if(dialog != null){
            dialog.show();
        }
    }

    /**
     * With BOTTOM gravity, y is an offset up from the bottom edge; for example, a marginBottom of
     * 100 places the dialog 100 px above the screen bottom, horizontally centred.
     */
    public void showDialogAtLocation(SpannableStringBuilder content, String cancel, String sure, int marginBottom){
        createDialog(content, cancel, sure);
        if(dialog != null){
            WindowManager.LayoutParams wl = dialog.getWindow().getAttributes();
            wl.gravity=Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL;
            wl.y=marginBottom;
            dialog.getWindow().setAttributes(wl);
            dialog.show();
        }
    }



    public interface DialogOnclick{
        void sure();
        void cancel();
    }
}
