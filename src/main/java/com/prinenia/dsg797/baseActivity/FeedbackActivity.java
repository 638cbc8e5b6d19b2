/*
 * Feedback screen whose submit button shows a short confirmation toast and closes the screen. The
 * layout, title and button listener are all set in onCreateActiviyt, which the base class calls
 * after setting the theme.
 */
package com.prinenia.dsg797.baseActivity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.prinenia.dsg797.R;
import com.prinenia.tools.UITools;

public class FeedbackActivity extends MBaseActivity {

     Button m_btnPush;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onCreateActiviyt() {
        setContentView(R.layout.activity_feedback);

        UITools.setTitle("意见反馈",getSupportActionBar());

        m_btnPush = findViewById(R.id.feedback_push_btn);
        m_btnPush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast uses the base context, so it stays visible after finish() closes this
                // activity.
                Toast.makeText(getBaseContext(),"提交成功",Toast.LENGTH_SHORT).show();
                FeedbackActivity.this.finish();
            }
        });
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
