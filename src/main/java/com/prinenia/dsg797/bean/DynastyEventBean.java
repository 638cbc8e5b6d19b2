package com.prinenia.dsg797.bean;

import com.orm.SugarRecord;

/**
 * One event of a dynasty, read by Gson from detail_category<id>.json and saved with Sugar when its
 * collect flag changes. The JSON "id" fills the record's id, so the saved row keeps the event's id.
 */
public class DynastyEventBean extends SugarRecord {

    private String name;

    private String pic;

    private String desc;

    // 1 when collected
    private int collect;

    public DynastyEventBean() {
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getDesc() {
        return desc;
    }

    public int getCollect() {
        return collect;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }
}
