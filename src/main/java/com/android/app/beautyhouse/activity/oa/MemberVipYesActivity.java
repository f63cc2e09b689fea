/*
 * Shows the account detail screen: the cash balance, a hotline call button, and rows that open
 * balance details, online recharge, recharge records, a spending calendar and a VIP page.
 * requestData reads user_id and token from the info preferences and sends an HTTP GET;
 * myCountsHandler parses the JSON reply into detailsVo and shows its cash. onCreate must run
 * initView before initHandler and requestData, because initView creates sp and detailsVo.
 * Returning from recharge with RESULT_OK runs requestData again. refresh and the two
 * showProgressDialog methods form a second path through MainService tasks 20 and 21.
 */
package com.android.app.beautyhouse.activity.oa;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.app.beautyhouse.R;
import com.android.app.beautyhouse.activity.BaseActivity;
import com.android.app.beautyhouse.activity.NotOpenActivity;
import com.android.app.beautyhouse.activity.gs.PaymentOrRechargeActivity;
import com.android.app.beautyhouse.activity.mem.RechargeInfoActivity;
import com.android.app.beautyhouse.connection.CommonHTTPCommunication;
import com.android.app.beautyhouse.connection.Params;
import com.android.app.beautyhouse.logic.MainService;
import com.android.app.beautyhouse.logic.Task;
import com.android.app.beautyhouse.model.RechargeInfo;
import com.android.app.beautyhouse.model.RegisteredUser;
import com.android.app.beautyhouse.model.UserDetailsVo;
import com.android.app.beautyhouse.utils.ConstantsUtil;
import com.android.app.beautyhouse.utils.StringUtils;
import com.android.app.beautyhouse.widget.CustomAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 账户详情
 */
@SuppressLint("HandlerLeak")
public class MemberVipYesActivity extends BaseActivity {
    private ImageButton btnReturn;// 返回按钮
    private TextView balance_account_tv;// 充值账户余额
    private Button button_phone_btn;
    private RelativeLayout family_steward_rl;// 详细
    private LinearLayout expense_calendar_ll;// 消费日历
    private LinearLayout on_line_ll;// 在线充值
    private LinearLayout prepaid_records_ll;// 充值记录
    private LinearLayout vip_articles_ll;// VIP特权
    /**
     * Created once in initView and then overwritten field by field by each successful HTTP reply.
     */
    private UserDetailsVo detailsVo;
    /**
     * Preferences file info, opened in initView; requestData reads user_id and token from it.
     */
    SharedPreferences sp;
    /**
     * User id read from preferences in initView; showProgressDialogAdd uses it as the member id of
     * a recharge.
     */
    String id;
    /**
     * Last balance text placed in balance_account_tv, written by both the HTTP handler and refresh
     * type 20.
     */
    String balance_account;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.member_vip_yes);
        findViewById();
        initView();
        // The handler must exist before requestData passes it to the request, and it writes into
        // detailsVo, which initView has already created.
        initHandler();
        setOnClickListener();
        requestData();
    }

    private void initHandler() {
        // A Handler built without a Looper argument binds to the current thread's looper, here the
        // main thread, so handleMessage may update balance_account_tv directly.
        myCountsHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // A null message or an empty reply string is ignored, leaving the balance as it
                // was.
                if (msg.obj != null) {
                    String myOrdersStr = msg.obj.toString();
                    if (!myOrdersStr.equals("")) {
                        JSONObject itemsJObject = null;
                        try {
                            itemsJObject = new JSONObject(myOrdersStr);
                            itemsJObject.optString("message");
                            // Only a reply whose status is true is used; optBoolean gives false
                            // when status is missing, so such a reply changes nothing.
                            boolean status = itemsJObject.optBoolean("status");
                            if (status) {
                                // When data is absent, detailsVo keeps its earlier values and its
                                // cash is still shown below.
                                JSONObject dataJObject = itemsJObject.optJSONObject("data");
                                if (dataJObject != null) {
                                    if (dataJObject.optString("name") != null) {
                                        String name = dataJObject.optString("name");
                                        detailsVo.setName(name);
                                    }
                                    if (dataJObject.optString("id") != null) {
                                        String id = dataJObject.optString("id");
                                        detailsVo.setId(id);
                                    }
                                    if (dataJObject.optString("token") != null) {
                                        String token = dataJObject.optString("token");
                                        detailsVo.setToken(token);
                                    }
                                    // optInt yields 0 when glod is missing or cannot be read as a
                                    // number, so this field is written on every reply that has
                                    // data.
                                    int glod = dataJObject.optInt("glod");
                                    detailsVo.setGlod(glod);
                                    if (dataJObject.optString("cash") != null) {
                                        String cash = dataJObject.optString("cash");
                                        detailsVo.setCash(cash);
                                    }
                                    if (dataJObject.optString("phone") != null) {
                                        String phone = dataJObject.optString("phone");
                                        detailsVo.setPhone(phone);
                                    }
                                }
                                // Cash is shown as the raw string from the reply; a data object
                                // with cash "12.50" puts 12.50 in the balance view.
                                if (detailsVo != null) {
                                    balance_account = detailsVo.getCash();
                                    balance_account_tv.setText(balance_account);
                                }
                            }
                        } catch (JSONException e) {
                            // A malformed reply is printed to the log and otherwise ignored.
                            e.printStackTrace();
                        }
                    }
                }
            }
        };

    }


    /**
     * 获取服务器数据
     */
    private void requestData() {
        Params params = new Params();
        // Both keys default to an empty string when they are absent.
        String user_id = sp.getString("user_id", "");
        String token = sp.getString("token", "");
        // The request is only sent when the stored user id is neither empty nor -1 and a token is
        // stored; otherwise nothing happens and the balance view keeps its layout text.
        if (!user_id.equals("") && !user_id.equals("-1") && !token.equals("")) {
            // The user id and token are appended as query parameters of a GET request.
            params.setUrl("http://www.salon-service.example/api/user/detail.do?user_id=" + user_id + "&token=" + token);
            params.setRequestType("get");
            params.setContext(this);
            params.setHandler(myCountsHandler);
            // This path creates no mDialog; busy and error display are set through these Params
            // flags.
            params.setShowBusy(true);
            params.setShowExceptionTip(true);
            CommonHTTPCommunication communication = new CommonHTTPCommunication(params);
            communication.startCommonHttpConnect();
        }
    }


    @Override
    protected void findViewById() {
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        btnReturn = (ImageButton) findViewById(R.id.imgBtnReturn);
        balance_account_tv = (TextView) findViewById(R.id.balance_account_tv);
        button_phone_btn = (Button) findViewById(R.id.button_phone_btn);
        family_steward_rl = (RelativeLayout) findViewById(R.id.family_steward_rl);
        expense_calendar_ll = (LinearLayout) findViewById(R.id.expense_calendar_ll);
        on_line_ll = (LinearLayout) findViewById(R.id.on_line_ll);
        prepaid_records_ll = (LinearLayout) findViewById(R.id.prepaid_records_ll);
        vip_articles_ll = (LinearLayout) findViewById(R.id.vip_articles_ll);
    }

    @Override
    protected void initView() {
        // Mode 0 is MODE_PRIVATE; sp must be set here because requestData reads it right after
        // onCreate.
        sp = getSharedPreferences("info", 0);
        tvTitle.setText("账户详情");
        btnReturn.setVisibility(View.VISIBLE);
        button_phone_btn.setVisibility(View.VISIBLE);
        detailsVo = new UserDetailsVo();
        id = sp.getString("user_id", "");
    }

    @Override
    protected void setOnClickListener() {
        btnReturn.setOnClickListener(this);
        button_phone_btn.setOnClickListener(this);
        family_steward_rl.setOnClickListener(this);
        expense_calendar_ll.setOnClickListener(this);
        on_line_ll.setOnClickListener(this);
        prepaid_records_ll.setOnClickListener(this);
        vip_articles_ll.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // One Intent is shared by all cases, and each case sets its own target class and extras.
        Intent mIntent = new Intent();
        switch (v.getId()) {
            case R.id.imgBtnReturn:
                this.finish();
                break;
            case R.id.button_phone_btn:
                // The dialog's left button dismisses it and dials the number in R.string.phone
                // with ACTION_CALL; the right button only dismisses it.
                final CustomAlertDialog mCustomDialog = new CustomAlertDialog(this,
                        R.style.DialogTVAnimWindowAnim);
                mCustomDialog.setMessage(getResources().getString(R.string.phone));
                mCustomDialog.setTitle(getResources().getString(R.string.dialog_title_call));
                mCustomDialog.setLeftButton(getResources().getString(R.string.dialog_call),
                        new CustomAlertDialog.CustomDialogInterface() {
                            @Override
                            public void onClick(View v) {
                                mCustomDialog.dismiss();
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri
                                        .parse("tel:"
                                                + getResources().getString(R.string.phone)));
                                startActivity(intent);
                            }
                        });
                mCustomDialog.setRightButton(getResources().getString(R.string.dialog_cancel),
                        new CustomAlertDialog.CustomDialogInterface() {
                            @Override
                            public void onClick(View v) {
                                mCustomDialog.dismiss();
                            }
                        });
                break;
            case R.id.family_steward_rl:// 详细
                mIntent.setClass(this, AccountStateActivity.class);
                startActivity(mIntent);
                break;
            case R.id.on_line_ll:// 在线充值
                mIntent.setClass(this, PaymentOrRechargeActivity.class);
                // The payment screen gets type 3 and is started for a result with request code 0,
                // which onActivityResult checks before reloading the balance.
                mIntent.putExtra("paymentOrRechargeType", 3);
                startActivityForResult(mIntent, 0);
                break;
            case R.id.prepaid_records_ll:// 充值记录
                mIntent.setClass(this, RechargeInfoActivity.class);
                // RechargeInfoActivity serves two lists, told apart by type and cashTypeId; this
                // row passes 2 and 45.
                mIntent.putExtra("type", 2);
                mIntent.putExtra("cashTypeId", 45);
                startActivity(mIntent);
                break;
            case R.id.expense_calendar_ll:// 消费日历
                mIntent.setClass(this, RechargeInfoActivity.class);
                mIntent.putExtra("type", 1);
                mIntent.putExtra("cashTypeId", 0);// 传0代表全部金额
                startActivity(mIntent);
                break;
            case R.id.vip_articles_ll: //VIP特权
                // The VIP row opens the shared not-open screen with type 2.
                mIntent.setClass(this, NotOpenActivity.class);
                mIntent.putExtra("type", 2);
                startActivity(mIntent);
                break;
        }
    }

    @Override
    public void refresh(Object... params) {
        Integer type = (Integer) params[0];
        Intent mIntent = new Intent();
        switch (type) {
            case 20:// 获取用户账户余额
                // Precondition: mDialog was created by showProgressDialogAccount before this
                // result arrives.
                mDialog.dismiss();
                if (ConstantsUtil.NetworkStatus) {
                    Map<String, Object> mBalanceAccount = (HashMap<String, Object>) params[1];
                    // A result of -1 shows a retry toast, 0 sets the balance from the account
                    // entry, and any other value is ignored without a message.
                    String result = mBalanceAccount.get("result").toString();
                    if (!result.equals("-1")) {
                        if (result.equals("0")) {
                            balance_account = mBalanceAccount.get("account").toString();// 余额
                            balance_account_tv.setText(balance_account);
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "连接服务器失败，请稍后重试！",
                                Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "请开启本机网络！", Toast.LENGTH_SHORT).show();
                }
                break;
            case 21:// 充值
                // Precondition: mDialog was created by showProgressDialogAdd; this case only
                // closes it and shows nothing from the returned list.
                mDialog.dismiss();
                if (ConstantsUtil.NetworkStatus) {
                    ArrayList<Map<String, Object>> releaseList = (ArrayList<Map<String, Object>>) params[1];
                    if (releaseList != null) {
                        releaseList.size();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "请开启本机网络！", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected boolean validateData() {
        return false;
    }

    // 获取用户账户余额
    public void showProgressDialogAccount(Context context, String id) {
        // Replaces whatever mDialog held; being cancelable, the spinner can be closed with back
        // before the task returns.
        mDialog = new AlertDialog.Builder(context).create();
        mDialog.show();
        mDialog.setContentView(R.layout.loading_progressbar_dialog);
        mDialog.setCancelable(true);
        RegisteredUser mSmFavaUser = new RegisteredUser();
        Map<String, Object> params = new HashMap<String, Object>();
        mSmFavaUser.setId(id);
        params.put("registeredUser", mSmFavaUser);
        // The task carries the user id under registeredUser and type 4 under
        // paymentOrRechargeType; its result is handled by refresh type 20.
        params.put("paymentOrRechargeType", 4);
        Task mTask = new Task(20, params);
        MainService.newTask(mTask);
    }

    // 充值
    public void showProgressDialogAdd(Context context, Integer sign) {
        mDialog = new AlertDialog.Builder(context).create();
        mDialog.show();
        mDialog.setContentView(R.layout.loading_progressbar_dialog);
        mDialog.setCancelable(true);
        RechargeInfo mBArrearsInfo = new RechargeInfo();
        Map<String, Object> params = new HashMap<String, Object>();
        mBArrearsInfo.setMemberId(id);// 充值用户ID
        // The amount is fixed: the string 100 converted to a double, so every request built here
        // asks for 100.
        mBArrearsInfo.setMoney(StringUtils.StringTodouble("100"));// 充值的金额
        mBArrearsInfo.setSign(sign);// 交易来源
        params.put("rechargeInfo", mBArrearsInfo);
        Task mTask = new Task(21, params);
        MainService.newTask(mTask);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from request code 0 with RESULT_OK and a non-null data intent reloads the
        // balance; a cancel leaves it unchanged.
        if (requestCode == 0 && resultCode == RESULT_OK && data != null) {
            requestData();
        }
    }
}
