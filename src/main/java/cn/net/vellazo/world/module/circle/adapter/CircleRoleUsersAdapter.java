/*
 * Lists the members who hold one role. Each row binds a member's avatar and nickname and shows the
 * same role name passed to the constructor. Clicks on the remove button are registered for the
 * adapter's child click listener, which leaves the removal to the caller.
 */
package cn.net.vellazo.world.module.circle.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.RoleUsersBean;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CircleRoleUsersAdapter extends BaseQuickAdapter<RoleUsersBean,BaseViewHolder> {

    private Context context;
    private String roleName;

    public CircleRoleUsersAdapter(Context context, String roleName) {
        super(R.layout.edit_role_users_item);
        this.context=context;
        this.roleName=roleName;
    }

    @Override
    protected void convert(BaseViewHolder helper, RoleUsersBean item) {
        ImageView logoIv = helper.getView(R.id.logoIv);
        // Uses the context passed to the constructor for image loading, with false as the last
        // flag to loadCircleImage.
        GlideUtils.loadCircleImage(context,item.getLeaguerImage(),logoIv,false);
        helper.setText(R.id.textView,item.getLeaguerNick());
        helper.setText(R.id.roleNameTV,roleName);
        helper.addOnClickListener(R.id.removeTV);
    }
}
