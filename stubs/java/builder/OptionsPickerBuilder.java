// Small stand-in for Android-PickerView's builder.OptionsPickerBuilder, written from the app's calls.
package builder;

import android.content.Context;
import android.graphics.Color;

import cn.torrabex.impl.OnOptionsSelectChangeListener;
import cn.torrabex.impl.OnOptionsSelectListener;
import cn.torrabex.myview.OptionsPickerView;

public class OptionsPickerBuilder {
    // 选项由 OptionsPickerView 读取
    public final Context context;
    public final OnOptionsSelectListener listener;
    public OnOptionsSelectChangeListener changeListener;
    public String title = "";
    public int textSize = 18, select1, select2;
    public String[] labels = {"", "", ""};
    public int bgColor = Color.WHITE, titleBgColor = 0xFFF5F5F5, titleColor = Color.BLACK,
            cancelColor = 0xFF057DFF, submitColor = 0xFF057DFF;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setTitleText(String text) { title = text; return this; }
    public OptionsPickerBuilder setContentTextSize(int size) { textSize = size; return this; }
    public OptionsPickerBuilder setSelectOptions(int o1, int o2) { select1 = o1; select2 = o2; return this; }
    public OptionsPickerBuilder setBgColor(int color) { bgColor = color; return this; }
    public OptionsPickerBuilder setTitleBgColor(int color) { titleBgColor = color; return this; }
    public OptionsPickerBuilder setTitleColor(int color) { titleColor = color; return this; }
    public OptionsPickerBuilder setCancelColor(int color) { cancelColor = color; return this; }
    public OptionsPickerBuilder setSubmitColor(int color) { submitColor = color; return this; }
    public OptionsPickerBuilder setLabels(String l1, String l2, String l3) { labels = new String[]{l1, l2, l3}; return this; }
    public OptionsPickerBuilder setOptionsSelectChangeListener(OnOptionsSelectChangeListener l) { changeListener = l; return this; }
    // 分隔线、选中文字色、标签居中和遮罩色由 NumberPicker 的样式决定；上级变动时下级总是回到第一项
    public OptionsPickerBuilder setDividerColor(int color) { return this; }
    public OptionsPickerBuilder setTextColorCenter(int color) { return this; }
    public OptionsPickerBuilder isRestoreItem(boolean restore) { return this; }
    public OptionsPickerBuilder isCenterLabel(boolean center) { return this; }
    public OptionsPickerBuilder setOutSideColor(int color) { return this; }

    /**
     * Passes the builder itself to the app's OptionsPickerView, which reads its public fields; in
     * Android-PickerView, build() passes a PickerOptions object to the library's own
     * OptionsPickerView.
     */
    public OptionsPickerView build() {
        return new OptionsPickerView(this);
    }
}
