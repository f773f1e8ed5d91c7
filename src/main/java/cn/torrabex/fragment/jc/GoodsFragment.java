/*
 * Shows a product list with a category strip above it, both fed by one POST endpoint that returns
 * categories and a page of products. Pull-to-refresh, the origin/part/feature setters and taps on
 * a category or subcategory all reset page to 1, clear list_goods and drop goodsAdapter before
 * calling info, so data builds a new adapter. Load-more only bumps page. Each request takes a
 * fresh requestSeq number, and only the reply matching the latest number is applied. When a reply
 * carries categories, fenlei rebuilds the strip with a leading 全部 entry, and the chosen category
 * names are sent with later requests.
 */
package cn.torrabex.fragment.jc;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.torrabex.R;
import cn.torrabex.adapter.BuildingMaterialsClass2Adapter;
import cn.torrabex.adapter.BuildingMaterialsClassifyAdapter;
import cn.torrabex.adapter.BuildingMaterialsGoodsAdapter;
import cn.torrabex.bean.BuildingMaterialsDataBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.module.home.jc.BuildingMaterialsGoodsActivity;
import cn.torrabex.utils.DeviceUtils;
import cn.torrabex.utils.FlowLayout;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class GoodsFragment extends Fragment {

    @BindView(R.id.cb)
    ConvenientBanner cb;
    @BindView(R.id.rv_goods_fenlei)
    RecyclerView rvGoodsFenlei;
    @BindView(R.id.rv_goods_tuijian)
    RecyclerView rvGoodsTuijian;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.flow)
    FlowLayout flow;
    private Unbinder unbinder;
    private View view;
    BuildingMaterialsDataBean dataBean;
    /**
     * Categories for the strip: a synthetic 全部 entry at index 0, followed by the server
     * categories. It stays null until a reply carrying categories arrives.
     */
    List<BuildingMaterialsDataBean.TypeBean.FlBean> list_fl_1;
    /**
     * Subcategories of the last tapped category; the subcategory click handler reads this same
     * list, and its contents are replaced on each category tap.
     */
    final List<String> list_fl_2 = new ArrayList<>();
    int page = 1;//产品页数
    List<BuildingMaterialsDataBean.ContBean.CpBean.DataBean> list_goods = new ArrayList<>();
    BuildingMaterialsGoodsAdapter goodsAdapter;
    /**
     * Selected category and subcategory names, sent as fl1 and fl2; 全部 in str_fl_1 sends both
     * empty.
     */
    String str_fl_1 = "",str_fl_2="";
    String chandi = "";//产地
    String bw = "";//部位
    String tx = "";//特性
    /**
     * Read from DeviceUtils in onCreateView and only logged here.
     */
    String androidId;
    /**
     * Incremented by every info call, including load-more pages; a reply is applied only if its
     * captured number still equals this field. Example: two quick taps start requests 5 and 6; if
     * 5 answers last, it is ignored.
     */
    int requestSeq;//最新请求序号
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods, container, false);
        unbinder = ButterKnife.bind(this, view);
        refreshLayout();
        // The first request is sent with f set to 1, since list_fl_1 is still null.
        info();
        //获取androidID
        androidId= DeviceUtils.getUniqueId(getContext());
        Log.e("waa","androidId："+androidId);

        //网络错误 重新加载
        networkErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The retry waits 1.5 s on a background thread, then posts info back to the main
                // thread through the tapped view, since info changes view visibility.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1500);
                            //回到主线程请求
                            v.post(new Runnable() {
                                @Override
                                public void run() {
                                    info();
                                }
                            });
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        });

        return view;
    }

    //下拉刷新 或 上拉加载
    private void refreshLayout() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // After a 1.5 s delay the list restarts from page 1 with a fresh adapter;
                // finishRefresh runs right after the request is sent, not when its reply arrives.
                refresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        list_goods.clear();
                        goodsAdapter = null;
                        info();
                        refresh.finishRefresh(); //刷新完成
                        // Re-enables load-more after an earlier end-of-list state.
                        refresh.setNoMoreData(false);//恢复上拉尾部状态
                    }
                }, 1500); //1.5秒后执行刷新操作
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (dataBean != null && goodsAdapter != null) {
                            // Compares the products shown with the server total string. Example:
                            // count "30" with 20 shown asks for the next page; with 30 shown, the
                            // footer switches to no-more-data.
                            if (goodsAdapter.getItemCount() >= Integer.parseInt(dataBean.getCont().getCp().getCount())) {
                                refresh.finishLoadMoreWithNoMoreData();
                            } else {
                                page++;
                                info();
                                refresh.finishLoadMore(); //加载完成
                            }
                        } else {
                            // Before the first reply has built an adapter, the gesture just ends.
                            refresh.finishLoadMore(); //加载完成
                        }
                    }
                }, 1500);
            }
        });
    }

    //接收  产地
    public void chandi(String ss) {
        Log.e("waa", ss);
        this.chandi=ss;
        // A filter change restarts from page 1 with a fresh adapter, keeping the current category
        // choice.
        page = 1;
        list_goods.clear();
        goodsAdapter = null;
        info();
    }

    //接收 部位 特性 产地
    public void buwei_texing(String buwei, String texing,String chandi){
        this.bw=buwei;
        this.tx=texing;
        this.chandi=chandi;
        page = 1;
        list_goods.clear();
        goodsAdapter = null;
        info();
    }

    //网络请求
    private void info() {
        progress.setVisibility(View.VISIBLE);
        // Every request gets a new number, so any earlier reply still outstanding becomes stale.
        final int seq = ++requestSeq;
        Map<String, String> map = new HashMap<>();
        map.put("t", "2");
        map.put("p", page + "");
        if (page == 1) {
            map.put("l", "1");
        } else {
            map.put("l", "0");
        }
        map.put("d", "0");
        // f is 1 while no category list has been built and 0 afterwards; once built, list_fl_1
        // holds at least the 全部 entry, so it is never empty.
        if (list_fl_1!=null) {
            if (list_fl_1.size()>0) {
                map.put("f", "0");
            } else {
                map.put("f", "1");
            }
        } else {
            map.put("f", "1");
        }
        map.put("cd", chandi);

        // 全部 is the synthetic first category, so choosing it sends both category fields empty, the
        // same as never choosing a category.
        if (str_fl_1.equals("全部")) {
            map.put("fl1","");
            map.put("fl2","");
        } else {
            map.put("fl1", str_fl_1);
            map.put("fl2", str_fl_2);
        }
        map.put("bw", bw);
        map.put("tx", tx);

        JSONObject jsonObject = new JSONObject(map);
        Log.e("waa", "产品请求参数：" + jsonObject);
        OkHttpUtils.post()//使用post请求
                .params(map)
                .url("https://www.app-host.example/app/newdata/product/homePage.ashx")
                .build()
                .execute(new StringCallback() {

                    //请求失败时回调 在主线程
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("waa", "产品--" + e + "--");
                        // Unlike onResponse, this callback does not check the sequence number; the
                        // null checks cover failures that arrive after the view is unbound.
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.VISIBLE);
                        }
                        if (progress != null) {
                            progress.setVisibility(View.GONE);
                        }
                    }

                    //请求成功时回调 在主线程
                    @Override
                    public void onResponse(String response, int id) {
                        // Drops replies that arrive after unbind, when progress is null, and any
                        // reply whose number is not the latest.
                        if (progress == null || seq != requestSeq) {
                            return;
                        }
                        progress.setVisibility(View.GONE);
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.GONE);
                        }

                        // Long bodies are logged in 2000-character chunks: 4500 characters log
                        // slices starting at 0, 2000 and 4000.
                        if (response.length() > 2000) {
                            for (int i = 0; i < response.length(); i += 2000) {
                                if (i + 2000 < response.length())
                                    Log.e("waa产品" + i, response.substring(i, i + 2000));
                                else
                                    Log.e("waa产品" + i, response.substring(i, response.length()));
                            }
                        } else {
                            Log.e("waa", "产品:" + response);
                        }
                        dataBean = new Gson().fromJson(response, BuildingMaterialsDataBean.class);

                        //分类
                        if (dataBean.getType()!=null) {
                            if (dataBean.getType().getFl()!=null) {
                                // A fresh 全部 entry with an empty subcategory list is prepended
                                // each time, so tapping it shows an empty subcategory panel.
                                BuildingMaterialsDataBean.TypeBean.FlBean flBean = new BuildingMaterialsDataBean.TypeBean.FlBean();
                                flBean.setFl1("全部");
                                List<String> list_s = new ArrayList<>();
                                flBean.setFl2(list_s);
                                list_fl_1 = new ArrayList<>();
                                list_fl_1.add(flBean);
                                list_fl_1.addAll(dataBean.getType().getFl());

                                fenlei();
                            }
                        }

                        List<BuildingMaterialsDataBean.ContBean.CpBean.DataBean> list = new ArrayList<>();
                        list.addAll(dataBean.getCont().getCp().getData());


                        //数据
                        data(list);
                    }
                });
    }

    //分类
    private void fenlei() {
        // A horizontal strip; a new classify adapter is created over list_fl_1 each time a reply
        // carries categories.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvGoodsFenlei.setLayoutManager(layoutManager);
        BuildingMaterialsClassifyAdapter classifyAdapter = new BuildingMaterialsClassifyAdapter(getContext(), list_fl_1);
        rvGoodsFenlei.setAdapter(classifyAdapter);
        classifyAdapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                // A category tap opens the subcategory panel, replaces list_fl_2, clears the
                // previous subcategory and reloads products from page 1 filtered by the new
                // category alone.
                flow.setVisibility(View.VISIBLE);
                list_fl_2.clear();
                list_fl_2.addAll(list_fl_1.get(position).getFl2());
                str_fl_2="";//清除二级分类的值
                str_fl_1 = list_fl_1.get(position).getFl1();
                //刷新商品列表数据
                page = 1;
                list_goods.clear();
                goodsAdapter = null;
                info();
                // The subcategory adapter is rebuilt around the shared list_fl_2 for the category
                // just tapped.
                BuildingMaterialsClass2Adapter class2Adapter = new BuildingMaterialsClass2Adapter(getContext(), list_fl_2);
                flow.setAdapter(class2Adapter);
                class2Adapter.setOnMyClick(new IMyonclickListener() {
                    @Override
                    public void setOnclickListener(int position) {
                        // A subcategory tap keeps str_fl_1, sets str_fl_2, reloads from page 1 and
                        // hides the panel.
                        String record = list_fl_2.get(position);
                        str_fl_2=record;
                        //刷新数据
                        page = 1;
                        list_goods.clear();
                        goodsAdapter = null;
                        info();
                        flow.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    //数据
    private void data(List<BuildingMaterialsDataBean.ContBean.CpBean.DataBean> list) {
        // An existing adapter receives only the new page through loadData; otherwise the page
        // seeds list_goods and a new adapter is built around it.
        if (goodsAdapter!=null) {
            goodsAdapter.loadData(list);
        } else {
            list_goods.addAll(dataBean.getCont().getCp().getData());

            // Vertical scrolling is turned off on this list so it does not scroll separately from
            // the page around it.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;   //禁止垂直滑动
                }
            };
            rvGoodsTuijian.setFocusable(false);
            rvGoodsTuijian.setLayoutManager(layoutManager);
            goodsAdapter = new BuildingMaterialsGoodsAdapter(getContext(), list_goods);
            rvGoodsTuijian.setAdapter(goodsAdapter);
        }
        // The empty view is shown only when list_goods holds no items after the reply.
        if (list_goods.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        // The click listener is set again after every reply; it opens the goods screen, passing
        // the id from list_goods under the extra key goods_id.
        goodsAdapter.setOnClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                Intent intent = new Intent(getContext(), BuildingMaterialsGoodsActivity.class);
                intent.putExtra("goods_id", list_goods.get(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings, which leaves the bound fields null for the callback checks.
        unbinder.unbind();
    }
}
