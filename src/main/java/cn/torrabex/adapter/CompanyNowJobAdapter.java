/*
 * Lists a company's open positions, each row showing title, pay, city and district, education and
 * experience, plus how long ago the post was updated. poorDay turns the getGxsj string into a
 * short label. It splits the slash-separated date part and compares it with the device's current
 * date, giving today, yesterday, the day before, three days ago, the month/day text, or the whole
 * date part. Taps pass the row position to the listener set with setOnMyClick.
 */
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
import cn.torrabex.bean.CompanyPositionListBean;
import cn.torrabex.impl.IMyonclickListener;

import java.util.Calendar;

public class CompanyNowJobAdapter extends RecyclerView.Adapter<CompanyNowJobAdapter.ViewHolder> {
    Context context;
    CompanyPositionListBean bean;
    public IMyonclickListener iMyonclickListener;
    public CompanyNowJobAdapter(Context context, CompanyPositionListBean bean) {
        this.context = context;
        this.bean = bean;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_companynowjob, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.mTvJobName.setText(bean.getJson().get(position).getZwmc());
        holder.mTvJobMoney.setText(bean.getJson().get(position).getGzdy());
        // Area is the city, a middle dot, then the district from getQx.
        holder.mTvJobArea.setText(bean.getJson().get(position).getCity()+"·"
        +bean.getJson().get(position).getQx());
        holder.mTvJobXl.setText(bean.getJson().get(position).getXl());
        holder.mTvJobYears.setText(bean.getJson().get(position).getGzjy());
        String  date = bean.getJson().get(position).getGxsj();
        // Computed on every bind from the current clock, so the label matches the day the row is
        // shown.
        String getTimePoor = poorDay(date);
        holder.mTvUpdataTime.setText(getTimePoor);



        holder.mLlAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No null check here; setOnMyClick must be called before rows can be tapped.
                iMyonclickListener.setOnclickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return bean.getJson().size();
    }
    /**
     * Expects year/month/day, then a space, then more text. The year has four digits and the month
     * and day have one or two digits each. A string with no space makes substring throw, and a
     * non-numeric part makes parseInt throw.
     */
    private String poorDay(String data) {

        //获取当前的时间：
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar months count from zero, so one is added to match the month written in the
        // string.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.get(Calendar.HOUR_OF_DAY);
        calendar.get(Calendar.MINUTE);
        calendar.get(Calendar.SECOND);
        String txtcontent = "";

        // The date part is everything before the first space; "yyyy/M/d" has length 8 and
        // "yyyy/MM/dd" has length 10.
        String dateTime=data.substring(0,data.indexOf(" "));
        String dataYear = data.substring(0,4);
        // The month runs from index 5 to the last slash in the whole string, so the text after the
        // space must contain no slash.
        String dataMonth = data.substring(5,data.lastIndexOf("/"));
        // The month/day text without the year, such as "M/d"; it is the fallback label within the
        // current year.
        String dataMonth2 = data.substring(5,dateTime.length());
        String dataDay = "";

        // Length 9 is ambiguous: with a two-digit month the day starts at index 8, otherwise at 7.
        // Lengths 10 and 8 start the day at 8 and 7. Any other length leaves dataDay empty, which
        // parseInt rejects if the same-month branch is reached.
        if(dateTime.length()==9){
            if(dataMonth.length()==1){
                dataDay = data.substring(7,dateTime.length());
            }else{
                dataDay = data.substring(8,dateTime.length());
            }
        }else if(dateTime.length()==10){
            dataDay = data.substring(8,dateTime.length());
        }else if(dateTime.length()==8){
            dataDay = data.substring(7,dateTime.length());
        }

        //当前年相同
        if(year == Integer.parseInt(dataYear)){
            //当前月相同
            if(month - Integer.parseInt(dataMonth) ==0){
                //当前天相同
                if(day - Integer.parseInt(dataDay) == 0){
                    // In the same month the day gap picks the label for gaps 0 to 3; a larger gap,
                    // or a later day than today, gives the month/day text.
                    txtcontent = "今天";
                }
                //昨天
                else if(day - Integer.parseInt(dataDay) == 1){
                    txtcontent = "昨天";
                }else if(day - Integer.parseInt(dataDay) == 2){
                    txtcontent = "前天";
                }else if(day - Integer.parseInt(dataDay) == 3){
                    txtcontent = "3天前";
                }else{
                    txtcontent = dataMonth2;
                }

            }
            //与当前月相差1个月
            else if(month- Integer.parseInt(dataMonth) ==1){
                //上个月31天
                if(dataMonth.equals("1")||dataMonth.equals("3")||dataMonth.equals("5")||dataMonth.equals("7")||dataMonth.equals("8")||dataMonth.equals("10")||dataMonth.equals("12")){
                    // The previous month is in the 31-day list, so a post on the 31st counts as
                    // one day back on the 1st. For example, a post on day 30 viewed on day 2 gives
                    // the three-days-ago label.
                    if(dataDay.equals("31")){
                        if(day == 1){
                            txtcontent = "昨天";
                        }else if(day == 2){
                            txtcontent = "前天";
                        }else if(day == 3){
                            txtcontent = "3天前";
                        }else{
                            txtcontent = dataMonth2;
                        }
                    }else if(dataDay.equals("30")){
                        if(day == 1){
                            txtcontent = "前天";
                        }else if(day == 2){
                            txtcontent = "3天前";
                        }else{
                            txtcontent = dataMonth2;
                        }
                    }else if(dataDay.equals("29")){
                        if(day == 1){
                            txtcontent = "3天前";
                        }else{
                            txtcontent = dataMonth2;
                        }
                    }else{
                        txtcontent = dataMonth2;
                    }

                }
                //上个月不足31天
                else{
                    // Months outside the 31-day list are counted as 30 days long: day 30 is one
                    // day back on the next month's day 1, day 29 is two, and day 28 is three.
                    if(dataDay.equals("30")){
                        if(day == 1){
                            txtcontent = "昨天";
                        }else if(day == 2){
                            txtcontent = "前天";
                        }else if(day == 3){
                            txtcontent = "3天前";
                        }else{
                            txtcontent = dataMonth2;
                        }
                    }else if(dataDay.equals("29")){
                        if(day == 1){
                            txtcontent = "前天";
                        }else if(day == 2){
                            txtcontent = "3前天";
                        }else{
                            txtcontent = dataMonth2;
                        }
                    }else if(dataDay.equals("28")){
                        if(day == 1){
                            txtcontent = "3前天";
                        }else{
                            txtcontent = dataMonth2;
                        }
                    }else{
                        txtcontent = dataMonth2;
                    }
                }
            }else{
                // A post two or more months back, or in a later month than now, shows its
                // month/day text.
                txtcontent = dataMonth2;
            }
        }else{
            // Any year other than the current one shows the full date part.
            txtcontent = dateTime;
        }
        return txtcontent;
    }
    public void setOnMyClick(IMyonclickListener iMyonclickListener) {
        this.iMyonclickListener = iMyonclickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvJobName;
        TextView mTvJobMoney;
        TextView mTvJobArea;
        TextView mTvJobXl;
        TextView mTvJobYears;
        TextView mTvUpdataTime;
        LinearLayout mLlAll;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvJobName = (TextView)itemView.findViewById(R.id.tv_job_name);
            mTvJobMoney = (TextView)itemView.findViewById(R.id.tv_job_money);
            mTvJobArea = (TextView)itemView.findViewById(R.id.tv_job_area);
            mTvJobXl = (TextView)itemView.findViewById(R.id.tv_job_xl);
            mTvJobYears = (TextView)itemView.findViewById(R.id.tv_job_years);
            mTvUpdataTime = (TextView)itemView.findViewById(R.id.tv_updata_time);
            mLlAll = (LinearLayout)itemView.findViewById(R.id.ll_all);
        }
    }
}
