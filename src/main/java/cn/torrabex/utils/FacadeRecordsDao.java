/*
 * Facade search history, handed to RecordsDao under the name facade_records.
 */
package cn.torrabex.utils;

import android.content.Context;

/*外观搜索历史*/
public class FacadeRecordsDao extends RecordsDao {
    public FacadeRecordsDao(Context context) {
        super(context, "facade_records");
    }
}
