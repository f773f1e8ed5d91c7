/*
 * Shows recommended resumes for the stored user id. It posts the user id, a page number and a
 * keyword to a recommendation service and fills one of two lists from the reply. The last parsed
 * reply, kept in bean, decides which page parameter the next request sends and which list grows. A
 * total of 10 or more fills the main list from json. A smaller total shows the ll_zuixin_jianli
 * section, filled from json2. Pull-to-refresh resets the page to 1 and load-more advances it, each
 * after a two-second delay, and tapping a row opens ResumePositionActivity with that row's jlbh
 * and uid.
 */
package cn.torrabex.fragment.zp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.torrabex.MainActivity;
import cn.torrabex.R;
import cn.torrabex.adapter.BossNewResumeListAdapter;
import cn.torrabex.adapter.BossResumeListAdapter;
import cn.torrabex.bean.CompanyResumeListBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.module.home.zhaopin.company.ResumePositionActivity;
import cn.torrabex.module.home.zhaopin.company.SearchResumeActivity;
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

public class BossHomeFragment extends Fragment implements View.OnClickListener{

	private View view;
	/** 返回按钮 */
	private ImageView mIvBack;
	/** 名称 */
	private TextView mTvName;
	/** 右按钮 */
	private TextView mTvRight;
	/** 返回 */
	private ImageView mIvBack1;
	/** 顶部标题布局 */
	private RelativeLayout mRlTopName;
	/** 搜索区域 */
	private RelativeLayout mRlSousuo;
	/** 简历列表 */
	private RecyclerView mRvResumeList;
	/** 刷新加载*/
	private SmartRefreshLayout mSmartRefresh;
	/** 空数据视图 */
	private RelativeLayout mEmptyView;
	/** 加载进度 */
	private ProgressBar mProgress;
	BossResumeListAdapter adapter;
	/**
	 * Rows from the reply's json array shown in mRvResumeList. They are cleared on page 1 and
	 * appended on later pages, so click positions index straight into this list.
	 */
	List<CompanyResumeListBean.JsonBean> dataList=new ArrayList<>();
	/**
	 * Last parsed reply, null until the first response arrives. netData reads its total to choose
	 * p or p2, and the load-more handler reads total and total2.
	 */
	CompanyResumeListBean bean;
	/**
	 * Rows from json2 shown in rv_zuixin_jianli, cleared and appended the same way as dataList.
	 */
	List<CompanyResumeListBean.Json2Bean> list=new ArrayList<>();

	BossNewResumeListAdapter bossNewResumeListAdapter;
	/**
	 * Read once when the fragment is created; onResume reads it again so later refresh and
	 * load-more requests send the current keyword.
	 */
	String jobName= SharedPreferenceUtil.getStringData("zpResumeName");
	String qyuid= SharedPreferenceUtil.getStringData("userId");
	/**
	 * Current page, starting at 1; refresh sets it back to 1 and load-more raises it before each
	 * request.
	 */
	int page=1;
	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_boss_home, null);
		initView(view);
		// The first request goes out before the refresh listeners are attached; bean is still null
		// here, so it sends both p and p2.
		netData(qyuid,page+"",jobName);
		refreshLayout();
		return view;
	}
	LinearLayout ll_zuixin_jianli;
	RecyclerView rv_zuixin_jianli;
	private void initView(View view) {
		mIvBack = (ImageView) view.findViewById(R.id.iv_back);
		mIvBack.setOnClickListener(this);
		mTvName = (TextView) view.findViewById(R.id.tv_name);
		mTvRight = (TextView) view.findViewById(R.id.tv_right);
		mIvBack1 = (ImageView) view.findViewById(R.id.iv_back1);
		mRlTopName = (RelativeLayout) view.findViewById(R.id.rl_top_name);
		mRlSousuo = (RelativeLayout) view.findViewById(R.id.rl_sousuo);
		mRlSousuo.setOnClickListener(this);
		mRvResumeList = (RecyclerView) view.findViewById(R.id.rv_resume_list);
		mSmartRefresh = (SmartRefreshLayout) view.findViewById(R.id.smart_refresh);
		mEmptyView = (RelativeLayout) view.findViewById(R.id.empty_view);
		mProgress = (ProgressBar) view.findViewById(R.id.progress);
		mTvName.setText("人才推荐");
		mIvBack1.setVisibility(View.GONE);
		ll_zuixin_jianli=view.findViewById(R.id.ll_zuixin_jianli);
		rv_zuixin_jianli=view.findViewById(R.id.rv_zuixin_jianli);

	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_back:
				Intent intent1 = new Intent(getContext(), MainActivity.class);
				// NEW_TASK together with CLEAR_TASK discards the current task, so MainActivity
				// starts as the root of a fresh one.
				intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(intent1);
				break;
			case R.id.rl_sousuo:
				Intent intent = new Intent(getContext(), SearchResumeActivity.class);
				startActivity(intent);
				break;
		}
	}
	/**
	 * 获取网络数据
	 * */
	private void netData(String uid, final String pageStr, String keyword){
		Map<String, String> map = new HashMap<>();
		map.put("uid", uid);
		// Before any reply both page keys get pageStr. After a reply with total "12", only p is
		// sent; with total "3", only p2.
		if (bean == null) {
			map.put("p", pageStr);
			map.put("p2", pageStr);
		} else {
			if (Integer.parseInt(bean.getTotal()) >= 10) {
				map.put("p", pageStr);
			} else {
				map.put("p2", pageStr);
			}
		}
		map.put("s", keyword);
		// The progress bar is only shown for a first-page load; later pages rely on the refresh
		// layout's own footer.
		if (pageStr.equals("1")) {
			mProgress.setVisibility(View.VISIBLE);
		}
		OkHttpUtils.post()
				.params(map)
				.url("https://www.jobsite.example/jobApi/getRecommend.ashx")
				.build()
				.execute(new StringCallback() { @Override
		public void onError(Call call, Exception e, int id) {
						mProgress.setVisibility(View.GONE);
						Log.e("waa","简历推荐", e);
						// An error on a later page, or while rows are already shown, leaves the
						// current lists visible.
						if (pageStr.equals("1") && dataList.isEmpty() && list.isEmpty()) {
							mEmptyView.setVisibility(View.VISIBLE);
							mSmartRefresh.setVisibility(View.GONE);
						}
					}
					@Override
					public void onResponse(String response, int id) {
						mProgress.setVisibility(View.GONE);
						Log.e("waa","简历推荐"+response);
						// The new reply replaces bean before its state is checked, so the next
						// request and the next load-more check use these totals.
						bean=new Gson().fromJson(response,CompanyResumeListBean.class);
						if (bean.getState().equals("OK")) {
							if (bean.getJson().size() == 0 && bean.getJson2().size() == 0) {
								mEmptyView.setVisibility(View.VISIBLE);
								mSmartRefresh.setVisibility(View.GONE);
							}
							// The total decides the mode: 10 or more uses only json and hides the
							// ll_zuixin_jianli section, anything less also fills the second list
							// from json2.
							if (Integer.parseInt(bean.getTotal()) >= 10) {
								ll_zuixin_jianli.setVisibility(View.GONE);
								if (pageStr.equals("1")) {
									dataList.clear();
								}
								dataList.addAll(bean.getJson());
								if (pageStr.equals("1")) {
									// Page 1 builds a new adapter over dataList; later pages only
									// notify the existing adapter of the appended rows.
									adapter = new BossResumeListAdapter(getContext(), dataList);
									mRvResumeList.setAdapter(adapter);
									// Vertical scrolling is switched off so the list never scrolls
									// by itself; scrolling is left to the surrounding layout.
									LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
										@Override
										public boolean canScrollVertically() {
											return false;
										}
									};
									mRvResumeList.setLayoutManager(layoutManager);
								} else {
									adapter.notifyDataSetChanged();
								}
								// The listener is set again after every response; it reads
								// dataList at tap time, so it always sees the current rows.
								adapter.setOnMyClick(new IMyonclickListener() {
									@Override
									public void setOnclickListener(int position) {
										Intent intent = new Intent(getContext(), ResumePositionActivity.class);
										Bundle bundle = new Bundle();
										bundle.putString("jlbh", dataList.get(position).getJlbh());
										bundle.putString("jobUid", dataList.get(position).getUid() + "");
										intent.putExtras(bundle);
										startActivity(intent);
									}
								});
							} else {
								// This checks the field page rather than pageStr, so the json rows
								// are rebuilt only while the fragment is on page 1, for example
								// after a refresh. On later pages the main list is left unchanged.
								if (Integer.parseInt(bean.getTotal()) > 0 && page == 1) {
									dataList.clear();
									dataList.addAll(bean.getJson());
									adapter = new BossResumeListAdapter(getContext(), dataList);
									mRvResumeList.setAdapter(adapter);
									LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
										@Override
										public boolean canScrollVertically() {
											return false;
										}
									};
									mRvResumeList.setLayoutManager(layoutManager);
									adapter.setOnMyClick(new IMyonclickListener() {
										@Override
										public void setOnclickListener(int position) {
											Intent intent = new Intent(getContext(), ResumePositionActivity.class);
											Bundle bundle = new Bundle();
											bundle.putString("jlbh", dataList.get(position).getJlbh());
											bundle.putString("jobUid", dataList.get(position).getUid() + "");
											intent.putExtras(bundle);
											startActivity(intent);
										}
									});
								}
								ll_zuixin_jianli.setVisibility(View.VISIBLE);
								if (pageStr.equals("1")) {
									list.clear();
								}
								list.addAll(bean.getJson2());

								if (pageStr.equals("1")) {
									bossNewResumeListAdapter = new BossNewResumeListAdapter(getContext(), list);
									rv_zuixin_jianli.setAdapter(bossNewResumeListAdapter);
									LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
										@Override
										public boolean canScrollVertically() {
											return false;
										}
									};
									rv_zuixin_jianli.setLayoutManager(layoutManager);
								} else {
									bossNewResumeListAdapter.notifyDataSetChanged();
								}
								bossNewResumeListAdapter.setOnMyClick(new IMyonclickListener() {
									@Override
									public void setOnclickListener(int position) {
										Intent intent = new Intent(getContext(), ResumePositionActivity.class);
										Bundle bundle = new Bundle();
										bundle.putString("jlbh", list.get(position).getJlbh());
										bundle.putString("jobUid", list.get(position).getUid() + "");
										intent.putExtras(bundle);
										startActivity(intent);
									}
								});
							}
						}
					}
				});
	}
	/**
	 * 刷新加载
	 * */
	private void refreshLayout() {
		//刷新
		mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				// The two-second delay runs on the layout's handler before the page is reset and
				// page 1 is requested.
				mSmartRefresh.getLayout().postDelayed(new Runnable() {
					@Override
					public void run() {
						page = 1;
						netData(qyuid,page+"",jobName);
						// The refresh indicator is closed as soon as the request is sent, not when
						// its response arrives.
						mSmartRefresh.finishRefresh();
						// Clears an earlier no-more-data state so load-more works again after a
						// refresh.
						mSmartRefresh.setNoMoreData(false);
					}
				}, 2000);
			}
		});

		//加载
		mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
				mSmartRefresh.getLayout().postDelayed(new Runnable() {
					@Override
					public void run() {
						// 首次请求尚未成功返回时无分页信息
						if (bean == null || !bean.getState().equals("OK")) {
							mSmartRefresh.finishLoadMore();
							return;
						}
						// With total "25" and 20 items in the adapter, 20 < 25, so page rises and
						// the next page is requested. Once the item count reaches 25, the footer
						// switches to no-more-data.
						if (Integer.parseInt(bean.getTotal()) >= 10) {
							if (adapter.getItemCount() >= Integer.parseInt(bean.getTotal())) {
								mSmartRefresh.finishLoadMoreWithNoMoreData();
							} else {
								page++;
								netData(qyuid,page+"",jobName);
								mSmartRefresh.finishLoadMore();
							}
						} else {
							// In the small-total mode the limit is total2, compared against the
							// json2 list's adapter rather than the main one.
							if (bossNewResumeListAdapter.getItemCount() >= Integer.parseInt(bean.getTotal2())) {
								mSmartRefresh.finishLoadMoreWithNoMoreData();
							} else {
								page++;
								netData(qyuid,page+"",jobName);
								mSmartRefresh.finishLoadMore();
							}
						}
					}
				}, 2000);
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Only the keyword is reread here; no request is sent, so the lists change on the next
		// refresh or load-more.
		jobName= SharedPreferenceUtil.getStringData("zpResumeName");

	}
}
