/*
 * Lets the user pick a three-level category and returns the choice to the caller as an activity
 * result. On create it GETs the category tree: first-level entries fill the left RecyclerView, and
 * the second-level entries of the selected first-level entry fill the right one, starting with the
 * first entry. Picking a first-level entry records its name in class_1 and replaces the shared
 * second-level list's contents in place. Picking a third-level item within a second-level entry
 * sends class_1, the second-level name and the third-level name back and finishes. A network error
 * shows an error view, and tapping it retries after 1500 ms.
 */
package cn.torrabex.module.home.rdwz;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torrabex.R;
import cn.torrabex.adapter.HotArticleClass1Adapteer;
import cn.torrabex.adapter.HotArticleClass2Adapteer;
import cn.torrabex.bean.HotArticleClassScreeningBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.impl.IOnclickListener;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class HotArticleClassActivity extends AppCompatActivity {

    /**
     * Passed to setResult as the result code, so the caller must match it against resultCode.
     */
    public static final int REQUESTCODECITY = 100;      //请求码


    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_su_all)
    LinearLayout tvSuAll;
    @BindView(R.id.rv_fenlei_1)
    RecyclerView rvFenlei1;
    @BindView(R.id.rv_fenlei_2)
    RecyclerView rvFenlei2;
    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;
    @BindView(R.id.progress)
    ProgressBar progress;

    /**
     * Name of the selected first-level entry: set to the first entry on load, updated on each
     * first-level click, returned as "class_1".
     */
    String class_1;     //分类1
    HotArticleClass2Adapteer class2Adapteer;
    /**
     * Owned by class2Adapteer; contents are swapped in place rather than the field reassigned, so
     * the adapter keeps seeing the same list.
     */
    List<HotArticleClassScreeningBean.Fl1ListBean.Fl2Bean> list_class_2 = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_article_class);
        ButterKnife.bind(this);
        fenglei_rv();
    }

    private void fenglei_rv() {
        OkHttpUtils.get().url("https://www.buildapp.example/app/newdata/HotArticle/ClassList.ashx")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("waa","热点文章分类:---"+e+"---");
                //断网布局显示
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.VISIBLE);
                }
                if (progress != null) {
                    progress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.GONE);
                }
                progress.setVisibility(View.GONE);
                //控制台分段打印超过了3000的数据
                if (response.length() > 3000) {
                    for (int i = 0; i < response.length(); i += 3000) {
                        if (i + 3000 < response.length()) {
                            Log.e("waa" + i, "热点文章分类:" + response.substring(i, i + 3000));
                        } else {
                            Log.e("waa" + i, "热点文章分类:" + response.substring(i, response.length()));
                        }
                    }
                } else {
                    Log.e("waa", "热点文章分类:" + response);
                }
                progress.setVisibility(View.GONE);
                HotArticleClassScreeningBean screeningBean = new Gson().fromJson(response, HotArticleClassScreeningBean.class);
                List<HotArticleClassScreeningBean.Fl1ListBean> list_class_1 = new ArrayList<>();
                list_class_1.addAll(screeningBean.getFl1List());
                // get(0) throws IndexOutOfBoundsException if the response has no first-level
                // entries.
                class_1 = list_class_1.get(0).getMc();


                //一级分类
                rvFenlei1.setLayoutManager(new LinearLayoutManager(HotArticleClassActivity.this));
                HotArticleClass1Adapteer class1Adapteer = new HotArticleClass1Adapteer(HotArticleClassActivity.this, list_class_1);
                rvFenlei1.setAdapter(class1Adapteer);
                // The listener uses class2Adapteer, which is assigned further down in this
                // callback; clicks only arrive after this callback returns, so it is set by then.
                class1Adapteer.fenlei_1(new IMyonclickListener() {
                    @Override
                    public void setOnclickListener(int position) {
                        class_1 = list_class_1.get(position).getMc();
                        //1.清空集合里面的数据
                        //2.给集合里面赋值
                        list_class_2.clear();
                        list_class_2.addAll(list_class_1.get(position).getFl2());
                        //刷新数据
                        class2Adapteer.notifyDataSetChanged();
                    }
                });

                //二级分类
                //默认首位
                list_class_2.addAll(list_class_1.get(0).getFl2());
                rvFenlei2.setLayoutManager(new LinearLayoutManager(HotArticleClassActivity.this));
                class2Adapteer = new HotArticleClass2Adapteer(HotArticleClassActivity.this, list_class_2);
                rvFenlei2.setAdapter(class2Adapteer);
                class2Adapteer.fenlei_2(new IOnclickListener() {
                    @Override
                    public void setonClilk(int parentPos, int childPos) {

                        // parentPos picks the second-level entry and childPos the third-level
                        // entry inside it.
                        Log.e("waa", "分类1：" + class_1 + "   分类2：" + list_class_2.get(parentPos).getMc() + "   分类3：" +
                                list_class_2.get(parentPos).getFl3().get(childPos).getMc());
                        // The result intent needs no target component; it only carries the three
                        // names back to the caller.
                        Intent intent = new Intent();
                        intent.putExtra("class_1", class_1);     //分类1
                        intent.putExtra("class_2", list_class_2.get(parentPos).getMc());     //分类2
                        intent.putExtra("class_3", list_class_2.get(parentPos).getFl3().get(childPos).getMc());     //分类3
                        setResult(REQUESTCODECITY, intent);
                        finish();
                    }
                });
            }
        });
    }

    @OnClick({R.id.rl_back, R.id.tv_su_all, R.id.network_error_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_su_all:
                startActivity(new Intent(HotArticleClassActivity.this, HotArticleSousuoActivity.class));
                break;
            case R.id.network_error_view:
                // The spinner shows at once; a background thread sleeps 1500 ms and then calls
                // fenglei_rv, which only enqueues the request again.
                progress.setVisibility(View.VISIBLE);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1500);
                            fenglei_rv();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                break;
            default:
                break;
        }
    }
}
