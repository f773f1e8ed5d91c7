/*
 * Configures the shared section editor for the 技能/语言 section, with id key jnyyid and fields wyyz
 * and wysp bound to matching inputs.
 */
package cn.torrabex.module.home.zhaopin.job;

import cn.torrabex.R;
import cn.torrabex.http.DataManager;

/**
 * 添加/编辑技能/语言：带 "pos" 时编辑简历中的第 pos 项
 */
public class AddSkillSpeechActivity extends SectionEditActivity {

    public AddSkillSpeechActivity() {
        super("技能/语言", DataManager.readSkillSpeechUrl, DataManager.editSkillSpeechUrl, "jnyyid", 506, R.layout.activity_add_skill_speech,
                new String[]{"wyyz", "wysp"}, new int[]{R.id.et_wyyz, R.id.et_wysp}, new String[]{"语种", "掌握程度"});
    }
}
