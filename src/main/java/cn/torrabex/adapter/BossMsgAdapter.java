package cn.torrabex.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.bean.BossMsgBean;
import cn.torrabex.impl.IMyonclickListener;

import java.util.Calendar;
import java.util.List;

/**
 * 消息页面适配器
 * */
public class BossMsgAdapter extends RecyclerView.Adapter<BossMsgAdapter.ViewHolder> {
    Context context;
    BossMsgBean jobSeekersMsgBean;
    public IMyonclickListener iMyonclickListener;
    public BossMsgAdapter(Context context,BossMsgBean jobSeekersMsgBean) {
        this.context = context;
        this.jobSeekersMsgBean =jobSeekersMsgBean;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_boss_msg, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final  int position) {
        if (jobSeekersMsgBean.getJson().get(position).getType()==1){//企业信息审核通过
            holder.tv_type.setText("企业信息审核通过");
        }
        if (jobSeekersMsgBean.getJson().get(position).getType()==2){//企业信息审核驳回
            holder.tv_type.setText("企业信息审核驳回");
        }
        if (jobSeekersMsgBean.getJson().get(position).getType()==3){//企业认证通过
            holder.tv_type.setText("企业认证通过");
        }
        if (jobSeekersMsgBean.getJson().get(position).getType()==4){//企业认证驳回
            holder.tv_type.setText("企业认证驳回");
        }
        if (jobSeekersMsgBean.getJson().get(position).getType()==5){//职位信息审核通过
            holder.tv_type.setText("职位信息审核通过");
        }
        if (jobSeekersMsgBean.getJson().get(position).getType()==6){//职位信息审核未通过
            holder.tv_type.setText("职位信息审核未通过");
        }
        if (jobSeekersMsgBean.getJson().get(position).getType()==7){//简历投递提醒
            holder.tv_type.setText("简历投递提醒");
        }
        if (jobSeekersMsgBean.getJson().get(position).getType()==8){//面试邀请-接受参加面试提醒
            holder.tv_type.setText("面试邀请-接受参加面试提醒");
        }
        if (jobSeekersMsgBean.getJson().get(position).getType()==9){//面试邀请-拒绝参加面试提醒
            holder.tv_type.setText("面试邀请-拒绝参加面试提醒");
        }

        holder.tv_time.setText(poorDay(jobSeekersMsgBean.getJson().get(position).getTime()));
         holder.tv_data.setText(jobSeekersMsgBean.getJson().get(position).getContent());
         if (jobSeekersMsgBean.getJson().get(position).getIsRead()==0){//消息已读 1
             holder.v_weidu.setVisibility(View.VISIBLE);
         }else {
             holder.v_weidu.setVisibility(View.GONE);
         }
         holder.ll_item.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 iMyonclickListener.setOnclickListener(position);
             }
         });
    }

    @Override
    public int getItemCount() {
        return jobSeekersMsgBean.getJson().size();
    }
    public void refresh(List<BossMsgBean.JsonBean> addList){
        jobSeekersMsgBean.getJson().removeAll(jobSeekersMsgBean.getJson());
        jobSeekersMsgBean.getJson().clear();
        jobSeekersMsgBean.getJson().addAll(addList);
        notifyDataSetChanged();
    }

    public void loadData(BossMsgBean list){
        int position=jobSeekersMsgBean.getJson().size();
        jobSeekersMsgBean.getJson().addAll(position,list.getJson());
        notifyItemRangeInserted(position,list.getJson().size());
    }

    public void  setOnClick(IMyonclickListener iMyonclickListener){
        this.iMyonclickListener=iMyonclickListener;
    }
    public  class ViewHolder extends RecyclerView.ViewHolder{
        TextView tv_type,tv_time,tv_data;
        LinearLayout ll_item;
        View v_weidu;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_type=itemView.findViewById(R.id.tv_type);
            tv_time=itemView.findViewById(R.id.tv_time);
            tv_data=itemView.findViewById(R.id.tv_data);
            ll_item =itemView.findViewById(R.id.ll_item);
            v_weidu =itemView.findViewById(R.id.v_weidu);
        }
    }
    //按与当前日期的差显示时间文字
    private String poorDay(String endData) {
        String str="";
        Calendar calendar = Calendar.getInstance();
        int YEAR = calendar.get(Calendar.YEAR);
        int MONTH = calendar.get(Calendar.MONTH)+1;
        int DAY_OF_MONTH = calendar.get(Calendar.DAY_OF_MONTH);
        int HOUR_OF_DAY = calendar.get(Calendar.HOUR_OF_DAY);
        int MINUTE = calendar.get(Calendar.MINUTE);
        int SECOND = calendar.get(Calendar.SECOND);

        String str1=endData.substring(0,endData.indexOf(" "));//年月日截字符串
        String startData_year=endData.substring(0,4);//年截字符串
        String startData_month=endData.substring(5,endData.lastIndexOf("/"));//月截字符串
        String startData_month_day=endData.substring(5,str1.length());//月日截字符串
        String startData_day;
        if (str1.length()==9){
            if (startData_month.length()==1){
                startData_day=endData.substring(7,str1.length());//日截字符串
            }else {
                startData_day=endData.substring(8,str1.length());//日截字符串
            }
        }else if(str1.length()==10){
            startData_day=endData.substring(8,str1.length());//日截字符串
        }else if(str1.length()==8){
            startData_day=endData.substring(7,str1.length());//日截字符串
        }else {
            startData_day="";
        }

        if (YEAR==Integer.parseInt(startData_year)){//判断本年
            if ((MONTH-Integer.parseInt(startData_month))==0) {  //开始时间与结束时间都在  同一月份
                if (DAY_OF_MONTH - Integer.parseInt(startData_day) == 0) {//开始时间与结束时间都在 同一天
                    str = "今天"; //最近一天发的，叫今天
                } else  if(DAY_OF_MONTH - Integer.parseInt(startData_day) ==1){ //如果开始时间在昨天，叫昨天
                    str="昨天";
                }else  if(DAY_OF_MONTH - Integer.parseInt(startData_day) ==2){ //如果开始时间在前天，叫前天
                    str="前天";
                }else  if(DAY_OF_MONTH - Integer.parseInt(startData_day) ==3){ //前天以前叫，3天前
                    str="3天前";
                }else {
                    str=startData_month_day;
                }

            }else  if((MONTH-Integer.parseInt(startData_month))==1) { //如果开始时间在上个月（与结束时间在相减得1），

                if (startData_month.equals("1")||startData_month.equals("3")||startData_month.equals("5")||startData_month.equals("7")||startData_month.equals("8")||startData_month.equals("10")||startData_month.equals("12")){
                    //开始时间在31天月 上个月，
                    if (startData_day.equals("31")){  //开始时间为上个月31号
                        if (DAY_OF_MONTH==1){
                            str="昨天";//如果结束天为1号显示昨天
                        }else if (DAY_OF_MONTH==2){
                            str="前天";//如果结束天为2号显示前天
                        }else if (DAY_OF_MONTH==3){
                            str="3天前";//如果结束天为3号显示3天前
                        }else {
                            str=startData_month_day;//如果超过3号，则显示时间
                        }
                    }else  if (startData_day.equals("30")){//开始时间为上个月30号
                        if (DAY_OF_MONTH==1){
                            str="前天";
                        }else if (DAY_OF_MONTH==2){
                            str="3天前";
                        }else {
                            str=startData_month_day;
                        }
                    }else  if (startData_day.equals("29")){//开始时间为上个月29号
                        if (DAY_OF_MONTH==1){
                            str="3天前";
                        }else {
                            str=startData_month_day;
                        }
                    }else {
                        str=startData_month_day;
                    }
                }else {
                    //开始时间在不足31天的上个月，
                    if (startData_day.equals("30")){ //开始时间为上个月30号
                        if (DAY_OF_MONTH==1){
                            str="昨天";//如果结束天为1号显示昨天
                        }else if (DAY_OF_MONTH==2){
                            str="前天";//如果结束天为2号显示前天
                        }else  if(DAY_OF_MONTH==3){
                            str="3天前";//如果结束天为3号显示3天前
                        }else {
                            str=startData_month_day;
                        }
                    }else  if (startData_day.equals("29")){//开始时间为上个月29号
                        if (DAY_OF_MONTH==1){
                            str="前天";//如果结束天为1号显示前天
                        }else  if(DAY_OF_MONTH==2){
                            str="3天前";//如果结束天为2号显示3天前
                        }else {
                            str=startData_month_day;
                        }
                    }else  if (startData_day.equals("28")){//开始时间为上个月28号
                        if (DAY_OF_MONTH==1){
                            str="3天前";//如果结束天为1号显示3天前
                        }else {
                            str=startData_month_day;
                        }
                    }else {
                        str=startData_month_day;
                    }
                }
            }else {
                str=startData_month_day;
            }
        }else {
            str=str1;
        }
        return str;
    }
}
