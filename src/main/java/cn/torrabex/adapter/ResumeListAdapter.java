/*
 * Shows the user's resumes as rows built from the json list of resumeListBean, and routes each
 * row's actions. Binding fills the text fields, then shows or hides the default badge and the
 * operation panel from each item's flags. Preview and edit store the item's jlbh in shared
 * preferences and then start a screen. Row taps, set-default, refresh and state changes go back to
 * iTeamWork with the row position and an action label. Delete posts the uid and jlbh to the server
 * and removes the row from the list at once, without waiting for the reply.
 */
package cn.torrabex.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.torrabex.R;
import cn.torrabex.bean.ResumeListBean;
import cn.torrabex.impl.ITeamWorkImpl;
import cn.torrabex.module.home.zhaopin.job.MyResumeActivity;
import cn.torrabex.module.home.zhaopin.job.ResumePreviewActivity;
import cn.torrabex.utils.SharedPreferenceUtil;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Every row handler reads the item at the position this row was bound with, so the list must only
 * change through notify calls that rebind the rows.
 */
public class ResumeListAdapter extends RecyclerView.Adapter<ResumeListAdapter.ViewHolder> {

    Context context;
    /**
     * Read once, when the adapter is created; a userId stored later is not seen here, and this
     * value goes with every delete request.
     */
    String uid = SharedPreferenceUtil.getStringData("userId");
    ResumeListBean resumeListBean;
    /**
     * Stays null until setOnClilk is called, and row, set-default, refresh and state taps all call
     * it, so it must be set before the list takes input.
     */
    public ITeamWorkImpl iTeamWork;


    public ResumeListAdapter(Context context, ResumeListBean resumeListBean) {
        this.context = context;
        this.resumeListBean = resumeListBean;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still lets the layout's params resolve.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_resume_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {


        viewHolder.mTvResumeName.setText(resumeListBean.getJson().get(position).getQwcszw());
        viewHolder.mTvResumeExperience.setText(resumeListBean.getJson().get(position).getGzjy());
        // Only mr == 1 shows the badge. The explicit GONE branch is needed because a recycled
        // holder may still show the badge from an earlier row.
        if (resumeListBean.getJson().get(position).getMr() == 1) {
            viewHolder.mTvResumeState.setVisibility(View.VISIBLE);
        } else {

            viewHolder.mTvResumeState.setVisibility(View.GONE);
        }
        // Only the gkzt values 0, 1 and 2 have a label; any other value sets no text here.
        if (resumeListBean.getJson().get(position).getGkzt() == 0) {
            viewHolder.mTvResumeForType.setText("完全保密");
        }
        if (resumeListBean.getJson().get(position).getGkzt() == 1) {
            viewHolder.mTvResumeForType.setText("对所有公开");
        }
        if (resumeListBean.getJson().get(position).getGkzt() == 2) {
            viewHolder.mTvResumeForType.setText("对平台公开");
        }
        viewHolder.mTvResumeType.setText(resumeListBean.getJson().get(position).getQwgzxz());
        viewHolder.mTvResumeNewTime.setText(resumeListBean.getJson().get(position).getGxsj());

        // The expanded state is read from the item's isCheck flag, so it survives recycling; this
        // adapter never changes the flag itself.
        if (resumeListBean.getJson().get(position).isCheck()) {
            viewHolder.mLlOperation.setVisibility(View.VISIBLE);
            viewHolder.mIvImgSanjiao.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mLlOperation.setVisibility(View.GONE);
            viewHolder.mIvImgSanjiao.setVisibility(View.GONE);

        }

        viewHolder.mLlResume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only reports the tapped row's position; what happens next is up to the listener.
                iTeamWork.onBuyListener(position);
            }
        });
        viewHolder.mLlLookResume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ResumePreviewActivity.class);
                // jlbh is saved before startActivity so the value is in place when the preview
                // screen opens.
                SharedPreferenceUtil.SaveData("jlbh", resumeListBean.getJson().get(position).getJlbh());
                context.startActivity(intent);
            }
        });
        viewHolder.mLlEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyResumeActivity.class);
                // Same hand-off as preview: the chosen resume's jlbh is stored first, then the
                // edit screen starts.
                SharedPreferenceUtil.SaveData("jlbh", resumeListBean.getJson().get(position).getJlbh());
                context.startActivity(intent);
            }
        });
        viewHolder.mLlSetDefult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set-default, refresh and state all use this one listener method and differ only
                // by this fixed label string.
                iTeamWork.onTeanWorkListener(position, "设置默认");
            }
        });
        viewHolder.mLlUpdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iTeamWork.onTeanWorkListener(position, "刷新简历");
            }
        });
        viewHolder.mLlResumeDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // At least one resume must remain. With 2 items, deleting position 0 sends item
                // 0's jlbh and leaves 1 item. A later delete then shows the toast instead.
                if (resumeListBean.getJson().size() > 1) {
                    // The request is sent before the removal because it reads the jlbh at this
                    // position; removing first would send the next item's jlbh.
                    delResume(uid, resumeListBean.getJson().get(position).getJlbh());
                    resumeListBean.getJson().remove(position);
                    // A full rebind is needed so every remaining row's listeners use its new
                    // position; in the example above, the old row 1 becomes row 0.
                    notifyDataSetChanged();
                } else {
                    Toast.makeText(context, "至少有一份简历", Toast.LENGTH_SHORT).show();
                }
            }
        });
        viewHolder.mLlResumeState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iTeamWork.onTeanWorkListener(position, "设置状态");

            }
        });

    }

    @Override
    public int getItemCount() {
        // Follows the live list, so the count drops as soon as a delete removes an item.
        return resumeListBean.getJson().size();
    }

    /**
     * Looks up all row views once per inflated row, so binding does no findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvResumeName;
        TextView mTvResumeExperience;
        TextView mTvResumeState;
        TextView mTvResumeNewTime;
        TextView mTvResumeType;
        TextView mTvResumeForType;
        LinearLayout mLlOperation;
        LinearLayout mLlLookResume;
        LinearLayout mLlEdit;
        LinearLayout mLlUpdata;
        LinearLayout mLlResumeState;
        LinearLayout mLlSetDefult;
        LinearLayout mLlResumeDel;
        LinearLayout mLlResume;
        ImageView mIvImgSanjiao;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvResumeName = itemView.findViewById(R.id.tv_resume_name);
            mTvResumeExperience = itemView.findViewById(R.id.tv_resume_experience);
            mTvResumeState = itemView.findViewById(R.id.tv_resume_state);
            mTvResumeNewTime = itemView.findViewById(R.id.tv_resume_new_time);
            mTvResumeType = itemView.findViewById(R.id.tv_resume_type);
            mTvResumeForType = itemView.findViewById(R.id.tv_resume_for_type);
            mLlOperation = itemView.findViewById(R.id.ll_operation);
            mLlLookResume = itemView.findViewById(R.id.ll_look_resume);
            mLlEdit = itemView.findViewById(R.id.ll_edit);
            mLlUpdata = itemView.findViewById(R.id.ll_updata);
            mLlResumeState = itemView.findViewById(R.id.ll_resume_state);
            mLlSetDefult = itemView.findViewById(R.id.ll_set_defult);
            mLlResumeDel = itemView.findViewById(R.id.ll_resume_del);
            mLlResume = itemView.findViewById(R.id.ll_resume);
            mIvImgSanjiao = itemView.findViewById(R.id.iv_img_sanjiao);

        }
    }

    /**
     * Registers the callback that receives row taps and the three labelled actions.
     */
    public void setOnClilk(ITeamWorkImpl iTeamWork) {

        this.iTeamWork = iTeamWork;
    }


    /**
     * Sends uid and jlbh as form parameters in an async POST. Both callbacks are empty, so success
     * or failure is not reported, and the row is already gone from the list either way.
     */
    private void delResume(String uid, String jlbh) {

        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("jlbh", jlbh);
        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.jobsite.example/jobApi/resume/delResume.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {

                    }
                });


    }
}
