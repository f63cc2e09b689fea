/*
 * Shows a booking form for one service item and submits it as an order. onCreate reads the item
 * from the launching intent (a ServiceItemVo or a GridViewItemVo) and fetches that item's
 * parameter list over HTTP. The reply arrives on serviceDetailHandler, is parsed into mList, and
 * initService reveals only the form sections (time, address, notes, house size, optional extra)
 * whose id and type the server sent. The shared desc field carries the extra's text into both the
 * checkbox label and the order. On submit, buildJson assembles order_parameters from non-empty
 * fields and checkInfo gates the POST, whose reply postServiceHandler turns into a broadcast and
 * finish; a receiver for "setaddress" refreshes the chosen address from preferences.
 */
package com.android.app.beautyhouse.activity.gs;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.app.beautyhouse.R;
import com.android.app.beautyhouse.activity.BaseActivity;
import com.android.app.beautyhouse.activity.oa.OwnerLogin;
import com.android.app.beautyhouse.app.InitApplication;
import com.android.app.beautyhouse.connection.CommonHTTPCommunication;
import com.android.app.beautyhouse.connection.Params;
import com.android.app.beautyhouse.model.GridViewItemVo;
import com.android.app.beautyhouse.model.RegisteredUser;
import com.android.app.beautyhouse.model.ServiceDetailItem;
import com.android.app.beautyhouse.model.ServiceDetailVo;
import com.android.app.beautyhouse.model.ServiceItemVo;
import com.android.app.beautyhouse.utils.publicTimeSet;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("SimpleDateFormat")
public class ServiceDetail extends BaseActivity implements
        CompoundButton.OnCheckedChangeListener {
    /**
     * Section containers start in the layout's state and are only ever made visible by
     * initService; checkInfo and buildJson read their visibility to decide what is required or
     * sent.
     */
    private LinearLayout time_ll, address_ll, house_size,checklyt;
    private RelativeLayout other_require;
    private TextView reserve_hint_TV, show_address_tv, show_date_tv, personal_service_tv,detailtext;
    private EditText house_square_et, other_require_et;
    private CheckBox personal_service_checkBox;
    private Button commit_order_btn;
    /**
     * Sent as platform_code in every order body built by buildJson.
     */
    private String platform_code = "ANDROID";
    private ServiceDetailVo serviceDetailVo;
    /**
     * Accumulates parsed parameters; parseServiceDetail appends to it and never clears it, and
     * initService walks it.
     */
    private ArrayList<ServiceDetailItem> mList;
    private SharedPreferences sp;
    private ServiceItemVo serviceItem;
    private GridViewItemVo gridViewItemVo;
    private SharedPreferences.Editor editor;
    /**
     * Id of the stored registered user; onClick treats null or "-1" as not logged in and sends the
     * user to the login screen.
     */
    private String userId;
    private String show_date;
    private String show_address;
    /**
     * Filled by the "setaddress" receiver from preferences and sent as the value of parameter id
     * 2.
     */
    private int address_id;
    /**
     * Text of the "check" parameter, set while parsing; used as the checkbox label in initService
     * and as the value of parameter id 5 in buildJson.
     */
    private String desc;
    /**
     * Only dialog id handled by onCreateDialog; mYear, mMonth and mDay seed that dialog and are 0
     * until a date is set.
     */
    private static final int DATE_DIALOG_ID = 1;
    private int mYear, mMonth, mDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_detail);
        initLize();
        findViewById();
        initView();
        // Order matters: initView sets serviceItem or gridViewItemVo and initialHandler assigns
        // serviceDetailHandler, and requestData reads both when building its request.
        initialHandler();
        setOnClickListener();
        requestData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration done in initLize through rh.registerAction.
        unregisterReceiver(rh);
    }

    private void initLize() {
        // The "info" preferences also hold user_id and token for the order URL, and the address
        // and address_id keys the receiver reads.
        sp = getSharedPreferences("info", Context.MODE_PRIVATE);
        editor = sp.edit();

        // Registered for the lifetime of the activity; onDestroy unregisters it.
        rh = new ReceiverHandler(this);
        rh.registerAction("setaddress");

        serviceDetailVo = new ServiceDetailVo();
        mList = new ArrayList<ServiceDetailItem>();

        // 从 本地文件中获取 登陆用户数据
        RegisteredUser registeredUser = InitApplication
                .mSpUtil.getRegisteredUser();
        // 如果本地用户数据不存在
        if (registeredUser == null) {
            // Fallback user so getId can be called; the id it yields then decides the login checks
            // in onClick.
            registeredUser = new RegisteredUser();
        }

        userId = registeredUser.getId();

    }

    /**
     * Requests the parameter list for whichever item the intent carried, preferring serviceItem;
     * if neither is set, no request is made and initService never runs.
     */
    private void requestData() {
        if (serviceItem != null) {
            Params params = new Params();
            params.setUrl("http://www.service-host.example/api/order/item/parameter.do?item_id=" + serviceItem.getId());
            params.setRequestType("get");
            params.setContext(this);
            params.setHandler(serviceDetailHandler);
            params.setShowBusy(true);
            params.setShowExceptionTip(true);
            CommonHTTPCommunication cmc = new CommonHTTPCommunication(params);
            cmc.startCommonHttpConnect();
        } else if (gridViewItemVo != null) {
            Params params = new Params();
            params.setUrl("http://www.service-host.example/api/order/item/parameter.do?item_id=" + gridViewItemVo.getId());
            params.setRequestType("get");
            params.setContext(this);
            params.setHandler(serviceDetailHandler);
            params.setShowBusy(true);
            params.setShowExceptionTip(true);
            CommonHTTPCommunication cmc = new CommonHTTPCommunication(params);
            cmc.startCommonHttpConnect();
        }
    }

    @SuppressLint("HandlerLeak")
    private void initialHandler() {
        // Created with no explicit Looper, so it binds to the thread running onCreate (the UI
        // thread) and the parsing that follows may touch views; a message with null obj is
        // ignored.
        serviceDetailHandler = new Handler() {
            public void handleMessage(Message msg) {
                if (msg.obj != null) {
                    String info = msg.obj.toString();
                    Log.v("info*********", info);
                    parseServiceDetail(info);
                }
            }
        };

        postServiceHandler = new Handler() {
            public void handleMessage(Message msg) {
                if (msg.obj != null) {
                    String info = msg.obj.toString();
                    Log.v("info*********", info);
                    getPostOrderResult(info);
                }
            }
        };
    }

    /**
     * Success needs both the exact success message text and status true; then an "orderss"
     * broadcast is sent and the screen closes, while any other reply or a parse exception shows
     * the failure toast and keeps the form open.
     */
    private void getPostOrderResult(String result) {
        try {

            JSONObject jsonObject = new JSONObject(result);

            String message = jsonObject.optString("message");
            String data = jsonObject.optString("data");
            boolean status = jsonObject.optBoolean("status");

            if (message.equals("订单已保存") && status) {
                Intent intent = new Intent("orderss");
                sendBroadcast(intent);
                finish();
            } else {
                Toast.makeText(this, "订单保存失败", 0).show();
            }

        } catch (Exception e) {
            System.out.println("Jsons parse error !");
            e.printStackTrace();
            Toast.makeText(this, "订单保存失败", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Fills serviceDetailVo and mList from the reply; getString("data") throws when the key is
     * absent, which lands in the catch with a failure toast. setStatus is the try block's last
     * step, so an exception before it means status is not updated by this call.
     */
    private void parseServiceDetail(String info) {

        try {

            ServiceDetailItem serviceDetailItem;
            JSONObject jsonObject = new JSONObject(info);

            String message = jsonObject.optString("message");
            serviceDetailVo.setMessage(message);
            String data = jsonObject.getString("data");
            JSONArray jsonArray = new JSONArray(data);

            if (jsonArray != null) {

                for (int i = 0; i < jsonArray.length(); i++) {
                    serviceDetailItem = new ServiceDetailItem();

                    // An element that is not a JSONObject makes the cast throw, handled by the
                    // catch like any other parse error.
                    JSONObject jiTem = (JSONObject) jsonArray.opt(i);
                    String type;
                    String id = jiTem.optString("id");
                    type = jiTem.optString("type");
                    serviceDetailItem.setId(id);
                    serviceDetailItem.setType(type);
                    // A "check" parameter carries its label in desc and gets empty validate and
                    // tips; every other type takes validate and tips from the reply.
                    if(type.equals("check")){
                         // Stored in the field, so if several "check" items arrive the last one's
                         // text is used by initService and buildJson.
                         desc = jiTem.optString("desc");
                        String validate = "";
                        String tips = "";
                        serviceDetailItem.setValidate(validate);
                        serviceDetailItem.setTips(tips);
                    }else{
                    	String validate = jiTem.optString("validate");
                        String tips = jiTem.optString("tips");
                        serviceDetailItem.setValidate(validate);
                        serviceDetailItem.setTips(tips);
                    }

                    mList.add(serviceDetailItem);
                }
                serviceDetailVo.setList(mList);
            }

            boolean status = jsonObject.optBoolean("status");
            serviceDetailVo.setStatus(status);

        } catch (Exception e) {
            System.out.println("Jsons parse error !");
            e.printStackTrace();
            Toast.makeText(this, "服务详情加载失败", Toast.LENGTH_SHORT).show();
        }

        if (serviceDetailVo.isStatus()) {
            initService(mList);
        }

    }

    /**
     * Each section is revealed only when both id and type match; for example
     * {"id":"1","type":"time"} shows time_ll, while id "1" with type "address" shows nothing.
     * Sections are never hidden here, and the extra section also gets desc as its label.
     */
    private void initService(ArrayList<ServiceDetailItem> mList2) {
    	for(int i=0;i<mList2.size();i++){
    		if(mList2.get(i).getId().equals("1")&&mList2.get(i).getType().equals("time")){
    			time_ll.setVisibility(View.VISIBLE);
    		}
    		if(mList2.get(i).getId().equals("2")&&mList2.get(i).getType().equals("address")){
    			address_ll.setVisibility(View.VISIBLE);
    		}
    		if(mList2.get(i).getId().equals("3")&&mList2.get(i).getType().equals("textarea")){
    			other_require.setVisibility(View.VISIBLE);
    		}
    		if(mList2.get(i).getId().equals("4")&&mList2.get(i).getType().equals("positive_number")){
    			house_size.setVisibility(View.VISIBLE);
    		}
    		if(mList2.get(i).getId().equals("5")&&mList2.get(i).getType().equals("check")){
    			checklyt.setVisibility(View.VISIBLE);
    			personal_service_tv.setText(desc);
    		}
    	}
    }

    @Override
    protected void findViewById() {
        // Binds views for the BaseActivity hook; tvTitle and btnReturn are inherited fields, and
        // the "detail" link is made visible for every item.
        tvTitle = (TextView) this.findViewById(R.id.tvTitle);
        btnReturn = (ImageButton) this.findViewById(R.id.imgBtnReturn);
        reserve_hint_TV = (TextView) this.findViewById(R.id.reserve_hint_TV);
        commit_order_btn = (Button) this.findViewById(R.id.commit_order_btn);
        show_address_tv = (TextView) this.findViewById(R.id.show_address_tv);
        show_date_tv = (TextView) this.findViewById(R.id.show_date_tv);

        time_ll = (LinearLayout) this.findViewById(R.id.time_ll);
        address_ll = (LinearLayout) this.findViewById(R.id.address_ll);
        other_require = (RelativeLayout) this.findViewById(R.id.other_require);
        house_size = (LinearLayout) this.findViewById(R.id.house_size);
        checklyt = (LinearLayout) this.findViewById(R.id.check);

        personal_service_checkBox = (CheckBox) this
                .findViewById(R.id.personal_service_checkBox);
        personal_service_tv = (TextView) this
                .findViewById(R.id.personal_service_tv);

        other_require_et = (EditText) this.findViewById(R.id.other_require_et);
        house_square_et = (EditText) this.findViewById(R.id.house_square_et);
        detailtext=(TextView) this.findViewById(R.id.detailtext);
        detailtext.setVisibility(View.VISIBLE);
        detailtext.setText("详情");
    }

    @Override
    protected void initView() {
        btnReturn.setVisibility(View.VISIBLE);
        Intent intent = this.getIntent();

        if (intent != null
                && intent.getSerializableExtra("serviceData") != null) {
            serviceItem = (ServiceItemVo) intent.getSerializableExtra("serviceData");

            if (serviceItem.getName() != null
                    && !TextUtils.isEmpty(serviceItem.getName())) {
                tvTitle.setText(serviceItem.getName());
            }

            if (serviceItem.getPrice_decr() != null
                    && !TextUtils.isEmpty(serviceItem.getPrice_decr())) {
                reserve_hint_TV.setText(serviceItem.getPrice_decr());
            }
        } else if (intent != null
                && intent.getSerializableExtra("GridViewItemVo") != null) {
            gridViewItemVo = (GridViewItemVo) intent
                    .getSerializableExtra("GridViewItemVo");

            if (gridViewItemVo.getName() != null
                    && !TextUtils.isEmpty(gridViewItemVo.getName())) {
                tvTitle.setText(gridViewItemVo.getName());
            }

            if (gridViewItemVo.getDesc() != null && !TextUtils.isEmpty(gridViewItemVo.getDesc())) {
                reserve_hint_TV.setText(gridViewItemVo.getDesc());
            }

        }
    }

    @Override
    protected void setOnClickListener() {
        btnReturn.setOnClickListener(this);
        commit_order_btn.setOnClickListener(this);
        time_ll.setOnClickListener(this);
        address_ll.setOnClickListener(this);
        reserve_hint_TV.setOnClickListener(this);
        personal_service_checkBox.setOnCheckedChangeListener(this);
        detailtext.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.imgBtnReturn:
                finish();
                break;
            case R.id.detailtext:
            	intent.setClass(this, ServiceItemDetail.class);
            	// Passes the id of whichever item the intent supplied, serviceItem first, to the
            	// detail screen.
            	intent.putExtra("itemid", serviceItem != null ? serviceItem.getId() : gridViewItemVo.getId());
                startActivity(intent);
            	break;
            case R.id.address_ll:
                // Without a logged-in user the login screen opens and this one finishes; otherwise
                // the address screen opens and the address field is filled when a "setaddress"
                // broadcast arrives.
                if (userId == null || userId.equals("-1")) {
                    intent.setClass(this, OwnerLogin.class);
                    startActivity(intent);
                    finish();
                } else {
                    intent.setClass(this, AddAddressActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.time_ll:
                // The picker writes into show_date_tv; buildJson later parses that text with the
                // pattern "yyyy-MM-dd HH:mm".
                publicTimeSet.showDateTimePickerDialog(this, show_date_tv);
                break;
            case R.id.commit_order_btn:
                if (userId == null || userId.equals("-1")) {
                    intent.setClass(this, OwnerLogin.class);
                    startActivity(intent);
                    finish();
                } else {
                    buildJson();
                }
                break;
        }
    }

    /**
     * Builds the order body: user_id, platform_code, item_id, and order_parameters holding one
     * {"id","value"} entry for each non-empty field, such as house size text " 80 " becoming
     * {"id":"4","value":"80"}. Validation runs only after the body is built, and the POST is sent
     * only when checkInfo passes.
     */
    public void buildJson() {

        try {

            JSONObject json = new JSONObject();
            json.put("user_id", userId);
            json.put("platform_code", platform_code);
            if (serviceItem != null) {
                json.put("item_id", serviceItem.getId());
            } else if (gridViewItemVo != null) {
                json.put("item_id", gridViewItemVo.getId());
            }

            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject;
            long time;
            if (!"".equals(show_date_tv.getText().toString().trim()))
            {
                jsonObject = new JSONObject();
                jsonObject.put("id", "1");
                try {
                    // Converts the displayed time to epoch milliseconds in the device's default
                    // time zone; if parsing fails the entry is still added, carrying only its id.
                    time = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(
                            show_date_tv.getText().toString().trim()).getTime();
                    jsonObject.put("value", time);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                jsonArray.put(jsonObject);
            }
            if (!"".equals(show_address_tv.getText().toString().trim()))
            {
                jsonObject = new JSONObject();
                jsonObject.put("id", "2");
                jsonObject.put("value", address_id);
                jsonArray.put(jsonObject);
            }
            if (!"".equals(other_require_et.getText().toString().trim()))
            {
                jsonObject = new JSONObject();
                jsonObject.put("id", "3");
                jsonObject.put("value", other_require_et.getText().toString()
                        .trim());
                jsonArray.put(jsonObject);
            }
            if (!"".equals(house_square_et.getText().toString().trim()))
            {
                jsonObject = new JSONObject();
                jsonObject.put("id", "4");
                jsonObject.put("value", house_square_et.getText().toString()
                        .trim());
                jsonArray.put(jsonObject);
            }
            // The extra is sent only when its section is shown, the box is checked and desc is
            // non-empty, with desc itself as the value.
            if (checklyt.getVisibility()==View.VISIBLE&&personal_service_checkBox.isChecked() && !desc.equals("")) {
                jsonObject = new JSONObject();
                jsonObject.put("id", "5");
                jsonObject.put("value", desc);
                jsonArray.put(jsonObject);
            }
            json.put("order_parameters", jsonArray);

            if (checkInfo()) {
                // The query string uses user_id and token stored in preferences, separate from the
                // userId placed in the body.
                String user_id = sp.getString("user_id", "");
                String token = sp.getString("token", "");

                Params httParams = new Params();
                httParams.setUrl("http://www.service-host.example/api/order.do?user_id=" + user_id
                        + "&token=" + token);
                httParams.setRequestType("post");
                httParams.setJsonObject(json);
                httParams.setContext(this);
                httParams.setHandler(postServiceHandler);
                httParams.setShowBusy(true);
                httParams.setShowExceptionTip(true);
                CommonHTTPCommunication cmc = new CommonHTTPCommunication(
                        httParams);
                cmc.startCommonHttpConnect();

            }

        } catch (JSONException e) {
            // JSON errors are rethrown unchecked, so they are not handled on this screen.
            throw new RuntimeException(e);
        }
    }

    /**
     * Checks visible required sections in order time, address, house size; the first empty one
     * shows its toast and returns false, while hidden sections, notes and the extra never block
     * submission.
     */
    private boolean checkInfo() {
        boolean isok = false;
        if (time_ll.getVisibility() == View.VISIBLE
                && TextUtils.isEmpty(show_date_tv.getText().toString().trim())) {
            Toast.makeText(this, "请选择服务时间", Toast.LENGTH_SHORT).show();
        } else if (address_ll.getVisibility() == View.VISIBLE
                && TextUtils.isEmpty(show_address_tv.getText().toString().trim())) {
            Toast.makeText(this, "请选择服务地址", Toast.LENGTH_SHORT).show();
        } else if (house_size.getVisibility() == View.VISIBLE
                && TextUtils
                .isEmpty(house_square_et.getText().toString().trim())) {
            Toast.makeText(this, "请选择房间米数", Toast.LENGTH_SHORT).show();
        } else {
            isok = true;
        }
        return isok;
    }

    @Override
    public void refresh(Object... param) {
    }

    /**
     * Month arrives zero-based, so one is added, and month and day are padded to two digits; for
     * example mYear 2000, mMonth 2, mDay 5 gives "2000-03-05".
     */
    private void updateDateDisplay() {
        show_date_tv.setText(new StringBuilder()
                .append(mYear)
                .append("-")
                .append((mMonth + 1) < 10 ? "0" + (mMonth + 1) : (mMonth + 1))
                .append("-")
                .append((mDay < 10) ? "0" + mDay : mDay));
    }

    /**
     * Listener for the DatePickerDialog built in onCreateDialog; it stores the chosen date and
     * redraws the date text.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {

            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            updateDateDisplay();
        }
    };

    @SuppressLint("HandlerLeak")
    Handler dateandtimeHandler = new Handler() {
        public void handleMessage(Message msg) {

            switch (msg.what) {

                case 0:
                    ServiceDetail.this.showDialog(DATE_DIALOG_ID);
                    break;
            }
        }

    };

    @Override
    protected boolean validateData() {

        show_date = show_date_tv.getText().toString();
        show_address = show_address_tv.getText().toString();

        boolean isValidate = true;

        if (TextUtils.isEmpty(show_date)) {
            Toast.makeText(getApplication(), "请选择服务时间", 0).show();
            isValidate = false;
        } else if (TextUtils.isEmpty(show_address)) {
            Toast.makeText(getApplication(), "请选择服务地址", 0).show();
            isValidate = false;
        }

        return isValidate;
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;

        switch (id) {

            case DATE_DIALOG_ID:
                dialog = new DatePickerDialog(this, mDateSetListener, mYear, mMonth, mDay);
                break;

        }

        return dialog;
    }

    private ReceiverHandler rh;

    /**
     * Inner receiver, so it can update this activity's views and read its preferences directly.
     */
    public class ReceiverHandler extends BroadcastReceiver {

        Context context = null;

        public ReceiverHandler(Context context) {
            this.context = context;
        }

        /**
         * Registers this receiver on the stored context for one action per call.
         */
        public void registerAction(String strAction) {

            IntentFilter filter = new IntentFilter();
            filter.addAction(strAction);
            context.registerReceiver(this, filter);

        }

        /**
         * Copies the address text and its id from the "info" preferences; the id is stored as a
         * string and parsed to an int for the order body.
         */
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals("setaddress")) {
                show_address_tv.setText(sp.getString("address", ""));
                address_id = Integer.parseInt(sp.getString("address_id", ""));

            }

        }

    }

    @Override
    public void onCheckedChanged(CompoundButton arg0, boolean arg1) {

    }

}
