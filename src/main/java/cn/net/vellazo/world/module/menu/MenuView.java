/*
 * A side-menu LinearLayout that inflates its layout once and shows either the logged-in username
 * or a login prompt. It lists six fixed entries through an inner adapter that reads the parallel
 * titles and menuIcons arrays by position. Clicks on the avatar, the logout text and the list rows
 * are routed to login, profile, logout or settings screens. Login state is read only during
 * construction.
 */
package cn.net.vellazo.world.module.menu;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.eventbus.LoginStateEvent;
import cn.net.vellazo.world.eventbus.OnMessageCountEvent;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.mine.activity.SettingActivity;
import cn.net.vellazo.world.utils.AppRecordUtils;
import cn.net.vellazo.world.utils.Cfsp;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.dialog.PositiveNegativeDialog;

import org.greenrobot.eventbus.EventBus;

public class MenuView extends LinearLayout implements View.OnClickListener {

    private TextView tvLogin;
    private TextView tvLogOut;
    private ImageView ivIcon;
    /**
     * titles and menuIcons are parallel arrays indexed by list position. getCount uses
     * titles.length while getView reads menuIcons at the same index, so both must keep the same
     * length.
     */
    private String titles[];
    private int menuIcons[];

    public MenuView(Context context) {
        super(context);
        initView();
    }

    public MenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Called from both constructors. The arrays are filled before the adapter is attached because
     * the adapter reads them for every row.
     */
    private void initView() {
        titles = new String[]{"邀请好友得奖励", "创建公会", "我的奖励", "道具商城", "游戏中心", "设置"};
        menuIcons = new int[]{R.drawable.ic_setting, R.drawable.ic_setting, R.drawable.ic_setting, R.drawable.ic_setting, R.drawable.ic_setting, R.drawable.ic_setting,};
        // Inflating with a null parent means the layout root's own layout_width and layout_height
        // are not applied when it is added to this view.
        View containerView = View.inflate(getContext(), R.layout.main_menu_layout, null);
        addView(containerView);
        tvLogin = containerView.findViewById(R.id.tv_login);
        tvLogOut = containerView.findViewById(R.id.tv_log_out);
        ivIcon = containerView.findViewById(R.id.iv_icon);
        tvLogOut.setOnClickListener(this);
        ivIcon.setOnClickListener(this);

        // The name text and logout visibility are set only here. Nothing in this view refreshes
        // them when the login state later changes, not even after the logout path below.
        if (UserInfoControl.isLogin()) {
            tvLogin.setText(UserInfoControl.getUserInfo().getUsername());
            tvLogOut.setVisibility(View.VISIBLE);
        } else {
            tvLogin.setText("点击头像登录");
            tvLogOut.setVisibility(View.GONE);
        }
        ListView menuListView = containerView.findViewById(R.id.menu_listview);
        menuListView.setDividerHeight(0);
        menuListView.setAdapter(new MenuAdapter());
        menuListView.setOnItemClickListener(new MylistCilickListener());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_log_out:
                // Any exception thrown while building or showing the confirmation dialog is
                // printed and swallowed, so the tap simply does nothing.
                try {
                    new PositiveNegativeDialog(getContext(), R.style.dialog, "确定要退出登录吗？", (dialog, isOKClick) -> {
                        // On confirm, recording stops before logout. Subscribers then receive an
                        // unread count of 0 and a logout event, and the cached portrait entry is
                        // removed last.
                        if (isOKClick) {
                            dialog.dismiss();
                            AppRecordUtils.getInstance().stopRecord();
                            UserInfoControl.logout();
                            EventBus.getDefault().post(new OnMessageCountEvent(0));
                            EventBus.getDefault().post(new LoginStateEvent(LoginStateEvent.USER_STATE_LOGOUT));
                            Cfsp.getInstance().remove("portrait");
                        }
                    }).setTitle("退出登录").show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_icon:
                // A logged-out user is sent to the login screen, while a logged-in user opens
                // their own profile. The user id is narrowed to int, so a value outside int range
                // would wrap.
                if (!UserInfoControl.isLogin()) {
                    RouterUtils.getInstance().launchAccountLogin();
                } else {
                    RouterUtils.getInstance().otherPeople((int) UserInfoControl.getUserId());
                }
                break;
            default:
        }
    }

    /**
     * Serves one row per title. getItem and getItemId both return the position itself.
     */
    class MenuAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        /**
         * A single holder field is shared across rows. Each row's own holder travels on its view
         * tag, so this field only ever refers to the most recently bound row.
         */
        private MenuHolder holder;

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated and given a fresh holder, while a recycled row recovers its
            // holder from the tag. Both branches reset text and icon so that a recycled row never
            // shows another position's entry.
            if (convertView == null) {
                holder = new MenuHolder();
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.mian_menu_item_view, null);
                holder.menuText = convertView.findViewById(R.id.menu_text);
                holder.menuText.setText(titles[position]);
                holder.menuText.setCompoundDrawablesWithIntrinsicBounds(menuIcons[position], 0, 0, 0);
            } else {
                holder = (MenuHolder) convertView.getTag();
                holder.menuText.setText(titles[position]);
                holder.menuText.setCompoundDrawablesWithIntrinsicBounds(menuIcons[position], 0, 0, 0);
            }
            convertView.setTag(holder);
            return convertView;
        }

        class MenuHolder {
            TextView menuText;
        }

    }

    class MylistCilickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Positions 0, 1 and 3 have no action. Position 2 opens the current user's profile,
            // and positions 4 and 5 both show a snackbar and open SettingActivity.
            switch (position) {
                case 0://邀请好友得奖励
                    break;
                case 1: //创建公会

                    break;
                case 2: //我的奖励
                    RouterUtils.getInstance().otherPeople((int) UserInfoControl.getUserId());
                    break;
                case 3://道具商城

                    break;
                case 4://游戏中心
                    Snackbar.make(view, "设置", Snackbar.LENGTH_SHORT).show();
                    getContext().startActivity(new Intent(getContext(), SettingActivity.class));
                    break;
                case 5://设置
                    Snackbar.make(view, "设置", Snackbar.LENGTH_SHORT).show();
                    getContext().startActivity(new Intent(getContext(), SettingActivity.class));
                    break;
            }
        }
    }

}
