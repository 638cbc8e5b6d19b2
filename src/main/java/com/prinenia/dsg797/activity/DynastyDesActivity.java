/*
 * Lists the events of the dynasty currently held in GlobalDataManager and opens one when it is
 * tapped. The base class's onCreate calls initData before bindView. initData reads the dynasty and
 * parses the events from a JSON asset. bindView then hands the resulting list to a grid adapter.
 * Tapping a cell stores that event in GlobalDataManager and starts EventActivity. The dynasty is
 * saved as JSON with the instance state so that it can be put back after a process restart.
 */
package com.prinenia.dsg797.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.prinenia.dsg797.Manager.GlobalDataManager;
import com.prinenia.dsg797.R;
import com.prinenia.dsg797.baseActivity.MBaseActivity;
import com.prinenia.dsg797.bean.DynastyEventBean;
import com.prinenia.dsg797.data.DynastyBriefData;
import com.prinenia.tools.Tools;
import com.prinenia.tools.UITools;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class DynastyDesActivity extends MBaseActivity {
    GridView m_gridView;

    MyAdapter m_myAdapter;

    DynastyBriefData m_dynastyBriefData;

    List<DynastyEventBean> m_DynastyEventList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // After the process was killed the holder is empty: put back the dynasty saved with the screen.
        if(savedInstanceState != null && GlobalDataManager.getInstance().getDynastyBriefData() == null) {
            // This must run before super.onCreate, because super.onCreate calls initData, which
            // calls getId() on the dynasty taken from the holder.
            GlobalDataManager.getInstance().setDynastyBriefData(new Gson().fromJson(savedInstanceState.getString("dynasty"), DynastyBriefData.class));
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The dynasty is stored as a Gson JSON string, and onCreate reads it back under the same
        // "dynasty" key.
        outState.putString("dynasty", new Gson().toJson(m_dynastyBriefData));
    }

    @Override
    protected void onCreateActiviyt() {
        setContentView(R.layout.activity_dynasty_des);
    }

    @Override
    protected void bindView() {
        m_gridView = findViewById(R.id.activity_dynasty_des_grid_view);
        // The adapter wraps the same list object that initData filled, which works because
        // initData has already run by the time bindView is called.
        m_myAdapter = new MyAdapter(this,R.layout.list_item_dynasty_event,m_DynastyEventList);
        m_gridView.setAdapter(m_myAdapter);

    }

    @Override
    protected void initData() {
        super.initData();

        m_dynastyBriefData = GlobalDataManager.getInstance().getDynastyBriefData();
        // The list is always created, even if the asset is empty, so the adapter never receives
        // null.
        m_DynastyEventList = new ArrayList<DynastyEventBean>();

        //  获取 事件
        String js = Tools.getAssetsTxt(this,"detail_category" + m_dynastyBriefData.getId(),"json");
        if(!TextUtils.isEmpty(js)) {
            try {
                Gson gson= new Gson();

                // Each array element is converted back to a string and mapped by Gson. A
                // JSONException stops the loop but keeps the events that were already added.
                JSONArray array = new JSONArray(js);
                for(int i = 0; i< array.length(); i++) {
                    DynastyEventBean dynastyEventBean = gson.fromJson(array.optJSONObject(i).toString(),DynastyEventBean.class);
                    //  屏蔽掉 朝代的皇帝列表
                    if(dynastyEventBean.getName().indexOf("皇帝列表") < 0 ) {
                        m_DynastyEventList.add(dynastyEventBean);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        UITools.setTitle(m_dynastyBriefData.getName(),getSupportActionBar());
    }

    /**
     * Builds a new view on every getView call, without reusing convertView, and binds only the
     * event name.
     */
    public class MyAdapter extends ArrayAdapter {
        public MyAdapter(Context context, int resource, List<?> objects) {
            super(context, resource, objects);
        }

        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            final DynastyEventBean dynastyEventBean = (DynastyEventBean) getItem(position);

            View view =  LayoutInflater.from(getContext()).inflate(R.layout.list_item_dynasty_event,parent,false);

            TextView title = view.findViewById(R.id.list_item_dynasty_event_title);
            title.setText(dynastyEventBean.getName());

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The holder is how EventActivity receives the event, so it has to be set
                    // before startActivity.
                    GlobalDataManager.getInstance().setDynastyEventBean(dynastyEventBean);

                    Intent intent =new Intent(getContext(), EventActivity.class);
                    startActivity(intent);
                }
            });

            return view;
        }
    }

}
