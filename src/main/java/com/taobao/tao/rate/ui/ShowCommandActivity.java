/*
 * A bottom-aligned dialog-style screen that lists command buttons for one existing rate and acts
 * on the one tapped. The intent supplies the button list, the rate info and the main component.
 * onCreate first sets up the window, then reads the intent, then builds one styled button per
 * command with a divider between neighbours. It then opens RateOpEngine, which onDestroy closes
 * again. Each generated button carries its command id as a tag. On click, "anony" and "delete"
 * (once confirmed) go through RateOpEngine with the rate id and seller id. "append" and "modify"
 * navigate to web pages that get the order id or the parcelable rate data. The cancel button and
 * any unknown tag close the screen, and an unknown tag also shows a toast first.
 */
package com.taobao.tao.rate.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.taobao.android.lifecycle.PanguActivity;
import com.taobao.android.nav.Nav;
import com.taobao.cun.bundle.rate.R;
import com.taobao.tao.rate.data.component.RateInfo;
import com.taobao.tao.rate.data.component.basic.ButtonComponent;
import com.taobao.tao.rate.data.component.biz.MainRateComponent;
import com.taobao.tao.rate.kit.engine.RateOpEngine;
import com.taobao.tao.rate.kit.engine.RateUtils;

import java.util.ArrayList;

/**
 * 底部按钮容器
 */

public class ShowCommandActivity extends PanguActivity implements View.OnClickListener{

    
    /**
     * 解析命令按钮
     */

    private ArrayList<ButtonComponent> mCommandButtonList;
    
    /**
     * Read from the intent and used by every command branch in onClick. The rate id, seller id,
     * main order id and archive flag all come from here.
     */
    private RateInfo mRateInfo;
    private MainRateComponent mMainComponent;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate and setContentView, because window features such as
        // FEATURE_NO_TITLE have to be requested before content is added.
        initWindowLayout();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rate_activity_command);
        // Fills mCommandButtonList before initUI reads it. If this is skipped, no command buttons
        // are built.
        readInputParam(getIntent());
        initUI();
        /**open kit engine*/
        RateOpEngine.open(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RateOpEngine.close();
    }
    
    /**
     * The cancel button lookup is not null-checked, so the layout must contain btn_cancel.
     */
    private void initUI(){
        if(getSupportActionBar() != null){
            getSupportActionBar().hide();    
        }
        LinearLayout container = (LinearLayout) findViewById(R.id.ll_command_container);
        Button cancelButton = (Button)findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(this);
        
        int dividerHeight = getResources().getDimensionPixelSize(R.dimen.rate_command_button_divider_height);
        int deviderColor  = getResources().getColor(R.color.rate_command_button_divider);
        int textSize      = getResources().getDimensionPixelSize(R.dimen.rate_command_button_text_size);
        int textColor     = getResources().getColor(R.color.rate_command_button_text);
        LinearLayout.LayoutParams divideParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dividerHeight);
        // The insertion index, which is advanced for both buttons and dividers. Views are inserted
        // from index 0, so they come before any children the layout already places in the
        // container. With three commands the order is button, divider, button, divider, button at
        // indices 0 to 4.
        int i = 0;
        if(mCommandButtonList != null){
            for(ButtonComponent button : mCommandButtonList){
                if(i != 0){
                    View divideView = new View(ShowCommandActivity.this);
                    divideView.setLayoutParams(divideParams);
                    divideView.setBackgroundColor(deviderColor);
                    container.addView(divideView, i++);
                }
                Button buttonView = new Button(ShowCommandActivity.this);
                // Copies the cancel button's layout params, gravity and resources so that the
                // generated buttons match it in size, alignment and style.
                buttonView.setLayoutParams(cancelButton.getLayoutParams());
                buttonView.setTextColor(textColor);
                buttonView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                buttonView.setBackgroundResource(R.color.rate_command_button_background);
                buttonView.setGravity(cancelButton.getGravity());
                buttonView.setText(button.name);
                buttonView.setOnClickListener(this);
                // onClick casts this tag to String, so ButtonComponent.id is expected to be a
                // String such as "anony" or "append".
                buttonView.setTag(button.id);
                container.addView(buttonView, i++);
            }    
        }
    }
    
    /**
     * Any exception while unparcelling is caught and printed. The fields then stay null and the
     * screen shows only the cancel button.
     */
    private void readInputParam(Intent intent){
        if(intent != null){
            try{
				mCommandButtonList  = intent.getParcelableArrayListExtra("command_button_list");
	            mRateInfo          = intent.getParcelableExtra("rate_info");
	            mMainComponent      = intent.getParcelableExtra("main_component");
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }
    
    private void initWindowLayout(){
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        // Forces the window to keep the status bar while the screen shows as a panel pinned to the
        // bottom edge.
        window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        //获取屏幕大小
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.horizontalMargin = 0f;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
    }
    
    
    @Override
    public void onClick(View v) {
        // The cancel button is the only view told apart by id. Every other view is dispatched by
        // its tag.
        if(v.getId() == R.id.btn_cancel){
            finish();
        }else{
            String tag = (String)v.getTag();
            if("anony".equals(tag)){
                //匿名
                RateOpEngine.getInstance().annoyRate(mRateInfo.rateId, mRateInfo.sellerId);
                finish();
            }else if("append".equals(tag)){
                //追评
                StringBuilder url = new StringBuilder("http://h5.mall.example/rate/appendRate.html");
                url.append("#!")
                .append("parentBizOrderId")
                .append("=")
                .append(mRateInfo.mainOrderId)
                .append("&")
                .append("isArchive")
                .append("=")
                .append(mRateInfo.isArchive ? "1" : "0");
                Nav.from(this).toUri(url.toString());
                
                finish();
            }else if("delete".equals(tag)){
                //确认删除评论
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setTitle(getString(R.string.prompt_title));
                dialog.setMessage("确认删除？");
                dialog.setPositiveButton(R.string.rate_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RateOpEngine.getInstance().removeRate(mRateInfo.rateId, mRateInfo.sellerId);
                        dialog.dismiss();
                        finish();
                    }
                });
                dialog.setNegativeButton(R.string.rate_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }else if("modify".equals(tag)){
                // The same keys used to read the intent are reused here, so the edit page receives
                // the rate info and main component unchanged.
                Bundle extras = new Bundle();
                extras.putParcelable("rate_info", mRateInfo);
                extras.putParcelable("main_component", mMainComponent);
                //修改评论
                    Nav.from(this)
                    .withExtras(extras)
                    .toUri("http://h5.mall.example/awp/mtb/editrate.htm?spm=a2141.7773457.5.1");
                finish();
            }else{
                RateUtils.showToast(this, "出错啦～不支持的操作类型。");
                finish();
            }    
        }
    }
}
