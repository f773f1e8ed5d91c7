/*
 * Loads a course's lesson list into a RecyclerView and turns taps on its rows into EventBus posts
 * or screen changes. The same endpoint is called with only c_id when no user id is saved, and with
 * c_id, uid and pmd otherwise. onCreateView and every onResume both send this request. Each
 * response is parsed into zxktSpBean, which the adapter, the click handlers and jump2Zxkt all read
 * later. Buy taps post MyBean (sometimes with a MessageEvent) or show a login or purchase dialog,
 * and row taps open ZxktPayActivity. onDestroyView cancels requests tagged with this fragment,
 * then clears the bindings.
 */
package cn.torrabex.fragment.blws;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.torrabex.R;
import cn.torrabex.adapter.KtPlayerAdapter;
import cn.torrabex.bean.MyBean;
import cn.torrabex.bean.ZxktSpBean;
import cn.torrabex.impl.ITeamWorkImpl;
import cn.torrabex.module.home.jzdjt.ZxktPayActivity;
import cn.torrabex.module.login.LoginActivity;
import cn.torrabex.utils.CommomDialog;
import cn.torrabex.utils.MessageEvent;
import cn.torrabex.utils.SharedPreferenceUtil;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class KcmlFragment extends Fragment {
    /**
     * Filled by ButterKnife in onCreateView and set to null again by unbind in onDestroyView.
     */
    @BindView(R.id.rv_kcml)
    RecyclerView rvKcml;
    Unbinder unbinder;
    /**
     * Replaced, together with its listener, on every response.
     */
    KtPlayerAdapter ktPlayerAdapter;
    /**
     * Latest parsed response, overwritten on each response so later taps read the newest list.
     * Only lesson group 0 of its datalist is ever read.
     */
    ZxktSpBean zxktSpBean;
    /**
     * Links of lessons whose m_istry is not 1, in list order. It is rebuilt only by the logged-in
     * request and read by tap position in the buy handler.
     */
    List<String> strVid = new ArrayList<>();
    /**
     * These three values are read once, when the fragment object is constructed. onResume reads
     * fresh copies and uses these only for the userid emptiness test and the anonymous cid.
     */
    String userid = SharedPreferenceUtil.getStringData("userId");
    String username = SharedPreferenceUtil.getStringData("userName");
    String cid = SharedPreferenceUtil.getStringData("cid");

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent the layout root's own layout params are not applied; the fragment
        // manager attaches the returned view.
        final View view = inflater.inflate(R.layout.kcml, null);
        unbinder = ButterKnife.bind(this, view);
        // Example: an empty saved id sends just c_id; an id such as "42" sends c_id, uid "42" and
        // pmd set to the saved user name.
        if (userid.equals("")) {
            getSpNoLogin(cid);
        } else {
            getSp(cid, userid, username);
        }
        return view;
    }

    /**
     * Requests the lesson list without user data. On success it marks rows visible, builds the
     * adapter and wires the tap handlers; on error it does nothing and the list keeps its earlier
     * contents.
     */
    public void getSpNoLogin(String c_id) {
        Map<String, String> params = new HashMap<>();
        params.put("c_id", c_id);
        // Tagging the call with this fragment lets onDestroyView cancel it by tag.
        OkHttpUtils.post().params(params).url("https://www.courses.example/app/newdata/course/courseml1.ashx").tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }
            @Override
            public void onResponse(String response, int id) {
                // A body with no datalist, or an empty one, makes get(0) below throw.
                zxktSpBean = new Gson().fromJson(response, ZxktSpBean.class);
                // Both branches set visible to true, so every row of group 0 ends up visible.
                for (int i = 0; i < zxktSpBean.getDatalist().get(0).size(); i++) {
                        if (zxktSpBean.getDatalist().get(0).get(i).getM_istry() == 1 && zxktSpBean.getIs_ct().equals("1")){
                            zxktSpBean.getDatalist().get(0).get(i).setVisible(true);
                        }else{
                            zxktSpBean.getDatalist().get(0).get(i).setVisible(true);
                        }
                }
                ktPlayerAdapter = new KtPlayerAdapter(getContext(), zxktSpBean);
                // Row taps go to jump2Zxkt and ignore the tag; buy taps go through the rules
                // below.
                ktPlayerAdapter.setOnTeamWorkitemClicklistener(new ITeamWorkImpl() {
                    @Override
                    public void onTeanWorkListener(int position, String tag) {
                        jump2Zxkt(position);
                    }
                    @Override
                    public void onBuyListener(int position) {
                        // A course price of exactly "0" counts as free: the tapped lesson's link
                        // and hours are posted at once.
                        if (zxktSpBean.getC_money().equals("0")) {
                            MyBean myBean = new MyBean();
                            myBean.vid = zxktSpBean.getDatalist().get(0).get(position).getM_link();
                            myBean.courseTime = zxktSpBean.getDatalist().get(0).get(position).getM_hours();
                            EventBus.getDefault().post(myBean);
                            // When the lesson's own m_money is also 0, a second MyBean with the
                            // same content is posted, so subscribers receive two events.
                            if (zxktSpBean.getDatalist().get(0).get(position).getM_money() == 0) {
                                MyBean myBean1 = new MyBean();
                                myBean1.vid = zxktSpBean.getDatalist().get(0).get(position).getM_link();
                                myBean1.courseTime = zxktSpBean.getDatalist().get(0).get(position).getM_hours();
                                EventBus.getDefault().post(myBean1);
                            }
                        } else {
                            // On a priced course only trial lessons (m_istry 1) play, and a
                            // MessageEvent with the same link follows the MyBean.
                            if (zxktSpBean.getDatalist().get(0).get(position).getM_istry() == 1) {
                                MyBean myBean = new MyBean();
                                myBean.vid = zxktSpBean.getDatalist().get(0).get(position).getM_link();
                                myBean.courseTime = zxktSpBean.getDatalist().get(0).get(position).getM_hours();
                                EventBus.getDefault().post(myBean);
                                EventBus.getDefault().post(new MessageEvent(zxktSpBean.getDatalist().get(0).get(position).getM_link()));
                            } else {
                                // The saved id is read fresh here; when an id is present, tapping
                                // a non-trial lesson does nothing.
                                if (SharedPreferenceUtil.getStringData("userId").equals("")) {
                                    CommomDialog dialog = new CommomDialog(getContext(), R.style.dialog, "您还没有登录，请先登录",
                                            new CommomDialog.OnCloseListener() {
                                                @Override
                                                public void onClick(Dialog dialog, boolean confirm) {
                                                    // Only the confirm button leads anywhere: it opens
                                                    // LoginActivity and closes the dialog.
                                                    if (confirm) {
                                                        getContext().startActivity(new Intent(getContext(), LoginActivity.class));
                                                        dialog.dismiss();
                                                    }
                                                }
                                            }).setTitle("提示");
                                    dialog.show();
                                }
                            }
                        }
                    }
                });
                // The layout manager and adapter are set again on every response, replacing what
                // the previous response installed.
                rvKcml.setLayoutManager(new LinearLayoutManager(getContext()));
                rvKcml.setAdapter(ktPlayerAdapter);


            }
        });
    }

    /**
     * 是否购买听课页面
     */
    private void jump2Zxkt(int position) {
        // The tapped row is marked checked whether or not ispay is 1. The whole bean, with that
        // flag set, goes to ZxktPayActivity as the zxkt extra. putExtra accepts it only because
        // ZxktSpBean is Serializable or Parcelable.
        if (zxktSpBean.getDatalist().get(0).get(position).getIspay() == 1) {
            zxktSpBean.getDatalist().get(0).get(position).setCheck(true);
        }
        zxktSpBean.getDatalist().get(0).get(position).setCheck(true);
        Intent intent = new Intent(getActivity(), ZxktPayActivity.class);
        intent.putExtra("zxkt", zxktSpBean);
        // Only position 0 adds isAll=true; other positions send no isAll extra at all.
        if (position == 0) {
            intent.putExtra("isAll", true);
        }
        startActivity(intent);
    }
    /**
     * Same request as getSpNoLogin with uid and pmd added. The response fills strVid, and the buy
     * handler also checks is_ct, TPay and ispay. Row visibility is left as the parsed data gives
     * it.
     */
    public void getSp(String c_id, String uid, String pmd) {
        Map<String, String> params = new HashMap<>();
        params.put("c_id", c_id);
        params.put("uid", uid);
        params.put("pmd", pmd);
        OkHttpUtils.post().params(params).url("https://www.courses.example/app/newdata/course/courseml1.ashx").tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                zxktSpBean = new Gson().fromJson(response, ZxktSpBean.class);
                ktPlayerAdapter = new KtPlayerAdapter(getContext(), zxktSpBean);
                // Cleared first so a later response replaces, rather than extends, the previous
                // links.
                strVid.clear();
                for (int i = 0; i < zxktSpBean.getDatalist().get(0).size(); i++) {

                    // Example: rows with m_istry 1, 0, 0 give strVid the links of rows 1 and 2, at
                    // indices 0 and 1.
                    if (zxktSpBean.getDatalist().get(0).get(i).getM_istry() != 1) {
                        strVid.add(zxktSpBean.getDatalist().get(0).get(i).getM_link());
                    }

                }
                ktPlayerAdapter.setOnTeamWorkitemClicklistener(new ITeamWorkImpl() {
                    @Override
                    public void onTeanWorkListener(int position, String tag) {
                        jump2Zxkt(position);
                    }

                    @Override
                    public void onBuyListener(int position) {
                        // Same free-course rule as the anonymous handler, including the second
                        // post when m_money is 0.
                        if (zxktSpBean.getC_money().equals("0")) {
                            MyBean myBean = new MyBean();
                            myBean.vid = zxktSpBean.getDatalist().get(0).get(position).getM_link();
                            myBean.courseTime = zxktSpBean.getDatalist().get(0).get(position).getM_hours();
                            EventBus.getDefault().post(myBean);
                            if (zxktSpBean.getDatalist().get(0).get(position).getM_money() == 0) {
                                MyBean myBean1 = new MyBean();
                                myBean1.vid = zxktSpBean.getDatalist().get(0).get(position).getM_link();
                                myBean1.courseTime = zxktSpBean.getDatalist().get(0).get(position).getM_hours();
                                EventBus.getDefault().post(myBean1);
                            }
                        } else {
                            // is_ct "1" with TPay "1" plays any tapped lesson. vid comes from
                            // strVid at the tapped position, while hours, m_id and the
                            // MessageEvent link come from the row itself.
                            if (zxktSpBean.getIs_ct().equals("1")) {
                                if (zxktSpBean.getTPay().equals("1")) {
                                    MyBean myBean = new MyBean();
                                    myBean.vid = strVid.get(position);
                                    myBean.courseTime = zxktSpBean.getDatalist().get(0).get(position).getM_hours();
                                    // Appending an empty string turns m_id into text for mlID.
                                    myBean.mlID = zxktSpBean.getDatalist().get(0).get(position).getM_id() + "";
                                    EventBus.getDefault().post(myBean);
                                    EventBus.getDefault().post(new MessageEvent(zxktSpBean.getDatalist().get(0).get(position).getM_link()));
                                } else {
                                    // is_ct "1" without TPay "1": only trial rows post, and they
                                    // also carry courseID taken from dc_id; other rows do nothing.
                                    if (zxktSpBean.getDatalist().get(0).get(position).getM_istry() == 1) {
                                        MyBean myBean = new MyBean();
                                        myBean.courseID = zxktSpBean.getDc_id();
                                        myBean.mlID = zxktSpBean.getDatalist().get(0).get(position).getM_id() + "";
                                        myBean.vid = zxktSpBean.getDatalist().get(0).get(position).getM_link();
                                        myBean.courseTime = zxktSpBean.getDatalist().get(0).get(position).getM_hours();
                                        EventBus.getDefault().post(myBean);
                                    }
                                }
                            } else {
                                // is_ct other than "1": a trial row posts one MyBean, and a paid
                                // row (ispay 1) posts one plus a MessageEvent. A row that is both
                                // posts two MyBeans.
                                if (zxktSpBean.getDatalist().get(0).get(position).getM_istry() == 1) {
                                    MyBean myBean = new MyBean();
                                    myBean.courseID = zxktSpBean.getDc_id();
                                    myBean.mlID = zxktSpBean.getDatalist().get(0).get(position).getM_id() + "";
                                    myBean.vid = zxktSpBean.getDatalist().get(0).get(position).getM_link();
                                    myBean.courseTime = zxktSpBean.getDatalist().get(0).get(position).getM_hours();
                                    EventBus.getDefault().post(myBean);
                                }
                                if (zxktSpBean.getDatalist().get(0).get(position).getIspay() == 1) {
                                    MyBean myBean = new MyBean();
                                    myBean.vid = zxktSpBean.getDatalist().get(0).get(position).getM_link();
                                    myBean.mlID = zxktSpBean.getDatalist().get(0).get(position).getM_id() + "";
                                    myBean.courseTime = zxktSpBean.getDatalist().get(0).get(position).getM_hours();
                                    EventBus.getDefault().post(myBean);
                                    EventBus.getDefault().post(new MessageEvent(zxktSpBean.getDatalist().get(0).get(position).getM_link()));
                                }

                                // Only a row that is neither paid nor trial shows the purchase
                                // prompt. Confirming opens ZxktPayActivity with the whole bean but
                                // without isAll.
                                if (zxktSpBean.getDatalist().get(0).get(position).getIspay() != 1 && zxktSpBean.getDatalist().get(0).get(position).getM_istry() != 1) {
                                            CommomDialog dialog = new CommomDialog(getContext(), R.style.dialog, "该视频需要购买才可以观看",
                                                    new CommomDialog.OnCloseListener() {
                                                        @Override
                                                        public void onClick(Dialog dialog, boolean confirm) {
                                                            if (confirm) {
                                                                Intent intent = new Intent(getActivity(), ZxktPayActivity.class);
                                                                intent.putExtra("zxkt", zxktSpBean);
                                                                startActivity(intent);
                                                                dialog.dismiss();
                                                            }
                                                        }
                                                    }).setTitle("提示");
                                            dialog.show();
                                }
                            }
                        }
                    }
                });
                rvKcml.setLayoutManager(new LinearLayoutManager(getContext()));
                rvKcml.setAdapter(ktPlayerAdapter);

            }
        });
    }

    /**
     * Re-reads the saved login on each resume, so an id saved while the fragment was paused is
     * sent. Saved id present: getSp with the fresh id, name and cid. Saved id empty but the
     * creation-time userid non-empty: getSp with empty uid and name. Both empty: the anonymous
     * call with the creation-time cid. On first display this runs after onCreateView, so two
     * requests go out and the last response to arrive sets the adapter.
     */
    @Override
    public void onResume() {
        String useridr = SharedPreferenceUtil.getStringData("userId");
        String usernamer = SharedPreferenceUtil.getStringData("userName");
        String cidr = SharedPreferenceUtil.getStringData("cid");
        if (useridr.equals("")){
            if (userid.equals("")) {
                getSpNoLogin(cid);
            } else {
                getSp(cidr, useridr, usernamer);
            }
        }else{
            getSp(cidr, useridr, usernamer);
        }


        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling comes before unbind because pending callbacks write to rvKcml, which unbind
        // sets to null.
        OkHttpUtils.getInstance().cancelTag(this);
        unbinder.unbind();
    }
}
