/*
 * Performs one HTTP request described by Params on a background thread and reports the result back
 * to the caller. The constructor copies the flags and handler from Params and posts the wait
 * dialog to the UI thread. run picks the HTTP method by exact string, sends the request with
 * 10-second timeouts and reads the body as a string. It then hides the dialog, hands the body to
 * the handler as msg.obj, and shows a toast if the request failed. Failure is tracked only in a
 * local status code, so the handler itself sees an empty string.
 */
package com.android.app.beautyhouse.connection;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

/**
 * 与服务器通信的方式get、post、delete或put
 *
 */
@SuppressLint("ShowToast")
public class CommonHTTPConnect implements Runnable {
    Params params;
    public static String result = "";
    private Activity commonActivity;
    private boolean isShowBusy;
    private boolean isShowExceptionTip;
    private int requestCode;
    private Handler handler;

    public CommonHTTPConnect(){
    }
    /**
     * @param params 请求参数（等待框、异常提示、请求方式、路径、事件处理器、Activity上下文）
     */
    public CommonHTTPConnect(Params params) {
        this.params = params;
        this.isShowBusy = params.isShowBusy();
        this.isShowExceptionTip = params.isShowExceptionTip;
        this.handler = params.getHandler();

        // 显示忙等待框
        if (params.getContext() != null) {
            commonActivity = params.getContext();
            // Posted to the UI thread because the constructor may run off it, and a ProgressDialog
            // must be shown from the UI thread.
            commonActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isShowBusy) {
                        MyDialog.showWaittingDailog(commonActivity, "请稍候");
                    }
                }
            });
        }
    }

    @Override
    public void run() {
        String responseString = "";
        // Stays 0 unless a branch's catch sets it to 1000; only 1000 triggers the toast at the
        // end.
        int exceptionTipstatus = 0;//和Activity通信，0为无异常，1000为有异常
        // 请求方式为get
        if (params.getRequestType().equals("get")) {
            HttpClient httpClient = null;
            try {
                httpClient = new DefaultHttpClient();
                HttpGet getMethod = new HttpGet(params.getUrl());

                // Connect and socket-read timeouts are both 10000 ms, and TCP_NODELAY is on; every
                // branch repeats these settings.
                HttpConnectionParams.setConnectionTimeout(getMethod.getParams(), 10000);
                HttpConnectionParams.setSoTimeout(getMethod.getParams(), 10000);
                HttpConnectionParams.setTcpNoDelay(getMethod.getParams(), true);
                HttpResponse response = httpClient.execute(getMethod);

                // Assigned as the last step in the try, so on any exception responseString keeps
                // its initial "".
                responseString = EntityUtils.toString(response.getEntity());// 响应部分获取数据

            } catch (Exception e) {
                exceptionTipstatus = 1000;
                e.printStackTrace();
            } finally {
                httpClient.getConnectionManager().shutdown();
            }
        }

        // 请求方式为post
        else if (params.getRequestType().equals("post")) {
            HttpClient client = null;
            try {
                client = new DefaultHttpClient();
                HttpPost request = new HttpPost(params.getUrl());
                HttpConnectionParams.setConnectionTimeout(request.getParams(), 10000);
                HttpConnectionParams.setSoTimeout(request.getParams(), 10000);
                HttpConnectionParams.setTcpNoDelay(request.getParams(), true);
                // 请求参数
                StringEntity strEntity = new StringEntity(params.getJsonObject().toString(), "utf-8");
                strEntity.setContentType("application/json");

                request.setEntity(strEntity);
                HttpResponse response = client.execute(request);
                StringBuilder builder = new StringBuilder();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
                String line = bufferedReader.readLine();
                // Lines are appended without terminators, so a multi-line response becomes one
                // line.
                while(line!=null){
                    builder.append(line);
                    line = bufferedReader.readLine();
                }
                bufferedReader.close();
                responseString=builder.toString();
            } catch (Exception e) {
                exceptionTipstatus = 1000;
                e.printStackTrace();
            } finally {
                if (client != null) {
                    client.getConnectionManager().shutdown();
                }
            }
        }

        // 请求方式为delete
        else if (params.getRequestType().equals("DELETE")) {
            HttpClient httpClient = null;
            try {
                httpClient = new DefaultHttpClient();
                HttpDelete deleteMethod = new HttpDelete(params.getUrl());

                HttpConnectionParams.setConnectionTimeout(deleteMethod.getParams(), 10000);
                HttpConnectionParams.setSoTimeout(deleteMethod.getParams(), 10000);
                HttpConnectionParams.setTcpNoDelay(deleteMethod.getParams(), true);
                HttpResponse response = httpClient.execute(deleteMethod);

                responseString = EntityUtils.toString(response.getEntity());// 响应部分获取数据

            } catch (Exception e) {
                exceptionTipstatus = 1000;
                e.printStackTrace();
            } finally {
                httpClient.getConnectionManager().shutdown();
            }
        }

        // 请求方式为Put
        else if (params.getRequestType().equals("put")) {
            HttpClient httpClient = null;
            try {
                httpClient = new DefaultHttpClient();
                HttpPut putMethod = new HttpPut(params.getUrl());

                HttpConnectionParams.setConnectionTimeout(putMethod.getParams(), 10000);
                HttpConnectionParams.setSoTimeout(putMethod.getParams(), 10000);
                HttpConnectionParams.setTcpNoDelay(putMethod.getParams(), true);
                HttpResponse response = httpClient.execute(putMethod);

                responseString = EntityUtils.toString(response.getEntity());// 响应部分获取数据

            } catch (Exception e) {
                exceptionTipstatus = 1000;
                e.printStackTrace();
            } finally {
                httpClient.getConnectionManager().shutdown();
            }
        }

        // 隐藏等待框
        if (isShowBusy && commonActivity != null) {
            commonActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Checked again on the UI thread, because the activity may have finished while
                    // the request was running.
                    if (commonActivity != null && !commonActivity.isFinishing()) {
                        MyDialog.closeWaittingDialog();
                    }
                }
            });
        }
        // 开始默认事件的处理
        Message msg = Message.obtain();
        msg.obj = responseString;
        if (handler != null) {
            handler.sendMessage(msg);
        }
        //异常提示
        if (commonActivity != null && isShowExceptionTip && !commonActivity.isFinishing()
                && exceptionTipstatus == 1000) {
            commonActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(commonActivity, "网络连接异常", 1000).show();
                }
            });
        }
    }
}
