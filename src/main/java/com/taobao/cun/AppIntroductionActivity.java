/*
 * Shows introduction drawables, found by reflection on the drawable resource class, in a ViewPager
 * with a page indicator and a login button that appears only on the last page. The image list is
 * loaded first in onCreate because initViews and the adapter both size themselves from it. From
 * the last page, a leftward fling or a tap on the image routes to the home page and finishes the
 * activity. A drag offset past 40 pixels and the back key do the same. The login button starts
 * login and sets tryLogin, so onResume routes home once the session is valid.
 */
package com.taobao.cun;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.pnf.dex2jar0;
import com.pnf.dex2jar2;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.account.CommonAccountService;
import com.taobao.cun.bundle.foundation.trace.TrackAnnotation;
import com.taobao.cun.ui.ImageFlagLine;
import com.taobao.cun.ui.statusbar.StatusBarUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@TrackAnnotation(pageName = "Page_CunWelcome", spm = "8214842")
public class AppIntroductionActivity extends AppCompatActivity {

	private ViewPager viewPager;
    ImageFlagLine imageFlag;

    private CommonAccountService accountService;
    /**
     * Set only by goLoginPage, so onResume checks the session only after a login has been started
     * from this page.
     */
    private boolean tryLogin;
    /**
     * Shared with the adapter and the listeners; its size fixes the page count and which index
     * counts as the last page.
     */
    private List<Drawable> images;
    /**
     * Assigned at the end of initViews, after the page listener that reads it is registered, which
     * is why that listener checks it for null.
     */
    private View loginRegisterBtn;

    /**
     * Consumes the menu key so the default key-up handling does not run for it; every other key
     * goes to the superclass.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        } else {
            return super.onKeyUp(keyCode, event);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        dex2jar0.mark(dex2jar0.isEnabled() ? 1 : 0);
        super.onCreate(savedInstanceState);
        // Must be loaded before initViews, which sizes the indicator from this list.
        images = getIntroductionPages();
        if (images.size() <= 0) {
            goHomePage();
        }

        setContentView(R.layout.activity_app_introduction);
        overridePendingTransition(R.anim.book_new_in, R.anim.book_old_out);
        accountService = BundlePlatform.getService(CommonAccountService.class);
        initViews();
        initData(getIntent());
        // Passes the login button as the offset view, so initViews must already have run to assign
        // it.
        new StatusBarUtil.Builder().translucent().setLightMode(false).withOffset().setOffsetView(loginRegisterBtn).build().apply(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (tryLogin && accountService.isSessionValid()) {
            goHomePage();
        }
    }

    private void initViews() {
        viewPager = (ViewPager) findViewById(R.id.pager);
        imageFlag = (ImageFlagLine) findViewById(R.id.indecator);
        if (images.size() == 1) {
            imageFlag.setVisibility(View.GONE);
        }
        imageFlag.setSize(images.size());
        imageFlag.setFlagWidthByDp(10);
        imageFlag.setFlagColor(0xffeeeeee, 0xffffc000);
        final GestureDetector gestureDetector = new GestureDetector(this,
                new GestureDetector.OnGestureListener() {

                    @Override
                    public boolean onDown(MotionEvent e) {
                        return false;
                    }

                    @Override
                    public void onShowPress(MotionEvent e) {
                    }

                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        return false;
                    }

                    @Override
                    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                        return false;
                    }

                    @Override
                    public void onLongPress(MotionEvent e) {
                    }

                    @Override
                    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                        dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
                        // Both events are checked for null before comparing. e2 left of e1 means
                        // the finger moved right to left: with e1 at x 600 and e2 at x 200, 200 <
                        // 600 and the page leaves for home.
                        if (e1 != null && e2 != null && e2.getX() < e1.getX()) {
                            goHomePage();
                        }
                        return false;
                    }
                });

        viewPager.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
            	// The detector is fed only on the last page, for example index 2 of three images.
            	// The callbacks it reaches here return false, so the touch stays unconsumed and
            	// the ViewPager still scrolls by itself.
            	if(viewPager.getCurrentItem() == images.size() -1){
            		return gestureDetector.onTouchEvent(event);
            	}else{
            		return false;
            	}
            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            	// An offset above 40 pixels while the last page is the reported position leaves for
            	// home.
            	if (position == images.size() - 1 && positionOffsetPixels > 40) {
                   goHomePage();
                }
            }

            @Override
            public void onPageSelected(int position) {
                dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
                imageFlag.setSelectedIndex(position);
                if (loginRegisterBtn != null) {
                	// On the last page the button fades in over 300 ms. Elsewhere it fades out
                	// only if it was shown, and INVISIBLE keeps its layout space.
                	if(position == images.size() - 1){
                		loginRegisterBtn.setVisibility(View.VISIBLE);
                        AlphaAnimation anim = new AlphaAnimation(0, 1);
                        anim.setDuration(300);
                        loginRegisterBtn.startAnimation(anim);
                    }else{
                    	if(loginRegisterBtn.getVisibility()==View.VISIBLE){
                    		loginRegisterBtn.setVisibility(View.INVISIBLE);
                    		AlphaAnimation anim = new AlphaAnimation(1, 0);
                            anim.setDuration(300);
                            loginRegisterBtn.startAnimation(anim);
                    	}
                    }
                }
            }
        });

        loginRegisterBtn = findViewById(R.id.cuntao_login);
        loginRegisterBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                goLoginPage();
            }
        });
    }

    private void initData(Intent intent) {
        // The adapter attaches this listener only to the last page's image. The application
        // context is used only to build the adapter's inflater.
        MyAdapter adapter = new MyAdapter(getApplicationContext(), images,
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        goHomePage();
                    }
                });
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        dex2jar0.mark(dex2jar0.isEnabled() ? 1 : 0);
        // Back is consumed: the task moves to the background, then the home route starts and this
        // activity finishes. Every other key returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 后台退出并跳转首页
            moveTaskToBack(true);
            goHomePage();
            return true;
        }
        return false;
    }

    private void goLoginPage() {
        dex2jar0.mark(dex2jar0.isEnabled() ? 1 : 0);
        // Set before login starts so that the next onResume checks whether the session became
        // valid.
        tryLogin = true;
        accountService.login(null, true);
    }

    private void goHomePage() {
        dex2jar0.mark(dex2jar0.isEnabled() ? 1 : 0);
        // Uses the same transition as on entry, and finish removes this activity so back cannot
        // return to it.
        BundlePlatform.route(this, "home");
        overridePendingTransition(R.anim.book_new_in, R.anim.book_old_out);
        finish();
    }

    private List<Drawable> getIntroductionPages() {
        dex2jar0.mark(dex2jar0.isEnabled() ? 1 : 0);
        List<Drawable> list = new ArrayList<Drawable>();

        String prefix = "cuntao_" + "introduction_page_";
        // Tries fields cuntao_introduction_page_0 up to _19 in order. It stops at the first
        // missing field or null drawable, so pages must be numbered from 0 without gaps; with
        // fields 0, 1 and 3, only 0 and 1 are shown.
        for (int i = 0; i < 20; ++i) {
            try {
                Field field = R.drawable.class.getDeclaredField(prefix + i);
                // The field is static, so getInt ignores the object passed to it.
                int resourceId = field.getInt(R.drawable.class);

                Drawable drawable = getResources().getDrawable(resourceId);
                if (drawable != null) {
                    list.add(drawable);
                } else {
                    break;
                }
            } catch (Exception e) {
                break;
            }
        }
        return list;
    }

    /**
     * Inflates a new view for each page and returns that view as the page key, so isViewFromObject
     * compares by identity and destroyItem removes the same object.
     */
    class MyAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View v, Object o) {
            return v == o;
        }
		
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			return createPageView(container, position);
		} 
        private final LayoutInflater inflater;
        private final List<Drawable> images;
        private final View.OnClickListener clickListener;

        MyAdapter(Context context, List<Drawable> images, View.OnClickListener clickListener) {
            this.inflater = LayoutInflater.from(context);
            this.images = images;
            this.clickListener = clickListener;
        }

        public View createPageView(ViewGroup container, int position) {
            dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
            View view = inflater.inflate(R.layout.item_introduction_page, container, false);
            ImageView image = (ImageView) view.findViewById(com.taobao.uikit.R.id.image);
            image.setImageDrawable(images.get(position));
            // Only the last page's image gets the click listener; earlier images are made
            // non-clickable, so a tap there does nothing.
            if (position == images.size() - 1) {
                image.setOnClickListener(this.clickListener);
            } else {
                image.setClickable(false);
            }
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

}
