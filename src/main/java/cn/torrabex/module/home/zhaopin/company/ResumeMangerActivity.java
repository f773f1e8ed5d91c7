/*
 * Resume-management screen. Four tab headers each choose a list state, and that state, a page
 * number and a position filter (zwbh) are posted to one of two endpoints whose replies fill three
 * grouped lists. State "2" sends every fetch through yiyao_mianshi and the interview lists and
 * adapters; any other state goes through netData and the resume lists. The tab handlers,
 * pull-to-refresh and the position dialog all follow the same order: reset page to 1, clear the
 * lists of the active state, then fetch, because each reply appends to the lists. Load-more
 * advances the page only while the adapters hold fewer rows than the server's total.
 * recruitmentList fills the parallel name and code lists that the filter dialog reads.
 */
package cn.torrabex.module.home.zhaopin.company;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torrabex.R;
import cn.torrabex.adapter.DialogRvAdapter;
import cn.torrabex.adapter.InterviewEarlierAdapter;
import cn.torrabex.adapter.InterviewSevendayAdapter;
import cn.torrabex.adapter.InterviewTodayAdapter;
import cn.torrabex.adapter.ResumeEarlierAdapter;
import cn.torrabex.adapter.ResumeSevendayAdapter;
import cn.torrabex.adapter.ResumeTodayAdapter;
import cn.torrabex.bean.InviteInterviewListBean;
import cn.torrabex.bean.RecruitmentListBean;
import cn.torrabex.bean.ResumeGLListBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.impl.IOnclickListener;
import cn.torrabex.utils.SharedPreferenceUtil;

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

/**
 * 简历管理--已邀面试/待处理/不合适
 */
public class ResumeMangerActivity extends AppCompatActivity implements View.OnClickListener {

   private TextView mTvName;
    /**
     * Each of the four tabs has a label TextView (mTv*), an indicator View (mVv*) shown only under
     * the selected tab, and a clickable LinearLayout (mLl*).
     */
    private TextView mTvDcl;
    private View mVvDcl;
    private LinearLayout mLlDcl;
    private TextView mTvYyx;
    private View mVvYyx;
    private LinearLayout mLlYyx;
    private TextView mTvYyms;
    private View mVvYyms;
    private LinearLayout mLlYyms;
    private TextView mTvBhs;
    private View mVvBhs;
    private LinearLayout mLlBhs;
    private SmartRefreshLayout mSmartRefresh;
    private ProgressBar mProgress;
    private RelativeLayout mEmptyView;

    /**
     * Active list state, posted as "t": "" for the mLlDcl tab, or "1", "2" or "3". The value "2"
     * switches every fetch to the interview endpoint. It starts empty, so the first netData call
     * in onCreate loads the mLlDcl tab.
     */
    String state = "";
    /**
     * Read once when the activity object is constructed, so a userId stored later is only seen by
     * a new instance.
     */
    String uid = SharedPreferenceUtil.getStringData("userId");
    /**
     * Containers for the resume lists filled by netData, all inside mLlData. Each tv_data_* label
     * is hidden while its bucket is empty.
     */
    @BindView(R.id.rv_data_gengzao)
    RecyclerView mRvDataGengzao;
    @BindView(R.id.rv_data_jinqitian)
    RecyclerView mRvDataJinqitian;
    @BindView(R.id.rv_data_jintian)
    RecyclerView mRvDataJintian;
    @BindView(R.id.tv_data_gengzao)
    TextView mTvDataGengzao;
    @BindView(R.id.tv_data_jinqitian)
    TextView mTvDataJinqitian;
    @BindView(R.id.tv_data_jintian)
    TextView mTvDataJintian;
    @BindView(R.id.ll_data)
    LinearLayout mLlData;
    private ImageView mIvBack;
    /**
     * Container of the interview lists. It is shown only in state "2", and mLlData is hidden while
     * it shows.
     */
    @BindView(R.id.ll_yiyao_mianshi)
    LinearLayout llYiyaoMianshi;
    /**
     * One-based page number shared by both list fetches. Every path that changes the state or the
     * filter resets it to 1.
     */
    int page = 1;
    /**
     * Last interview reply. Its datanum is the total that stops load-more.
     */
    InviteInterviewListBean inviteInterviewListBean;
    /**
     * Each adapter is created on the first successful reply and reused afterwards. Load-more
     * treats a null adapter as nothing loaded yet.
     */
    ResumeTodayAdapter resumeTodayAdapter;
    ResumeSevendayAdapter resumeSevendayAdapter;
    ResumeEarlierAdapter resumeEarlierAdapter;
    InterviewTodayAdapter interviewTodayAdapter;
    InterviewSevendayAdapter interviewSevendayAdapter;
    InterviewEarlierAdapter interviewEarlierAdapter;
    /**
     * Interview rows accumulated across pages, one list per bucket, in the order of the reply's
     * data array (index 0, 1, 2). The adapters hold these same list objects, so the lists are
     * cleared in place and never reassigned.
     */
    List<InviteInterviewListBean.DataBean.JsonBean> list_jintian = new ArrayList<>();
    List<InviteInterviewListBean.DataBean.JsonBean> list_jinqitian = new ArrayList<>();
    List<InviteInterviewListBean.DataBean.JsonBean> list_gengzao = new ArrayList<>();
    /**
     * Resume rows accumulated the same way from the json array (index 0, 1, 2) of netData's reply.
     */
    List<ResumeGLListBean.JsonBeanX.JsonBean> list_data_jintian = new ArrayList<>();
    List<ResumeGLListBean.JsonBeanX.JsonBean> list_data_jinqitian = new ArrayList<>();
    List<ResumeGLListBean.JsonBeanX.JsonBean> list_data_gengzao = new ArrayList<>();
    /**
     * Labels and lists for the three interview buckets inside llYiyaoMianshi.
     */
    @BindView(R.id.tv_jintian)
    TextView tvJintian;
    @BindView(R.id.rv_jintian)
    RecyclerView rvJintian;
    @BindView(R.id.tv_jinqitian)
    TextView tvJinqitian;
    @BindView(R.id.rv_jinqitian)
    RecyclerView rvJinqitian;
    @BindView(R.id.tv_gengzao)
    TextView tvGengzao;
    @BindView(R.id.rv_gengzao)
    RecyclerView rvGengzao;

    /**
     * Position code posted with both list requests as a filter. It is empty when the 全部 entry from
     * recruitmentList is chosen.
     */
    String zwbh = "";
    /**
     * Parallel lists filled by recruitmentList. Entry i of zwList is the label shown in the
     * dialog, and entry i of zwbhList is the code sent for it. Index 0 holds 全部 paired with an
     * empty code.
     */
    List<String> zwList = new ArrayList<>();
    List<String> zwbhList = new ArrayList<>();
    /**
     * Last resume reply. Its total ends load-more.
     */
    ResumeGLListBean bean;
    private TextView tv_right;
    /**
     * Intent extra; the value 2 opens the screen on the interview tab.
     */
    int ms_type;
    private static final int REQUESTCODE_MSYQ = 666;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_manger);
        ButterKnife.bind(this);
        initView();
        // Read after initView, so the tab views exist when case 2 restyles them.
        ms_type = getIntent().getIntExtra("ms_type", 0);
        // ms_type + "" turns the int into text, so this is the same as ms_type != 2. Any other
        // value, including the default 0 for a missing extra, starts on the mLlDcl tab with state
        // "" and page 1.
        if (!"2".equals(ms_type + "")) {
            netData(uid, page + "", state);
        }
        // The listeners are attached once and read state and page each time a gesture fires.
        refreshLayout();
        if ("2".equals(ms_type + "")) {
            mTvDcl.setTextColor(getResources().getColor(R.color.san));
            mVvDcl.setVisibility(View.GONE);
            mTvYyx.setTextColor(getResources().getColor(R.color.san));
            mVvYyx.setVisibility(View.GONE);
            mTvYyms.setTextColor(getResources().getColor(R.color.top_lan));
            mVvYyms.setVisibility(View.VISIBLE);
            mTvBhs.setTextColor(getResources().getColor(R.color.san));
            mVvBhs.setVisibility(View.GONE);
            llYiyaoMianshi.setVisibility(View.VISIBLE);
            mLlData.setVisibility(View.GONE);
            // state is set to "2" before yiyao_mianshi, so later refresh, load-more and filter
            // calls take the interview branch. The progress bar is hidden here because
            // yiyao_mianshi never shows or hides it.
            state = "2";
            mProgress.setVisibility(View.GONE);
            yiyao_mianshi();
        }
        //获取招聘职位列表
        recruitmentList();
    }

    /**
     * Looks up the header views by id and routes clicks from the back button, the four tabs and
     * tv_right to onClick. The ButterKnife fields are bound earlier, in onCreate.
     */
    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvDcl = (TextView) findViewById(R.id.tv_dcl);
        mVvDcl = (View) findViewById(R.id.vv_dcl);
        mLlDcl = (LinearLayout) findViewById(R.id.ll_dcl);
        mLlDcl.setOnClickListener(this);
        mTvYyx = (TextView) findViewById(R.id.tv_yyx);
        mVvYyx = (View) findViewById(R.id.vv_yyx);
        mLlYyx = (LinearLayout) findViewById(R.id.ll_yyx);
        mLlYyx.setOnClickListener(this);
        mTvYyms = (TextView) findViewById(R.id.tv_yyms);
        mVvYyms = (View) findViewById(R.id.vv_yyms);
        mLlYyms = (LinearLayout) findViewById(R.id.ll_yyms);
        mLlYyms.setOnClickListener(this);
        mTvBhs = (TextView) findViewById(R.id.tv_bhs);
        mVvBhs = (View) findViewById(R.id.vv_bhs);
        mLlBhs = (LinearLayout) findViewById(R.id.ll_bhs);
        mLlBhs.setOnClickListener(this);
        mSmartRefresh = (SmartRefreshLayout) findViewById(R.id.smart_refresh);
        mProgress = (ProgressBar) findViewById(R.id.progress);
        mTvName.setText("简历管理");
        mEmptyView = (RelativeLayout) findViewById(R.id.empty_view);
        tv_right = (TextView) findViewById(R.id.tv_right);
        tv_right.setOnClickListener(this);
        // tv_right starts as 全部 and later shows the name picked in the filter dialog.
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("全部");
    }

    @Override
    public void onClick(View v) {
        // Each tab case colours its own label top_lan and shows its indicator, and greys and hides
        // the other three. It then swaps between mLlData and llYiyaoMianshi. Finally it sets
        // state, resets page and clears the lists before fetching, because replies append.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_yyx:
                mTvDcl.setTextColor(getResources().getColor(R.color.san));
                mVvDcl.setVisibility(View.GONE);
                mTvYyx.setTextColor(getResources().getColor(R.color.top_lan));
                mVvYyx.setVisibility(View.VISIBLE);
                mTvYyms.setTextColor(getResources().getColor(R.color.san));
                mVvYyms.setVisibility(View.GONE);
                mTvBhs.setTextColor(getResources().getColor(R.color.san));
                mVvBhs.setVisibility(View.GONE);
                llYiyaoMianshi.setVisibility(View.GONE);
                mLlData.setVisibility(View.VISIBLE);
                state = "1";
                page = 1;
                list_data_jintian.clear();
                list_data_jinqitian.clear();
                list_data_gengzao.clear();
                netData(uid, page + "", state);
                break;
            case R.id.ll_dcl:
                mTvDcl.setTextColor(getResources().getColor(R.color.top_lan));
                mVvDcl.setVisibility(View.VISIBLE);
                mTvYyx.setTextColor(getResources().getColor(R.color.san));
                mVvYyx.setVisibility(View.GONE);
                mTvYyms.setTextColor(getResources().getColor(R.color.san));
                mVvYyms.setVisibility(View.GONE);
                mTvBhs.setTextColor(getResources().getColor(R.color.san));
                mVvBhs.setVisibility(View.GONE);
                llYiyaoMianshi.setVisibility(View.GONE);
                mLlData.setVisibility(View.VISIBLE);
                // The empty state is the default list, the same one onCreate loads first.
                state = "";
                page = 1;
                list_data_jintian.clear();
                list_data_jinqitian.clear();
                list_data_gengzao.clear();
                netData(uid, page + "", state);
                break;
            case R.id.ll_bhs:
                mTvDcl.setTextColor(getResources().getColor(R.color.san));
                mVvDcl.setVisibility(View.GONE);
                mTvYyx.setTextColor(getResources().getColor(R.color.san));
                mVvYyx.setVisibility(View.GONE);
                mTvYyms.setTextColor(getResources().getColor(R.color.san));
                mVvYyms.setVisibility(View.GONE);
                mTvBhs.setTextColor(getResources().getColor(R.color.top_lan));
                mVvBhs.setVisibility(View.VISIBLE);
                llYiyaoMianshi.setVisibility(View.GONE);
                mLlData.setVisibility(View.VISIBLE);
                state = "3";
                page = 1;
                list_data_jintian.clear();
                list_data_jinqitian.clear();
                list_data_gengzao.clear();
                netData(uid, page + "", state);
                break;
            case R.id.ll_yyms:
                mTvDcl.setTextColor(getResources().getColor(R.color.san));
                mVvDcl.setVisibility(View.GONE);
                mTvYyx.setTextColor(getResources().getColor(R.color.san));
                mVvYyx.setVisibility(View.GONE);
                mTvYyms.setTextColor(getResources().getColor(R.color.top_lan));
                mVvYyms.setVisibility(View.VISIBLE);
                mTvBhs.setTextColor(getResources().getColor(R.color.san));
                mVvBhs.setVisibility(View.GONE);
                llYiyaoMianshi.setVisibility(View.VISIBLE);
                mLlData.setVisibility(View.GONE);
                state = "2";
                page = 1;
                // Only the interview lists are cleared here. The resume lists keep their rows
                // until a resume tab clears them again.
                list_jintian.clear();
                list_jinqitian.clear();
                list_gengzao.clear();
                yiyao_mianshi();
                break;
            case R.id.tv_right:   //全部
                viewMszw();
                break;
        }
    }

    /**
     * 下拉刷新，加载更多
     */
    private void refreshLayout() {
        // Pull-to-refresh waits 2000 ms, then reloads page 1 of whichever list state is active.
        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mSmartRefresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (state.equals("2")) {
                            page = 1;
                            list_jintian.clear();
                            list_jinqitian.clear();
                            list_gengzao.clear();
                            yiyao_mianshi();
                        } else {
                            page = 1;
                            list_data_jintian.clear();
                            list_data_jinqitian.clear();
                            list_data_gengzao.clear();
                            netData(uid, page + "", state);
                        }
                        // The refresh indicator closes right after the request is sent, not when
                        // its reply arrives.
                        mSmartRefresh.finishRefresh();
                        mSmartRefresh.setNoMoreData(false);//恢复上拉状态
                    }
                }, 2000);
            }
        });

        // Load-more also waits 2000 ms, then either fetches the next page of the active state or
        // marks the list as complete.
        mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mSmartRefresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        if (state.equals("2")) {
                            // Before the first successful reply, the adapters or the stored reply
                            // are null, so the gesture just ends without a request.
                            if (interviewTodayAdapter == null || interviewSevendayAdapter == null || interviewEarlierAdapter == null || inviteInterviewListBean == null) {
                                mSmartRefresh.finishLoadMore();
                                return;
                            }
                            // Rows shown so far across all three buckets are compared with the
                            // server total, which arrives as a string. Example: 10 + 6 + 4 = 20
                            // against datanum "20" ends loading, while "35" moves on to the next
                            // page.
                            int num = interviewTodayAdapter.getItemCount() + interviewSevendayAdapter.getItemCount() + interviewEarlierAdapter.getItemCount();
                            if (num >= Integer.parseInt(inviteInterviewListBean.getDatanum())) {
                                mSmartRefresh.finishLoadMoreWithNoMoreData();
                            } else {
                                // page is bumped before the fetch because yiyao_mianshi reads it
                                // from the field.
                                page++;
                                yiyao_mianshi();
                                mSmartRefresh.finishLoadMore();
                            }
                        } else {
                            if (resumeTodayAdapter == null || resumeSevendayAdapter == null || resumeEarlierAdapter == null || bean == null) {
                                mSmartRefresh.finishLoadMore();
                                return;
                            }
                            // Same check against the resume reply's total.
                            int num = resumeTodayAdapter.getItemCount() + resumeSevendayAdapter.getItemCount() + resumeEarlierAdapter.getItemCount();
                            if (num >= Integer.parseInt(bean.getTotal())) {
                                mSmartRefresh.finishLoadMoreWithNoMoreData();
                            } else {
                                page++;
                                netData(uid, page + "", state);
                                mSmartRefresh.finishLoadMore();
                            }
                        }

                    }
                }, 2000);
            }
        });
    }

    /**
     * @param t   待处理为空，已邀约为1，不合适为3
     */
    private void netData(String uid, String p, final String t) {
        // Builds the POST form: uid, page p, state t and the current zwbh filter taken from the
        // field.
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("p", p);
        map.put("t", t);
        map.put("zwbh", zwbh);
        // Progress is shown only for the first page and is hidden again in onResponse.
        if (p.equals("1")) {
            mProgress.setVisibility(View.VISIBLE);
        }
        OkHttpUtils.post().params(map)
                .url("https://www.jobs.example/jobApi/getResumeGLList.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("waa", "简历管理列表:" + response);
                        mProgress.setVisibility(View.GONE);
                        // bean is overwritten on every reply, so load-more always compares against
                        // the latest total.
                        bean = new Gson().fromJson(response, ResumeGLListBean.class);
                        if (bean.getState().equals("OK")) {
                            // The reply's json array is read at fixed indexes 0, 1 and 2. Each
                            // bucket is appended to its list, so pages accumulate until a caller
                            // clears them.
                            list_data_jintian.addAll(bean.getJson().get(0).getJson());
                            list_data_jinqitian.addAll(bean.getJson().get(1).getJson());
                            list_data_gengzao.addAll(bean.getJson().get(2).getJson());

                            // The empty view follows the server total, not the list sizes.
                            if (bean.getTotal().equals("0")) {
                                mEmptyView.setVisibility(View.VISIBLE);
                            } else {
                                mEmptyView.setVisibility(View.GONE);

                            }

                            // Each bucket label is shown only while its list has rows.
                            if (list_data_jintian.size() == 0) {
                                mTvDataJintian.setVisibility(View.GONE);
                            } else {
                                mTvDataJintian.setVisibility(View.VISIBLE);
                            }

                            if (list_data_jinqitian.size() == 0) {
                                mTvDataJinqitian.setVisibility(View.GONE);
                            } else {
                                mTvDataJinqitian.setVisibility(View.VISIBLE);
                            }
                            if (list_data_gengzao.size() == 0) {
                                mTvDataGengzao.setVisibility(View.GONE);
                            } else {
                                mTvDataGengzao.setVisibility(View.VISIBLE);
                            }

                            // The adapter is built once, on the first reply, around the list
                            // object. Later replies only notify it, because the same list was
                            // appended in place.
                            if (resumeTodayAdapter == null) {
                                // Vertical scrolling is turned off, so the list does not scroll on
                                // its own and gestures go to the surrounding layout.
                                LinearLayoutManager layoutManager = new LinearLayoutManager(ResumeMangerActivity.this) {
                                    @Override
                                    public boolean canScrollVertically() {
                                        return false;
                                    }
                                };
                                mRvDataJintian.setLayoutManager(layoutManager);
                                resumeTodayAdapter = new ResumeTodayAdapter(ResumeMangerActivity.this, list_data_jintian);
                                mRvDataJintian.setAdapter(resumeTodayAdapter);
                            } else {
                                resumeTodayAdapter.notifyDataSetChanged();
                            }
                            // The click callback is set again on every reply. parentPos indexes
                            // the matching list, and the row's jlbh and its qzuid value are passed
                            // to ResumePositionActivity as jlbh and jobUid.
                            resumeTodayAdapter.jianli(new IOnclickListener() {
                                @Override
                                public void setonClilk(int parentPos, int childPos) {
                                    Intent intent = new Intent(ResumeMangerActivity.this, ResumePositionActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("jlbh", list_data_jintian.get(parentPos).getJlbh());
                                    bundle.putString("jobUid", list_data_jintian.get(parentPos).getQzuid() + "");
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                            });

                            // Same one-time setup for the second bucket, backed by
                            // list_data_jinqitian.
                            if (resumeSevendayAdapter == null) {
                                LinearLayoutManager layoutManager = new LinearLayoutManager(ResumeMangerActivity.this) {
                                    @Override
                                    public boolean canScrollVertically() {
                                        return false;
                                    }
                                };
                                mRvDataJinqitian.setLayoutManager(layoutManager);
                                resumeSevendayAdapter = new ResumeSevendayAdapter(ResumeMangerActivity.this, list_data_jinqitian);
                                mRvDataJinqitian.setAdapter(resumeSevendayAdapter);
                            } else {
                                resumeSevendayAdapter.notifyDataSetChanged();
                            }
                            resumeSevendayAdapter.jianli(new IOnclickListener() {
                                @Override
                                public void setonClilk(int parentPos, int childPos) {
                                    Intent intent = new Intent(ResumeMangerActivity.this, ResumePositionActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("jlbh", list_data_jinqitian.get(parentPos).getJlbh());
                                    bundle.putString("jobUid", list_data_jinqitian.get(parentPos).getQzuid() + "");
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                            });

                            // Same one-time setup for the third bucket, backed by
                            // list_data_gengzao.
                            if (resumeEarlierAdapter == null) {
                                LinearLayoutManager layoutManager = new LinearLayoutManager(ResumeMangerActivity.this) {
                                    @Override
                                    public boolean canScrollVertically() {
                                        return false;
                                    }
                                };
                                mRvDataGengzao.setLayoutManager(layoutManager);
                                resumeEarlierAdapter = new ResumeEarlierAdapter(ResumeMangerActivity.this, list_data_gengzao);
                                mRvDataGengzao.setAdapter(resumeEarlierAdapter);
                            } else {
                                resumeEarlierAdapter.notifyDataSetChanged();
                            }
                            resumeEarlierAdapter.jianli(new IOnclickListener() {
                                @Override
                                public void setonClilk(int parentPos, int childPos) {
                                    Intent intent = new Intent(ResumeMangerActivity.this, ResumePositionActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("jlbh", list_data_gengzao.get(parentPos).getJlbh());
                                    bundle.putString("jobUid", list_data_gengzao.get(parentPos).getQzuid() + "");
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * 已邀面试
     */
    public void yiyao_mianshi() {
        // Unlike netData, no state is posted; the request carries only uid, page and the zwbh
        // filter. The progress bar is not touched.
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("p", page + "");
        map.put("zwbh", zwbh);
        OkHttpUtils.post().params(map)
                .url("https://www.jobs.example/jobApi/resume/readInterviewList.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("waa", "已邀面试：" + response);
                        // The stored reply is replaced each time, and its datanum drives
                        // load-more.
                        inviteInterviewListBean = new Gson().fromJson(response, InviteInterviewListBean.class);
                        if (inviteInterviewListBean.getState().equals("OK")) {
                            // Buckets come from the data array at indexes 0, 1 and 2 and are
                            // appended to the interview lists.
                            list_jintian.addAll(inviteInterviewListBean.getData().get(0).getJson());
                            list_jinqitian.addAll(inviteInterviewListBean.getData().get(1).getJson());
                            list_gengzao.addAll(inviteInterviewListBean.getData().get(2).getJson());

                            // Here emptiness is judged from the accumulated lists, not from a
                            // server total.
                            if (list_jintian.size() == 0 && list_jinqitian.size() == 0
                                    && list_gengzao.size() == 0) {
                                mEmptyView.setVisibility(View.VISIBLE);
                            } else {
                                mEmptyView.setVisibility(View.GONE);
                            }
                            if (list_jintian.size() == 0) {
                                tvJintian.setVisibility(View.GONE);
                            } else {
                                tvJintian.setVisibility(View.VISIBLE);
                            }
                            if (list_jinqitian.size() == 0) {
                                tvJinqitian.setVisibility(View.GONE);
                            } else {
                                tvJinqitian.setVisibility(View.VISIBLE);
                            }
                            if (list_gengzao.size() == 0) {
                                tvGengzao.setVisibility(View.GONE);
                            } else {
                                tvGengzao.setVisibility(View.VISIBLE);
                            }

                            // Built once, like the resume adapters, with scrolling turned off for
                            // the same reason.
                            if (interviewTodayAdapter == null) {
                                LinearLayoutManager layoutManager = new LinearLayoutManager(ResumeMangerActivity.this) {
                                    @Override
                                    public boolean canScrollVertically() {
                                        return false;
                                    }
                                };
                                rvJintian.setLayoutManager(layoutManager);
                                interviewTodayAdapter = new InterviewTodayAdapter(ResumeMangerActivity.this, list_jintian);
                                rvJintian.setAdapter(interviewTodayAdapter);
                            } else {
                                interviewTodayAdapter.notifyDataSetChanged();
                            }
                            interviewTodayAdapter.jianli(new IOnclickListener() {
                                @Override
                                public void setonClilk(int parentPos, int childPos) {
                                    Intent intent = new Intent(ResumeMangerActivity.this, ResumePositionActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("jlbh", list_jintian.get(parentPos).getJlbh());
                                    // Interview rows supply getQzid for jobUid, whereas resume
                                    // rows use getQzuid. The extra key is jobUid in both cases.
                                    bundle.putString("jobUid", list_jintian.get(parentPos).getQzid() + "");
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                            });


                            if (interviewSevendayAdapter == null) {
                                LinearLayoutManager layoutManager = new LinearLayoutManager(ResumeMangerActivity.this) {
                                    @Override
                                    public boolean canScrollVertically() {
                                        return false;
                                    }
                                };
                                rvJinqitian.setLayoutManager(layoutManager);
                                interviewSevendayAdapter = new InterviewSevendayAdapter(ResumeMangerActivity.this, list_jinqitian);
                                rvJinqitian.setAdapter(interviewSevendayAdapter);
                            } else {
                                interviewSevendayAdapter.notifyDataSetChanged();
                            }
                            interviewSevendayAdapter.jianli(new IOnclickListener() {
                                @Override
                                public void setonClilk(int parentPos, int childPos) {
                                    Intent intent = new Intent(ResumeMangerActivity.this, ResumePositionActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("jlbh", list_jinqitian.get(parentPos).getJlbh());
                                    bundle.putString("jobUid", list_jinqitian.get(parentPos).getQzid() + "");
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                            });

                            if (interviewEarlierAdapter == null) {
                                LinearLayoutManager layoutManager = new LinearLayoutManager(ResumeMangerActivity.this) {
                                    @Override
                                    public boolean canScrollVertically() {
                                        return false;
                                    }
                                };
                                rvGengzao.setLayoutManager(layoutManager);
                                interviewEarlierAdapter = new InterviewEarlierAdapter(ResumeMangerActivity.this, list_gengzao);
                                rvGengzao.setAdapter(interviewEarlierAdapter);
                            } else {
                                interviewEarlierAdapter.notifyDataSetChanged();
                            }
                            interviewEarlierAdapter.jianli(new IOnclickListener() {
                                @Override
                                public void setonClilk(int parentPos, int childPos) {
                                    Intent intent = new Intent(ResumeMangerActivity.this, ResumePositionActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("jlbh", list_gengzao.get(parentPos).getJlbh());
                                    bundle.putString("jobUid", list_gengzao.get(parentPos).getQzid() + "");
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * 获取招聘职位列表
     */
    private void recruitmentList(){
        // Posts uid with t fixed to "0". Each json entry in the reply supplies a position name
        // (zwmc) and a code (zwbh).
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("t", "0");
        OkHttpUtils.post().params(map)
                .url("https://www.jobs.example/jobApi/recruitment/PositionList.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("waa", "获取职位列表:" + response);
                        RecruitmentListBean bean = new Gson().fromJson(response, RecruitmentListBean.class);
                        // The 全部 entry with an empty code goes first, so dialog position 0 clears
                        // the filter and position i+1 maps to json entry i. Nothing removes
                        // earlier entries, so every reply adds to both lists.
                        zwList.add("全部");
                        zwbhList.add("");
                        for (int i = 0; i < bean.getJson().size(); i++) {
                            zwList.add(bean.getJson().get(i).getZwmc());
                            zwbhList.add(bean.getJson().get(i).getZwbh());
                        }
                    }
                });
    }

    /**
     * 筛选职位弹窗
     */
    private void viewMszw() {
        // Shows a dialog listing zwList. It reads the list when it opens, so it has no rows before
        // recruitmentList's reply arrives.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // 获取布局View
        View layout = getLayoutInflater().inflate(R.layout.dialog_recycler, null);
        builder.setView(layout);
        // 显示AlertDialog
        final AlertDialog dialog = builder.create();
        dialog.show();

        RecyclerView mRvDialog = (RecyclerView) layout.findViewById(R.id.rv_dialog);
        DialogRvAdapter dialogRvAdapter = new DialogRvAdapter(this, zwList);
        mRvDialog.setAdapter(dialogRvAdapter);
        mRvDialog.setLayoutManager(new LinearLayoutManager(this));

        dialogRvAdapter.setMyOnTextOnclicklistener(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                // The same position indexes zwbhList, which stays aligned with zwList because
                // recruitmentList fills both together.
                tv_right.setText(zwList.get(position));
                zwbh = zwbhList.get(position);
                // The new filter reloads page 1 of whichever list state is active, and then the
                // dialog closes.
                if (state.equals("2")) {
                    page = 1;
                    list_jintian.clear();
                    list_jinqitian.clear();
                    list_gengzao.clear();
                    yiyao_mianshi();
                } else {
                    page = 1;
                    list_data_jintian.clear();
                    list_data_jinqitian.clear();
                    list_data_gengzao.clear();
                    netData(uid, page + "", state);
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * 标记
     */
    private void setIntention(String uid, String id, String jlbh) {
        // Posts uid, a row id and the resume number jlbh. The reply and any error are ignored, and
        // no list is reloaded.
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("id", id);
        map.put("jlbh", jlbh);
        OkHttpUtils.post().params(map)
                .url("https://www.jobs.example/jobApi/setIntention.ashx")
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

    /**
     * 标记
     */
    private void setInappropriate(String uid, String id) {
        // Posts uid and a row id. Nothing is done with the reply or an error, and the local lists
        // are left unchanged.
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("id", id);
        OkHttpUtils.post().params(map)
                .url("https://www.jobs.example/jobApi/setInappropriate.ashx")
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

    /**
     * Posts uid and a row id to the delete endpoint. The reply is not read, and no row is removed
     * from the local lists.
     */
    private void delResumeGL(String uid, String id) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("id", id);
        OkHttpUtils.post().params(map)
                .url("https://www.jobs.example/jobApi/delResumeGL.ashx")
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with REQUESTCODE_MSYQ are matched but get no handling beyond the superclass
        // call.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUESTCODE_MSYQ:
                break;
        }
    }
}
