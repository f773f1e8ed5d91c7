/*
 * Drives a shopping-cart expandable list in which each group holds a list of courses, and keeps
 * the footer views in step with the check marks. The checks live on the beans themselves: each
 * group's teacherCheck and each course's keCheck. Every click that changes them ends in refresh(),
 * which redraws the list and recomputes total, discount, count and the select-all mark from the
 * course flags. order() gathers the checked course sids and opens ZxktPayActivity, while deleting
 * is handed to the OnDeleteListener.
 */
package cn.torrabex.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.torrabex.R;
import cn.torrabex.bean.ShopCartListBean;
import cn.torrabex.module.home.jzdjt.ZxktPayActivity;

import com.bumptech.glide.Glide;

import java.util.List;

//购物车：讲师为组，课程为子项，可勾选、全选、结算、删除
public class GwcAdapter extends BaseExpandableListAdapter {
    Context context;
    ImageView ivSelectAll;
    TextView btnOrder, tvTotalPrice, tvYhje;
    List<ShopCartListBean.DataBean> data;
    OnDeleteListener onDeleteListener;

    /**
     * Footer clicks are wired here once. data stays null until setData, and getGroupCount treats
     * that as zero groups.
     */
    public GwcAdapter(Context context, LinearLayout llSelectAll, ImageView ivSelectAll, TextView btnOrder,
                      TextView btnDelete, LinearLayout rlTotalPrice, TextView tvTotalPrice, TextView tvYhje) {
        this.context = context;
        this.ivSelectAll = ivSelectAll;
        this.btnOrder = btnOrder;
        this.tvTotalPrice = tvTotalPrice;
        this.tvYhje = tvYhje;
        llSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new state is the opposite of the current select-all mark. One tap checks
                // every group and course, and a tap while all are checked clears them all.
                boolean check = !GwcAdapter.this.ivSelectAll.isSelected();
                for (int i = 0; i < getGroupCount(); i++) {
                    checkGroup(i, check);
                }
                // refresh derives the select-all mark from the courses, so ivSelectAll isn't set
                // directly here.
                refresh();
            }
        });
        btnOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                order();
            }
        });
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleting is left entirely to the listener; nothing happens if none is set.
                if (onDeleteListener != null) {
                    onDeleteListener.onDelete();
                }
            }
        });
    }

    /**
     * Callback for the delete button. The adapter removes nothing itself, so the owner reloads the
     * cart and calls setData or refreshData.
     */
    public interface OnDeleteListener {
        void onDelete();
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    /**
     * Replaces the list by reference and recomputes all totals. Check flags already on the beans
     * are kept as they are.
     */
    public void setData(List<ShopCartListBean.DataBean> data) {
        this.data = data;
        refresh();
    }

    public void refreshData(List<ShopCartListBean.DataBean> data) {
        setData(data);
    }

    public void setBean(ShopCartListBean bean) {
        setData(bean.getData());
    }

    @Override
    public int getGroupCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Needs setData to have been called, and each group's getCourselist must be non-null.
        return data.get(groupPosition).getCourselist().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return data.get(groupPosition).getCourselist().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds returns false, so an id doesn't follow an entry
        // once the list changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Views are reused, so every field and the click listener is set again on each call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.gwc_teacher, parent, false);
        }
        final ShopCartListBean.DataBean group = data.get(groupPosition);
        ImageView ivCheck = convertView.findViewById(R.id.iv_teacher_check);
        TextView tvTeacher = convertView.findViewById(R.id.tv_teacher);
        tvTeacher.setText("讲师：" + group.getTeacher());
        ivCheck.setSelected(group.isTeacherCheck());
        ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling the group applies the same flag to all its courses through checkGroup,
                // then redraws and recomputes.
                checkGroup(groupPosition, !group.isTeacherCheck());
                refresh();
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.gwc_course, parent, false);
        }
        final ShopCartListBean.DataBean group = data.get(groupPosition);
        final ShopCartListBean.DataBean.CourselistBean course = group.getCourselist().get(childPosition);
        ImageView ivCheck = convertView.findViewById(R.id.iv_ke_check);
        ImageView ivPic = convertView.findViewById(R.id.iv_ke_pic);
        TextView tvTitle = convertView.findViewById(R.id.tv_ke_title);
        TextView tvMoney = convertView.findViewById(R.id.tv_ke_money);
        tvTitle.setText(course.getTitle());
        tvMoney.setText("￥" + course.getJe());
        // A relative image path gets the site host prefixed; an empty or null path skips loading.
        if (!TextUtils.isEmpty(course.getImg())) {
            Glide.with(context).load("https://www.torrabex.cn" + course.getImg()).into(ivPic);
        }
        ivCheck.setSelected(course.isKeCheck());
        ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After one course is flipped, the group's mark becomes the AND of all its
                // courses. For example, courses true and false give false, and checking the second
                // makes it true.
                course.setKeCheck(!course.isKeCheck());
                boolean all = true;
                for (ShopCartListBean.DataBean.CourselistBean c : group.getCourselist()) {
                    all &= c.isKeCheck();
                }
                group.setTeacherCheck(all);
                refresh();
            }
        });
        return convertView;
    }

    /**
     * Sets the group and every course in it to check. It doesn't redraw, so callers follow it with
     * refresh().
     */
    private void checkGroup(int groupPosition, boolean check) {
        ShopCartListBean.DataBean group = data.get(groupPosition);
        group.setTeacherCheck(check);
        for (ShopCartListBean.DataBean.CourselistBean c : group.getCourselist()) {
            c.setKeCheck(check);
        }
    }

    //刷新列表与合计
    private void refresh() {
        notifyDataSetChanged();
        // total sums je over checked courses, yh sums yj minus je over them, and num counts them.
        // Courses (je 80, yj 100) and (je 50, yj 50), both checked, give ￥130, a discount of ￥20,
        // and 结算(2).
        int total = 0, yh = 0, num = 0;
        // Select-all starts true only when there is at least one group, so an empty cart never
        // shows it checked. Any unchecked course turns it off, while groups with no courses leave
        // it unchanged.
        boolean all = getGroupCount() > 0;
        for (int i = 0; i < getGroupCount(); i++) {
            for (ShopCartListBean.DataBean.CourselistBean c : data.get(i).getCourselist()) {
                if (c.isKeCheck()) {
                    total += c.getJe();
                    yh += c.getYj() - c.getJe();
                    num++;
                } else {
                    all = false;
                }
            }
        }
        ivSelectAll.setSelected(all);
        tvTotalPrice.setText("￥" + total);
        tvYhje.setText("已优惠￥" + yh);
        btnOrder.setText("结算(" + num + ")");
    }

    //结算：所选课程去确认订单
    private void order() {
        String sid = "";
        for (int i = 0; i < getGroupCount(); i++) {
            for (ShopCartListBean.DataBean.CourselistBean c : data.get(i).getCourselist()) {
                if (c.isKeCheck()) {
                    // Checked sids are joined with commas in list order, such as "a,b,c", with no
                    // leading comma.
                    sid = TextUtils.isEmpty(sid) ? c.getSid() : sid + "," + c.getSid();
                }
            }
        }
        // If nothing is checked, no order screen opens; only a toast is shown.
        if (TextUtils.isEmpty(sid)) {
            Toast.makeText(context, "请选择要购买的课程", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(context, ZxktPayActivity.class);
        // ordertype "2" and the comma-joined sid list go to ZxktPayActivity as extras.
        intent.putExtra("ordertype", "2");
        intent.putExtra("idlist", sid);
        context.startActivity(intent);
    }
}
