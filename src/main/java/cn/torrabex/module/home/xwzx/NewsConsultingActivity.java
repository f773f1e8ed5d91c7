/*
 * Shows a paged news list and a right-hand drawer of filters for keyword, year and news type.
 * onCreate binds the views, attaches the pull-to-refresh and load-more handlers, starts the first
 * list request through data(), and loads the keyword and year options through chouti(), whose
 * callbacks build the two filter grids in gjc() and nf(). Tapping a filter only changes the fields
 * gjc, nf and news_type. Nothing is fetched until the confirm button resets paging and calls
 * data(), which sends those fields with the request. data() builds a fresh adapter when
 * newsListAdapter is null and otherwise appends the new page to the existing one.
 */
package cn.torrabex.module.home.xwzx;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torrabex.R;
import cn.torrabex.adapter.NewsKeywordAdapter;
import cn.torrabex.adapter.NewsListAdapter;
import cn.torrabex.adapter.NewsYearListAdapter;
import cn.torrabex.bean.NewsKeywordsBean;
import cn.torrabex.bean.NewsListBean;
import cn.torrabex.bean.NewsYearsListBean;
import cn.torrabex.impl.IMyonclickListener;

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

public class NewsConsultingActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rv_news_list)
    RecyclerView rvNewsList;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rv_guanjianci)
    RecyclerView rvGuanjianci;
    @BindView(R.id.rv_nianfen)
    RecyclerView rvNianfen;
    @BindView(R.id.tv_chongzhi)
    TextView tvChongzhi;
    @BindView(R.id.tv_queding)
    TextView tvQueding;
    @BindView(R.id.tv_zhuanti_news)
    TextView tvZhuantiNews;
    @BindView(R.id.tv_guonei_news)
    TextView tvGuoneiNews;
    @BindView(R.id.tv_guoji_news)
    TextView tvGuojiNews;
    @BindView(R.id.et_guanjianci)
    EditText etGuanjianci;
    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.tv_gjc_zhankaishouqi)
    TextView tvGjcZhankaishouqi;
    @BindView(R.id.tv_nf_zhankaishouqi)
    TextView tvNfZhankaishouqi;

    /**
     * Every keyword returned by the server; each entry's isB flag marks whether it is selected,
     * and the click handler in gjc() keeps at most one flag true.
     */
    List<NewsKeywordsBean.GjzBean> list_gjc = new ArrayList<>();//关键词
    /**
     * Holds at most the first nine entries of list_gjc and is shown while the keyword grid is
     * collapsed.
     */
    List<NewsKeywordsBean.GjzBean> GjcList = new ArrayList<>();//关键词-折叠使用

    /**
     * Sent as the "keys" parameter; it holds the selected keyword's value, or is empty when none
     * is selected.
     */
    String gjc = "";//关键词
    List<NewsYearsListBean.NfBean> NfList = new ArrayList<>();//年份-折叠使用
    List<NewsYearsListBean.NfBean> list_nf = new ArrayList<>();//年份
    /**
     * Sent as the "year" parameter; it holds the selected year's value as a string, or is empty
     * when none is selected.
     */
    String nf = "";//年份

    /**
     * Page number starting at 1; refresh and confirm reset it to 1, and load-more increments it
     * before requesting the next page.
     */
    int page = 1;
    /**
     * Backing list handed to NewsListAdapter when the adapter is first built; item clicks look up
     * news ids and titles here by position.
     */
    List<NewsListBean.DataBean> list_xinwen = new ArrayList<>();


    NewsListAdapter newsListAdapter;
    /**
     * The most recently parsed response; its count is compared with the adapter's item count to
     * decide whether another page exists.
     */
    NewsListBean newsListBean;
    /**
     * With the value 9, data() leaves the "type" parameter out of the request entirely.
     */
    int news_type = 9;//新闻类型 国内：0，国际：1 全部：需要空：9

    //筛选类
    NewsKeywordAdapter keywordAdapter;//关键词
    NewsYearListAdapter yearAdapter;//年份


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_consulting);
        ButterKnife.bind(this);

        tvName.setText("新闻资讯");
        ivRight.setImageResource(R.mipmap.shaixuan);
        ivRight.setVisibility(View.VISIBLE);

        // Resizes the window when the soft keyboard opens, for example while typing in the
        // drawer's keyword field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // The listeners are attached before the first request; the list request and the two filter
        // requests run independently and may finish in any order.
        refreshLayout();
        data();
        chouti();
    }

    private void refreshLayout() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                // Posting to the layout's view runs the body on the main thread after a delay of
                // 1.5 seconds.
                refresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        list_xinwen.clear();
                        // Clearing the adapter makes data() take its build-fresh branch, so page 1
                        // replaces the old list instead of being appended to it.
                        newsListAdapter = null;
                        data();

                        // data() is asynchronous, so the refresh indicator is finished right after
                        // the request starts, not when the response arrives.
                        refresh.finishRefresh();
                        // Re-enables load-more after an earlier call to
                        // finishLoadMoreWithNoMoreData.
                        refresh.setNoMoreData(false);
                    }
                }, 1500);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Before any page has loaded, there is nothing to compare against, so
                        // load-more simply finishes.
                        if (newsListBean != null && newsListAdapter != null) {
                            // The count is turned into a string and parsed back to an int. With a
                            // count of 23 and ten items per page, an item count of 20 requests
                            // page 3, while 23 or more ends paging.
                            if (newsListAdapter.getItemCount() >= Integer.parseInt(newsListBean.getCount() + "")) {
                                refresh.finishLoadMoreWithNoMoreData();
                            } else {
                                page++;
                                data();

                                refresh.finishLoadMore();
                            }
                        } else {
                            refresh.finishLoadMore();
                        }
                    }
                }, 1500);
            }
        });
    }

    /**
     * Requests one page of news that matches the current filter fields. The first page or an empty
     * adapter goes through the build branch; later pages are appended.
     */
    private void data() {
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        // The page size is fixed at 10; keys and year are always sent, even when they are empty.
        map.put("num", "10");
        map.put("keys", gjc);
        map.put("year", nf);
        if (news_type != 9) {
            map.put("type", news_type + "");
        }

        // The JSONObject is only used for the log line; the request itself sends the map as form
        // parameters.
        JSONObject jsonObject = new JSONObject(map);
        Log.e("waa", "请求参数：" + jsonObject);

        OkHttpUtils.post().url("https://www.appserver.example/app/newdata/news/newslist.ashx")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("waa", "新闻列表：--" + e + "--");
                        // The views are null-checked because the callback can arrive after the
                        // views are gone.
                        if (null != networkErrorView) {
                            networkErrorView.setVisibility(View.VISIBLE);
                        }
                        if (null != progress) {
                            progress.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (null != networkErrorView) {
                            networkErrorView.setVisibility(View.GONE);
                        }
                        Log.e("waa", "新闻列表：" + response);
                        progress.setVisibility(View.GONE);
                        newsListBean = new Gson().fromJson(response, NewsListBean.class);
                        // When an adapter already exists (during load-more), the new page is
                        // copied into a fresh list and handed to loadData.
                        if (newsListAdapter != null) {
                            List<NewsListBean.DataBean> list = new ArrayList<>();
                            list.addAll(newsListBean.getData());
                            newsListAdapter.loadData(list);
                        } else {
                            // An empty first page hides the list and shows the empty view instead.
                            if (newsListBean.getData().size() == 0) {
                                emptyView.setVisibility(View.VISIBLE);
                                rvNewsList.setVisibility(View.GONE);
                            } else {
                                emptyView.setVisibility(View.GONE);
                                rvNewsList.setVisibility(View.VISIBLE);
                                list_xinwen.addAll(newsListBean.getData());
                                // A new layout manager and adapter are created each time this
                                // branch runs, that is, after every refresh, confirm or first
                                // load.
                                rvNewsList.setLayoutManager(new LinearLayoutManager(NewsConsultingActivity.this));
                                newsListAdapter = new NewsListAdapter(NewsConsultingActivity.this, list_xinwen);
                                rvNewsList.setAdapter(newsListAdapter);
                                newsListAdapter.zixun(new IMyonclickListener() {
                                    @Override
                                    public void setOnclickListener(int position) {
                                        Intent intent1 = new Intent(NewsConsultingActivity.this, NewsConsultingDataActivity.class);
                                        // The news id is converted to a string and passed as
                                        // "xwid", and the project name is passed as "title" to the
                                        // detail screen.
                                        intent1.putExtra("xwid", list_xinwen.get(position).getNews_id() + "");
                                        intent1.putExtra("title", list_xinwen.get(position).getNews_xmmc());
                                        startActivity(intent1);
                                    }
                                });
                            }
                        }
                    }
                });
    }

    /**
     * Fires two independent GET requests, one for keyword options and one for year options; each
     * parses its response, appends it to its list and builds its grid.
     */
    private void chouti() {
        OkHttpUtils.get().url("https://www.appserver.example/app/newdata/news/getkeys.ashx").build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("waa", "关键词：--" + e + "--");
                        if (null != networkErrorView) {
                            networkErrorView.setVisibility(View.VISIBLE);
                        }
                        if (null != progress) {
                            progress.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (null != networkErrorView) {
                            networkErrorView.setVisibility(View.GONE);
                        }
                        Log.e("waa", "关键词：" + response);
                        NewsKeywordsBean newsKeywordsBean = new Gson().fromJson(response, NewsKeywordsBean.class);
                        // The parsed keywords are appended, not replaced, so the retry handler
                        // only calls chouti() again while both option lists are still empty.
                        list_gjc.addAll(newsKeywordsBean.getGjz());
                        gjc();
                    }
                });

        OkHttpUtils.get().url("https://www.appserver.example/app/newdata/news/getyears.ashx").build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("waa", "年份：--" + e + "--");
                        if (null != networkErrorView) {
                            networkErrorView.setVisibility(View.VISIBLE);
                        }
                        if (null != progress) {
                            progress.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (null != networkErrorView) {
                            networkErrorView.setVisibility(View.GONE);
                        }
                        Log.e("waa", "年份：" + response);
                        NewsYearsListBean newsYearsListBean = new Gson().fromJson(response, NewsYearsListBean.class);
                        list_nf.addAll(newsYearsListBean.getNf());
                        nf();
                    }
                });
    }

    private void gjc() {
        // Builds the collapsed subset. With 14 keywords, GjcList gets indices 0 through 8, and
        // expanding shows all 14.
        if (list_gjc.size() > 9) {
            for (int i = 0; i < 9; i++) {
                GjcList.add(list_gjc.get(i));
            }
        } else {
            GjcList.addAll(list_gjc);
        }
        // Three-column grid; nested scrolling is off so the grid scrolls with its surrounding
        // container.
        rvGuanjianci.setLayoutManager(new GridLayoutManager(NewsConsultingActivity.this, 3));
        rvGuanjianci.setNestedScrollingEnabled(false);
        keywordAdapter = new NewsKeywordAdapter(NewsConsultingActivity.this);
        rvGuanjianci.setAdapter(keywordAdapter);

        // The grid starts in the collapsed state, showing GjcList.
        keywordAdapter.setHideList(GjcList);

        keywordAdapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                // Tapping the selected keyword deselects it and clears gjc. Tapping any other
                // keyword clears every flag, selects that one and stores its value, so the
                // selection is single-choice. The position indexes list_gjc.
                if (list_gjc.get(position).isB() == true) {
                    list_gjc.get(position).setB(false);
                    gjc = "";
                    keywordAdapter.notifyDataSetChanged();
                } else {
                    if (list_gjc.get(position).isB() == false) {
                        for (int i = 0; i < list_gjc.size(); i++) {
                            list_gjc.get(i).setB(false);
                        }
                        list_gjc.get(position).setB(true);
                        keywordAdapter.notifyDataSetChanged();
                        gjc = list_gjc.get(position).getValue();
                    }
                }
            }
        });

        etGuanjianci.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // If the grid is still collapsed, the first keystroke switches it to the full list
                // and hides the expand toggle, so the filter runs over all keywords.
                if (tvGjcZhankaishouqi.getText().toString().equals("展开更多")) {
                    tvGjcZhankaishouqi.setText("点击收起");
                    keywordAdapter.setOpenList(list_gjc);

                    tvGjcZhankaishouqi.setVisibility(View.GONE);
                }
                // Filtering is handled by the adapter's own Filter, using the typed text.
                keywordAdapter.getFilter().filter(s.toString());
                keywordAdapter.notifyDataSetChanged();
                // Once the search text is empty, the toggle becomes visible again. Its label stays
                // on the collapse text set above.
                if (s.length() == 0) {
                    tvGjcZhankaishouqi.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void nf() {
        // Same nine-item collapsed subset as the keywords. In addition, with nine or fewer years
        // the expand toggle is hidden, because there is nothing more to show.
        if (list_nf.size() > 9) {
            for (int i = 0; i < 9; i++) {
                NfList.add(list_nf.get(i));
            }
        } else {
            tvNfZhankaishouqi.setVisibility(View.GONE);
            NfList.addAll(list_nf);
        }
        rvNianfen.setLayoutManager(new GridLayoutManager(NewsConsultingActivity.this, 3));
        rvNianfen.setNestedScrollingEnabled(false);
        yearAdapter = new NewsYearListAdapter(NewsConsultingActivity.this);
        rvNianfen.setAdapter(yearAdapter);

        yearAdapter.setHideList(NfList);

        yearAdapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                // Single-choice selection over list_nf, as with keywords. The chosen year's value
                // is converted to a string for the request.
                if (list_nf.get(position).isB() == true) {
                    list_nf.get(position).setB(false);
                    nf = "";
                    yearAdapter.notifyDataSetChanged();
                } else {
                    if (list_nf.get(position).isB() == false) {
                        for (int i = 0; i < list_nf.size(); i++) {
                            list_nf.get(i).setB(false);
                        }
                        list_nf.get(position).setB(true);
                        yearAdapter.notifyDataSetChanged();
                        nf = list_nf.get(position).getValue() + "";
                    }
                }
            }
        });
    }


    /**
     * Handles the header buttons, the type toggles, reset, confirm, the retry view and the two
     * expand toggles.
     */
    @OnClick({R.id.iv_back, R.id.iv_right, R.id.tv_zhuanti_news, R.id.network_error_view, R.id.tv_guonei_news, R.id.tv_guoji_news, R.id.tv_chongzhi,
            R.id.tv_queding, R.id.tv_gjc_zhankaishouqi, R.id.tv_nf_zhankaishouqi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                // Opens the filter drawer from the end edge.
                drawerLayout.openDrawer(Gravity.END);
                break;
            case R.id.tv_zhuanti_news:
                Intent intent = new Intent(this, SubjectNewsListActivity.class);
                startActivity(intent);
                break;
            // Cycles the domestic type: from 9 it becomes 0; from 1 it also becomes 0 and the
            // international button is restyled as unselected; from 0 it goes back to 9. Only one
            // of the two buttons is ever styled as selected.
            case R.id.tv_guonei_news:
                //新闻类型 国内：0，国际：1 全部：需要空：9
                if (news_type == 0) {
                    tvGuoneiNews.setBackgroundResource(R.drawable.zxkt_fl_item);
                    tvGuoneiNews.setTextColor(Color.parseColor("#4A4A4A"));
                    news_type = 9;
                } else {
                    if (news_type == 1) {
                        tvGuojiNews.setBackgroundResource(R.drawable.zxkt_fl_item);
                        tvGuojiNews.setTextColor(Color.parseColor("#4A4A4A"));
                        tvGuoneiNews.setTextColor(Color.parseColor("#FFFFFF"));
                        tvGuoneiNews.setBackgroundResource(R.drawable.zxkt_fl_item_true);
                        news_type = 0;
                    } else {
                        if (news_type == 9) {
                            tvGuoneiNews.setTextColor(Color.parseColor("#FFFFFF"));
                            tvGuoneiNews.setBackgroundResource(R.drawable.zxkt_fl_item_true);
                            news_type = 0;
                        }
                    }
                }
                break;
            // Mirror of the domestic case: from 9 or 0 it becomes 1, with domestic restyled when
            // coming from 0, and from 1 it goes back to 9.
            case R.id.tv_guoji_news:
                //新闻类型 国内：0，国际：1 全部：需要空：9
                if (news_type == 0) {
                    tvGuoneiNews.setBackgroundResource(R.drawable.zxkt_fl_item);
                    tvGuoneiNews.setTextColor(Color.parseColor("#4A4A4A"));
                    tvGuojiNews.setTextColor(Color.parseColor("#FFFFFF"));
                    tvGuojiNews.setBackgroundResource(R.drawable.zxkt_fl_item_true);
                    news_type = 1;
                } else {
                    if (news_type == 1) {
                        tvGuojiNews.setBackgroundResource(R.drawable.zxkt_fl_item);
                        tvGuojiNews.setTextColor(Color.parseColor("#4A4A4A"));
                        news_type = 9;
                    } else {
                        if (news_type == 9) {
                            tvGuojiNews.setTextColor(Color.parseColor("#FFFFFF"));
                            tvGuojiNews.setBackgroundResource(R.drawable.zxkt_fl_item_true);
                            news_type = 1;
                        }
                    }
                }
                break;
            // Clears the type, year and keyword selections and their visual state. It does not
            // reload the list; the list changes only after confirm.
            case R.id.tv_chongzhi:
                tvGuoneiNews.setBackgroundResource(R.drawable.zxkt_fl_item);
                tvGuoneiNews.setTextColor(Color.parseColor("#4A4A4A"));
                tvGuojiNews.setBackgroundResource(R.drawable.zxkt_fl_item);
                tvGuojiNews.setTextColor(Color.parseColor("#4A4A4A"));
                news_type = 9;
                for (int i = 0; i < list_nf.size(); i++) {
                    if (list_nf.get(i).isB() == true) {
                        list_nf.get(i).setB(false);
                    }
                }
                if (yearAdapter != null) {
                    yearAdapter.notifyDataSetChanged();
                }
                for (int i = 0; i < list_gjc.size(); i++) {
                    if (list_gjc.get(i).isB() == true) {
                        list_gjc.get(i).setB(false);
                    }
                }
                if (keywordAdapter != null) {
                    keywordAdapter.notifyDataSetChanged();
                }
                nf = "";
                gjc = "";
                break;
            // Applies the filters the same way pull-to-refresh does: back to page 1, an empty list
            // and a fresh adapter, and then the drawer closes.
            case R.id.tv_queding:
                page = 1;
                list_xinwen.clear();
                newsListAdapter = null;
                data();

                drawerLayout.closeDrawer(Gravity.END);
                break;
            case R.id.network_error_view:
                progress.setVisibility(View.VISIBLE);
                // Retries after a network error. A background thread waits 1.5 seconds, reloads
                // the list, and reloads the filter options only if both option lists are still
                // empty, so they are not appended twice.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1500);

                            data();
                            if (list_nf.size() == 0 && list_gjc.size() == 0) {
                                chouti();
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                break;
            case R.id.tv_gjc_zhankaishouqi:
                // The current label text decides whether the grid is expanded: the expand label
                // switches to the full list, and anything else returns to the nine-item subset.
                if (tvGjcZhankaishouqi.getText().toString().equals("展开更多")) {
                    tvGjcZhankaishouqi.setText("点击收起");
                    keywordAdapter.setOpenList(list_gjc);
                } else {
                    tvGjcZhankaishouqi.setText("展开更多");
                    keywordAdapter.setHideList(GjcList);
                }
                break;
            case R.id.tv_nf_zhankaishouqi:
                // Same expand and collapse toggle for the year grid, switching between list_nf and
                // NfList.
                if (tvNfZhankaishouqi.getText().toString().equals("展开更多")) {
                    tvNfZhankaishouqi.setText("点击收起");
                    yearAdapter.setOpenList(list_nf);
                } else {
                    tvNfZhankaishouqi.setText("展开更多");
                    yearAdapter.setHideList(NfList);
                }
                break;
        }
    }

    /**
     * Back closes the drawer panel while it is visible and otherwise finishes the activity. The
     * back key is consumed in both cases; every other key is passed to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            RelativeLayout rightLayout = (RelativeLayout) findViewById(R.id.start_drawer);
            if (rightLayout.getVisibility() == View.VISIBLE) {
                drawerLayout.closeDrawer(rightLayout);
                Log.e("waa", "隐藏滑动菜单");
            } else {
                finish();
            }
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }
}
