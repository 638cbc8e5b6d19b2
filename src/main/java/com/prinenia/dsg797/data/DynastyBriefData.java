package com.prinenia.dsg797.data;

/**
 * One dynasty of dynasty.json, read by Gson. The id picks detail_category<id>.json and the
 * drawable icon_nynasty<id>.
 */
public class DynastyBriefData {

    private int id;

    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
