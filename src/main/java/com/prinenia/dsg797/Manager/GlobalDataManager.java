/*
 * Holds the dynasty and the event the user last picked, in one lazily created instance, so that
 * one screen can hand its selection to the next. DynastyDesActivity sets the event before starting
 * EventActivity, which reads it back in initData. The screens put these values back themselves
 * from saved state because the fields are empty after a process restart.
 */
package com.prinenia.dsg797.Manager;

import com.prinenia.dsg797.bean.DynastyEventBean;
import com.prinenia.dsg797.data.DynastyBriefData;

public class GlobalDataManager {
    private static GlobalDataManager instance  = null;

    // 当前选中的朝代
    private  DynastyBriefData m_curDynastyBriefData;

    // 当前选中的事件
    private DynastyEventBean m_curDynastyEventBean;

    /**
     * Creates the instance on first call; later calls return that same object.
     */
    public static GlobalDataManager getInstance() {
        if(instance == null){
            instance = new GlobalDataManager();
        }
        return instance;
    }

    public  DynastyBriefData getDynastyBriefData() {
        return m_curDynastyBriefData;
    }

    public  void setDynastyBriefData(DynastyBriefData dynastyBriefData) {
        this.m_curDynastyBriefData = dynastyBriefData;
    }

    public DynastyEventBean getDynastyEventBean() {
        return m_curDynastyEventBean;
    }

    public void setDynastyEventBean(DynastyEventBean dynastyEventBean) {
        this.m_curDynastyEventBean = dynastyEventBean;
    }


}
