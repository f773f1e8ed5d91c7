/*
 * Major-detail filter list, shown exactly like ZpProfessionalAdapter; it accepts Zyfl2Bean items,
 * a subtype of LyBean.
 */
package cn.torrabex.adapter;

import android.app.Activity;

import cn.torrabex.bean.ZpCsBean;

import java.util.List;

//招聘筛选：专业明细，与专业一样显示
public class ZpProfessional2Adapter extends ZpProfessionalAdapter {

    public ZpProfessional2Adapter(Activity context, List<ZpCsBean.Zyfl2Bean> list) {
        super(context, list);
    }
}
