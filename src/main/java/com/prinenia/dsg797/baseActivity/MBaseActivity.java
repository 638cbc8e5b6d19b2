/*
 * Base for most screens: onCreate runs a fixed sequence of hooks (theme, content, data, view
 * binding, first request), so subclasses only fill in those steps. initData runs before bindView,
 * so views can be bound to data that is already loaded. A subclass that needs state in place
 * before initData must restore it before calling super.onCreate, as the dynasty and event screens
 * do. The Up button finishes the screen.
 */
package com.prinenia.dsg797.baseActivity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.Toast;

import com.prinenia.tools.ThemeManager;

public abstract class MBaseActivity extends AppCompatActivity {

    /**
     * 一般约定这样书写
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The theme is applied after super.onCreate but before any subclass sets its content view.
        setMyTheme();
        onCreateActiviyt();
        initData();
        bindView();
        firstRequest();
    }

    /**
     * 主题设置
     */
    public void setMyTheme() {
        // The style resource comes from ThemeManager, so every subclass follows the current theme.
        setTheme(ThemeManager.getInstane().getStyleTheme());
    }

    /**
     * 具体activity 中覆写这个函数
     */
    protected abstract void onCreateActiviyt();

    /**
     * 这个函数可以不覆写
     */
    protected void initData() {

    }

    /**
     * 绑定控件放到ui 需要放到这个函数中
     */
    protected abstract void bindView();

    /**
     * 页面首次请求
     */
    protected void firstRequest() {

    }

    /**
     * Empty here and not called by this class.
     */
    protected void refreshView() {

    }

    public void showToast(String txt) {
        Toast.makeText(this,txt, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar Up arrow, and it simply closes this screen.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
