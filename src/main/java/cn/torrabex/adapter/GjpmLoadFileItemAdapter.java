/*
 * Lists files by name, size and type, and labels each row's action button by whether a matching
 * name already exists at the top of external storage. Every bind re-reads that directory into the
 * shared list field. Tapping the button passes the row position and the button's current text to
 * the ITeamWorkImpl set with setOnClickitem, so the listener can tell an existing file from a
 * missing one by the label.
 */
package cn.torrabex.adapter;

import android.content.Context;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.bean.GjpmLoadFileListbean;
import cn.torrabex.impl.ITeamWorkImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GjpmLoadFileItemAdapter extends RecyclerView.Adapter<GjpmLoadFileItemAdapter.ViewHolder> {
    Context context;
    List<GjpmLoadFileListbean> loadFileListbeans;
    public GjpmLoadFileItemAdapter(Context context, List<GjpmLoadFileListbean> loadFileListbeans){
        this.context=context;
        this.loadFileListbeans=loadFileListbeans;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.gjpm_loadfile,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder  holder, final int i) {
        holder.tvFileName.setText(loadFileListbeans.get(i).getFilename());
        holder.tvFileSize.setText(loadFileListbeans.get(i).getFilesize());
        holder.tvFileType.setText(loadFileListbeans.get(i).getType());

        // An empty child name makes the File point at the external storage root itself, whose
        // direct entries are the names compared below.
        File f = new File(Environment.getExternalStorageDirectory(), "");
        File[] files = f.listFiles();
        list = new ArrayList<>();
        // listFiles() returns null when the storage cannot be read
        if (files != null) {
            for(int j = 0; j < files.length; j++){
                list.add(files[j].getName());
            }
        }
        String str=loadFileListbeans.get(i).getFilename();
        String st=null;
        // Names ending in .jpg are matched with a second .jpg suffix, so plan.jpg is looked for as
        // plan.jpg.jpg. Other names are matched as they are.
        if (str.endsWith(".jpg")){
            st=str+".jpg";
        }else {
            st=str;
        }

        // Holders are recycled and may still show the found-file label from another row, so the
        // label captured from the layout is restored first.
        holder.tvFileLoad.setText(holder.loadLabel);
        for(int j = 0; j < list.size(); j++){
            String s=list.get(j);
            if(st.equals(s)){
                holder.tvFileLoad.setText("查看");
            }
        }

        holder.tvFileLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iTeamWork.onTeanWorkListener(i,holder.tvFileLoad.getText().toString());
            }
        });

    }

    @Override
    public int getItemCount() { return loadFileListbeans.size(); }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView tvFileName,tvFileSize,tvFileType,tvFileLoad;
        CharSequence loadLabel;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvFileName=itemView.findViewById(R.id.tv_file_name);
            tvFileSize=itemView.findViewById(R.id.tv_file_size);
            tvFileType=itemView.findViewById(R.id.tv_file_type);
            tvFileLoad=itemView.findViewById(R.id.tv_file_load);
            // This is captured once at creation, before any bind changes the text, so it keeps the
            // layout's original label.
            loadLabel=tvFileLoad.getText();
        }
    }
    List<String> list;

    public ITeamWorkImpl iTeamWork;
    public void setOnClickitem(ITeamWorkImpl iTeamWork){
        this.iTeamWork = iTeamWork;
    }
}
