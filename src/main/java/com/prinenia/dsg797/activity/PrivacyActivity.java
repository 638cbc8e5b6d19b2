/*
 * Shows the privacy policy: the "privacyPolicy" html asset is rendered as styled text in a
 * TextView, under a fixed title. All the work is in onCreate after super.onCreate, because this
 * screen leaves both base-class hooks empty.
 */
package com.prinenia.dsg797.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.prinenia.dsg797.R;
import com.prinenia.dsg797.baseActivity.MBaseActivity;
import com.prinenia.tools.Tools;
import com.prinenia.tools.UITools;

public class PrivacyActivity extends MBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is set only here, after the base class has already run its hooks, which do
        // nothing for this screen.
        setContentView(R.layout.activity_privacy);

        String privacyHtml = Tools.getAssetsTxt(getBaseContext(),"privacyPolicy","html");

        TextView textView = findViewById(R.id.privacy_content);
        // Html.fromHtml turns the markup into styled text; links and tags are not shown as raw
        // text.
        textView.setText(Html.fromHtml(privacyHtml));

        UITools.setTitle("隐私政策",getSupportActionBar());
    }

    @Override
    protected void onCreateActiviyt() {

    }

    @Override
    protected void bindView() {

    }
}
