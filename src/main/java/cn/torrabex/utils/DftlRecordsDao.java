/*
 * Local-regulation search history, handed to RecordsDao under the name dftl_records.
 */
package cn.torrabex.utils;

import android.content.Context;

/*地方条例搜索历史*/
public class DftlRecordsDao extends RecordsDao {
    public DftlRecordsDao(Context context) {
        super(context, "dftl_records");
    }
}
