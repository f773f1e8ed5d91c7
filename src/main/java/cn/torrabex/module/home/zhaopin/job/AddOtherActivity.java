/*
 * Configures the shared section editor for the 其他 section, with id key qtid and fields zt and ms
 * bound to et_zt and et_ms.
 */
package cn.torrabex.module.home.zhaopin.job;

import cn.torrabex.R;
import cn.torrabex.http.DataManager;

/**
 * 添加/编辑其他：带 "pos" 时编辑简历中的第 pos 项
 */
public class AddOtherActivity extends SectionEditActivity {

    public AddOtherActivity() {
        super("其他", DataManager.readOtherUrl, DataManager.editOtherUrl, "qtid", 509, R.layout.activity_add_other,
                new String[]{"zt", "ms"}, new int[]{R.id.et_zt, R.id.et_ms}, new String[]{"主题", "描述"});
    }
}
