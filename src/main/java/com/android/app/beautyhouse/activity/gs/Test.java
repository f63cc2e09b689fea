/*
 * Demo screen wiring an AutoCompleteTextView to a fixed list of country names, offering matching
 * entries in a one-line dropdown as the user types.
 */
package com.android.app.beautyhouse.activity.gs;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import com.android.app.beautyhouse.R;

public class Test extends Activity {

    AutoCompleteTextView auto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test);
        // Must run before setAdapter so auto is already bound to the layout's view.
        initView();
        String[] items = new String[] {"Chine", "Japan","Korean", "Russian", "USA", "Hong Kong"};
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                this, android.R.layout.simple_dropdown_item_1line, items);
        auto.setAdapter(adapter);
    }

    private void initView() {
        auto = (AutoCompleteTextView)findViewById(R.id.serach_edt);
    }

}
