/*
 * Entry screen for hot-article search, with two ways to start a search. A search keyboard action
 * sends the typed text to HotArticleSearchActivity in the extra "Search" and closes this screen. A
 * centered dialog lists years; tapping a row stores its number in the field year, and confirming
 * launches the same results screen with that value while this screen stays open. The dialog also
 * issues a GET for the year list and parses the reply with Gson.
 */
package cn.torrabex.module.home.rdwz;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torrabex.R;
import cn.torrabex.adapter.YearsListAdapter;
import cn.torrabex.bean.YearsListBean;
import cn.torrabex.impl.IMyonclickListener;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 热点文章搜索
 */
public class HotArticleSousuoActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_nianfeng)
    TextView tvNianfeng;
    @BindView(R.id.et_sousuo)
    EditText etSousuo;
    @BindView(R.id.ll_sou_all)
    LinearLayout llSouAll;
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * Set when a dialog row is tapped and read when confirm is pressed. It keeps the last tapped
     * value across dialog openings and is null until a row is tapped.
     */
    String year;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redianwenzhang_sousuo);
        ButterKnife.bind(this);
        tvName.setText("热点文章搜索");
        //输入内容搜索
        etSousuo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false leaves other editor actions
                // to their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Trimmed, so input of only spaces becomes an empty keyword.
                    String Search = v.getText().toString().trim();
                    Intent intent = new Intent(HotArticleSousuoActivity.this, HotArticleSearchActivity.class);
                    intent.putExtra("Search", Search);
                    startActivity(intent);
                    // Closes this screen, so going back from the results does not return here.
                    finish();
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_nianfeng, R.id.ll_sou_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_nianfeng:

                //弹出年份选择对话框
                nianfen_dialog();
                break;
        }
    }

    /**
     * Builds and shows a year-selection dialog each time it is called. A new Dialog, adapter and
     * request are created on every call.
     */
    private void nianfen_dialog() {
        Dialog dialog = new Dialog(this, R.style.MyDiaLogBackground);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_nianfen_xuanze, null);
        TextView tv_qvxiao = view.findViewById(R.id.tv_qvxiao);
        TextView tv_queding = view.findViewById(R.id.tv_queding);
        RecyclerView rv_nianfen = view.findViewById(R.id.rv_nianfen);

        // Dialog rows come from these fixed labels; each ends with a single suffix character after
        // the digits.
        final List<String> list = new ArrayList<>();
        list.add("2018年");
        list.add("2020年");
        list.add("2021年");

        rv_nianfen.setLayoutManager(new LinearLayoutManager(this));
        YearsListAdapter yearsListAdapter = new YearsListAdapter(this, list);
        rv_nianfen.setAdapter(yearsListAdapter);
        yearsListAdapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                String ss = list.get(position);
                // Drops the last character, so "2020年" becomes "2020".
                year = ss.substring(0, ss.length() - 1);
                Log.e("waa", year);
            }
        });


        //获取文章年份列表
        OkHttpUtils.get()
                .url("https://www.api-host.example/app/newdata/HotArticle/Years.ashx")
                .build()
                .execute(new StringCallback() {
                             @Override
                             public void onError(Call call, Exception e, int id) {
                                 Log.e("waa", "--文章年份列表：" + e);
                             }

                             @Override
                             public void onResponse(String response, int id) {
                                 Log.e("waa", "**文章年份列表：" + response);
                                 YearsListBean bean = new Gson().fromJson(response, YearsListBean.class);


                             }
                         }
                );

        tv_qvxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Unlike the typed search, this path does not finish the activity; only the dialog is
        // dismissed.
        tv_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HotArticleSousuoActivity.this, HotArticleSearchActivity.class);
                intent.putExtra("Search", year);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        Window window = dialog.getWindow();

        //设置弹出框的位置
        window.setGravity(Gravity.CENTER);
        // Transparent window background so only the inflated layout is drawn.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置点击对话框之外的界面，弹出框消失
        dialog.setCanceledOnTouchOutside(true);
        //设置点返回键，弹出框消失
        dialog.setCancelable(true);

        //获取屏幕宽高
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();
        //设置弹出框大小
        WindowManager.LayoutParams p = window.getAttributes();
        // Width is 75% of the display width; for example, 1080 px gives 810 px. The cast truncates
        // any fraction.
        p.width = (int) (d.getWidth() * 0.75);
        window.setAttributes(p);

        dialog.show();
    }
}
