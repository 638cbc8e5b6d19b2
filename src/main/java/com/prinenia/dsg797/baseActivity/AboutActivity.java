/*
 * Shows an info line built from the channel meta-data and the version name, under a title with a
 * custom toolbar theme. All view setup happens in onCreateActiviyt, which the base class runs
 * right after setting the theme; bindView is left empty.
 */
package com.prinenia.dsg797.baseActivity;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import com.prinenia.dsg797.R;
import com.prinenia.tools.UITools;

public class AboutActivity extends MBaseActivity {

    TextView m_textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onCreateActiviyt() {
        setContentView(R.layout.activity_about);

        UITools.setTitle("关于我们",getSupportActionBar());
        UITools.setToolbarCustomTheme(R.color.color_white,this,getSupportActionBar());

        m_textView = findViewById(R.id.about_app_info);

        // The text is built as prefix + channel + "_" + versionName. For example, channel "abc"
        // and version "1.2" give "app_androd_abc_1.2".
        String info  = "app_androd_";
        ApplicationInfo appInfo = null;
        try {
            appInfo = this.getPackageManager()
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            info+= appInfo.metaData.getString("MTA_CHANNEL","");
            // The separator is only added if the meta-data lookup succeeds. If it fails, the
            // version follows the prefix directly.
            info+="_";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        try {
            PackageManager manager = this.getApplicationContext().getPackageManager();
            // Flags 0 request no extra package data; only versionName is used.
            PackageInfo packageInfo = manager.getPackageInfo(this.getPackageName(), 0);
            info+= packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        m_textView.setText(info);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void bindView() {

    }
}
