/*
 * Non-cancellable dialog listing which permissions (phone, storage, location) are about to be
 * requested, showing only the rows that match a tab type. The layout is set and the views are
 * looked up in the constructor rather than in onCreate, so showByType can toggle rows before the
 * first show. Callers attach their own handler to the view returned by getClickView; the dialog
 * itself registers no click listeners.
 */
package cn.net.vellazo.world.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import cn.net.vellazo.world.R;

public class PermissDialog extends Dialog {
    private Context context;
    private RelativeLayout rlPhone;
    private RelativeLayout rlStorage;
    private RelativeLayout rlLocation;
    private View tvOnekeyOpen;


    public PermissDialog(Context context) {
        super(context);
        this.context = context;
        setContentView(R.layout.dialog_permiss_tip);
        rlPhone = (RelativeLayout) findViewById(R.id.rl_phone);
        rlStorage = (RelativeLayout) findViewById(R.id.rl_storage);
        rlLocation = (RelativeLayout) findViewById(R.id.rl_location);
        tvOnekeyOpen = findViewById(R.id.tv_onekey_open);
        setCanceledOnTouchOutside(false);
        // Neither the back key nor an outside touch closes it, so the caller must dismiss it.
        setCancelable(false);
    }


    /**
     * Types 1 and 4 show phone only, 2 and 5 storage only, 3 and 6 storage and phone, and 0 all
     * three; for example, showByType(5) hides location and phone. Any other value leaves the rows
     * as they were and still shows the dialog. If any row is missing from the layout, nothing is
     * shown.
     */
    public void showByType(int tabType) {
        if (rlStorage != null && rlLocation != null && rlPhone != null) {
            switch (tabType) {
                case 0: {
                    rlStorage.setVisibility(View.VISIBLE);
                    rlLocation.setVisibility(View.VISIBLE);
                    rlPhone.setVisibility(View.VISIBLE);
                    break;
                }
                case 1:
                case 4: {
                    rlStorage.setVisibility(View.GONE);
                    rlLocation.setVisibility(View.GONE);
                    rlPhone.setVisibility(View.VISIBLE);
                    break;
                }
                case 2:
                case 5: {
                    rlStorage.setVisibility(View.VISIBLE);
                    rlLocation.setVisibility(View.GONE);
                    rlPhone.setVisibility(View.GONE);
                    break;
                }
                case 3:
                case 6: {
                    rlStorage.setVisibility(View.VISIBLE);
                    rlLocation.setVisibility(View.GONE);
                    rlPhone.setVisibility(View.VISIBLE);
                    break;
                }
            }
            show();
        }
    }

    /**
     * Hands out the one-key-open view so the caller can set its click listener; it is null if the
     * layout lacks that id.
     */
    public View getClickView() {
        return tvOnekeyOpen;
    }


}
