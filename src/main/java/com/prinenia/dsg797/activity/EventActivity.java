/*
 * Shows one event (image, title and description) and lets the user toggle a collected flag that is
 * written to the local database. initData takes the event from GlobalDataManager and replaces it
 * with the stored record that has the same id when one exists, so a flag saved earlier is shown.
 * onResume fills the views each time the screen comes back. refreshCollectView keeps the menu icon
 * in step with getCollect(), whether it is called from onResume, from menu creation or after a
 * toggle.
 */
package com.prinenia.dsg797.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.prinenia.dsg797.Manager.GlobalDataManager;
import com.prinenia.dsg797.R;
import com.prinenia.dsg797.baseActivity.MBaseActivity;
import com.prinenia.dsg797.bean.DynastyEventBean;
import com.prinenia.tools.GlideManager;
import com.prinenia.tools.UITools;

public class EventActivity extends MBaseActivity {

    ImageView m_topImage;

    TextView m_titleText;

    TextView m_contentText;

    Menu m_menu;

    private  DynastyEventBean m_dynastyEventBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // After the process was killed the holder is empty: put back the event saved with the screen.
        if(savedInstanceState != null && GlobalDataManager.getInstance().getDynastyEventBean() == null) {
            // This has to run before super.onCreate, because super.onCreate calls initData, which
            // reads the event from the holder and uses its id.
            GlobalDataManager.getInstance().setDynastyEventBean(new Gson().fromJson(savedInstanceState.getString("event"), DynastyEventBean.class));
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The current event is saved, including the database copy if initData swapped it in, under
        // the "event" key that onCreate reads.
        outState.putString("event", new Gson().toJson(m_dynastyEventBean));
    }

    @Override
    protected void onCreateActiviyt() {
        setContentView(R.layout.activity_event);
    }

    @Override
    protected void bindView() {
        m_topImage = findViewById(R.id.activity_event_image);
        m_titleText = findViewById(R.id.activity_event_title);
        m_contentText = findViewById(R.id.event_des);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The views are refilled on every resume rather than once in bindView; all of them read
        // from m_dynastyEventBean.
        UITools.setTitle(m_dynastyEventBean.getName(), getSupportActionBar());

        GlideManager.glideImage(m_topImage,this,m_dynastyEventBean.getPic());

        m_titleText.setText(m_dynastyEventBean.getName());

        m_contentText.setText(m_dynastyEventBean.getDesc());
        refreshCollectView();
    }

    @Override
    protected void initData() {
        super.initData();

        m_dynastyEventBean = GlobalDataManager.getInstance().getDynastyEventBean();

        // 使用本地数据库中的数据
         DynastyEventBean cacheEventBean =   DynastyEventBean.findById(DynastyEventBean.class,m_dynastyEventBean.getId());
         if(cacheEventBean != m_dynastyEventBean && cacheEventBean != null) {
             m_dynastyEventBean = cacheEventBean;
         }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.event_menu, menu);
        // The menu is kept so that refreshCollectView can change the icon later. Until this runs,
        // m_menu is null and refreshCollectView does nothing.
        m_menu = menu;
        refreshCollectView();

        return super.onCreateOptionsMenu(menu);
    }

    private void refreshCollectView() {
        if(m_menu != null && m_menu.getItem(0) != null){
            boolean isCollect = false;
            // Only a value of 1 counts as collected; any other value shows the uncollected icon.
            if(m_dynastyEventBean.getCollect() == 1) {
                isCollect = true;
            }
            MenuItem menuItem = m_menu.getItem(0);
            menuItem.setIcon(isCollect? R.drawable.icon_collect : R.drawable.icon_un_collect);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.event_collect) {
            // 执行收藏 or 取消 开关
            boolean isCollect = false;
            if(m_dynastyEventBean.getCollect() == 1) {
                isCollect = true;
            }

            // Flips the flag: 1 becomes 0, and any other value becomes 1. For example, 0 becomes
            // 1, which after save() makes the icon switch to icon_collect.
            m_dynastyEventBean.setCollect(isCollect? 0 : 1);
            m_dynastyEventBean.save();

            refreshCollectView();
        }
        return super.onOptionsItemSelected(item);
    }
}
