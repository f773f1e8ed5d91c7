/*
 * Building-material search history, handed to RecordsDao under the name jc_records.
 */
package cn.torrabex.utils;

import android.content.Context;

/*建材搜索历史*/
public class BuildingMaterialsRecordsDao extends RecordsDao {
    public BuildingMaterialsRecordsDao(Context context) {
        super(context, "jc_records");
    }
}
