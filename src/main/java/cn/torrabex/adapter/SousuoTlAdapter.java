/*
 * Lists the articles of one group inside an AllSousuoBean: pos picks the group in getDatalist(),
 * and each row is one entry of that group's getData(). When type is "地方条例" the title gets spans
 * that mark repealed entries and colour a leading bracketed tag. Other types show the plain title.
 * Optional number and date lines are shown or hidden for each entry, and taps report the row
 * position to the listener set with setOnMyClick.
 */
package cn.torrabex.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.bean.AllSousuoBean;
import cn.torrabex.impl.IMyonclickListener;

/**
 * 搜索小标题中的文章适配器
 */
public class SousuoTlAdapter extends RecyclerView.Adapter<SousuoTlAdapter.ViewHolder> {

    Context context;
    AllSousuoBean allSousuoBean;
    public IMyonclickListener iMyonclickListener;
    /**
     * Index into getDatalist() of the group whose entries this adapter shows; it stays fixed for
     * the adapter's lifetime.
     */
    int pos;
    /**
     * Category label compared with "地方条例" to decide whether titles are styled.
     */
    String type;

    public SousuoTlAdapter(Context context, AllSousuoBean allSousuoBean, int pos, String type) {
        this.context = context;
        this.allSousuoBean = allSousuoBean;
        this.pos=pos;
        this.type=type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.cygf, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SousuoTlAdapter.ViewHolder holder, final int position) {
        if (type.equals("地方条例")){
            SpannableString msp = null;
            String str=allSousuoBean.getDatalist().get(pos).getData().get(position).getTitle().toString().trim();
            // The first character is taken before any prefix is added, so the bracket test looks
            // at the title itself. An empty trimmed title makes charAt(0) throw.
            String cc=""+str.charAt(0);//开始字符为 【标示
            // isfz "1" puts the two-character "废止" label in front, drawn white on red over span 0
            // to 2.
            if (allSousuoBean.getDatalist().get(pos).getData().get(position).getIsfz().equals("1")){
                msp = new SpannableString("废止" + str);
                int redRgb = 0xFFFF0000;//红色
                int whiteRgb = 0xFFFFFFFF;//白色
                msp.setSpan(new BackgroundColorSpan(redRgb), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                msp.setSpan(new ForegroundColorSpan(whiteRgb), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // str is rebuilt to match msp, so the bracket indexes found below line up with the
                // prefixed text.
                str ="废止"+str;
            }else {
                msp = new SpannableString(str);
            }
            if (cc.equals("【")){
                int redRgb = 0xFFFF0000;//红色
                // Colours only the text between the brackets: for "废止【A1】x", indexOf("【")+1 is 3
                // and indexOf("】") is 5, so just "A1" turns red. The title needs a 】 after the 【
                // for this range to be valid.
                msp.setSpan(new ForegroundColorSpan(redRgb), (str.indexOf("【")+1), str.indexOf("】") ,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.cygf.setText(msp);
            }else {
                holder.cygf.setText(msp);
            }
        }else {
            holder.cygf.setText(allSousuoBean.getDatalist().get(pos).getData().get(position).getTitle());
        }

        // A null or an empty gfbh both hide the number line, so a recycled row never keeps an old
        // number.
        if (allSousuoBean.getDatalist().get(pos).getData().get(position).getGfbh()!=null){
            if (!allSousuoBean.getDatalist().get(pos).getData().get(position).getGfbh().equals("")){
                holder.tv_bh.setVisibility(View.VISIBLE);
                holder.tv_bh.setText(allSousuoBean.getDatalist().get(pos).getData().get(position).getGfbh());
            }else {
                holder.tv_bh.setVisibility(View.GONE);
            }
        }else {
            holder.tv_bh.setVisibility(View.GONE);
        }
        // An empty sssj hides the date line. sssj must be non-null because equals is called on it
        // directly.
        if (!allSousuoBean.getDatalist().get(pos).getData().get(position).getSssj().equals("")){
            holder.tv_rq.setVisibility(View.VISIBLE);
            holder.tv_rq.setText(allSousuoBean.getDatalist().get(pos).getData().get(position).getSssj());
        }else {
            holder.tv_rq.setVisibility(View.GONE);
        }

        holder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the index within the selected group, not within the whole datalist.
                iMyonclickListener.setOnclickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {

        // The count comes only from the selected group; pos must be a valid index into
        // getDatalist().
        return allSousuoBean.getDatalist().get(pos).getData().size();
    }
    public void setOnMyClick( IMyonclickListener iMyonclickListener) {
        this.iMyonclickListener = iMyonclickListener;
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl;
        TextView cygf,tv_bh,tv_rq;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_bh=(TextView)itemView.findViewById(R.id.tv_bh);
            tv_rq=(TextView)itemView.findViewById(R.id.tv_rq);
            cygf=(TextView)itemView.findViewById(R.id.tv_cygfname);
            rl=(RelativeLayout)itemView.findViewById(R.id.rl_cygf_wan);
        }
    }
}
