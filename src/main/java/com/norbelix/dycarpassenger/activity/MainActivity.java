/*
 * Home screen with a banner slider, a scrolling notice strip and buttons that open the booking,
 * shop, car search, business and user screens. onCreate binds the views and calls initView, which
 * starts three asynchronous requests. Their callbacks fill the slider or fall back to three
 * bundled images, fill or hide the notice strip, and store the basic settings on DYCarApplication.
 * The slider height is set at start from a default ratio and set again after server images arrive,
 * and auto-cycling runs only between onResume and onPause. The back key must be pressed twice
 * within 1.5 seconds to finish the activity.
 */
package com.norbelix.dycarpassenger.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.norbelix.dycarpassenger.DYCarApplication;
import com.norbelix.dycarpassenger.R;
import com.norbelix.dycarpassenger.adapter.MyScrollADAdapter;
import com.norbelix.dycarpassenger.bean.ApiAppImagesListReturn;
import com.norbelix.dycarpassenger.bean.ApiAppNewsListReturn;
import com.norbelix.dycarpassenger.bean.ApiBasicReturn;
import com.norbelix.dycarpassenger.bean.AppImagesInfo;
import com.norbelix.dycarpassenger.bean.AppNewsInfo;
import com.norbelix.dycarpassenger.domain.MyScrollADNotice;
import com.norbelix.dycarpassenger.error.ServiceError;
import com.norbelix.dycarpassenger.service.BasicService;
import com.norbelix.dycarpassenger.service.IService;
import com.norbelix.dycarpassenger.service.NewsService;
import com.norbelix.dycarpassenger.service.SliderImageService;
import com.norbelix.dycarpassenger.util.CommonUtil;
import com.norbelix.dycarpassenger.util.SharedPreferenceUtil;
import com.norbelix.dycarpassenger.util.ToastUtil;
import com.norbelix.dycarpassenger.view.MyScrollADView;
import com.norbelix.dycarpassenger.view.MyTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 主界面
 */
public class MainActivity extends BaseActivity {

    @Bind(R.id.myTitleBar)
    MyTitleBar myTitleBar;
    @Bind(R.id.slider)
    SliderLayout slider;
    @Bind(R.id.loadingImageProgress)
    ProgressBar loadingImageProgress;
    @Bind(R.id.scrollADView)
    MyScrollADView adView;

    /**
     * Fades from transparent to opaque over one second and holds the end state; both slider paths
     * start it after their delay.
     */
    private AlphaAnimation animation;
    /**
     * Starts at 0, so the first back press is measured against the epoch, is always more than 1500
     * ms later, and only shows the toast.
     */
    private long clickTime = 0; //记录第一次点击的时间
    /**
     * Stays empty until server images arrive; calculateSliderHeight reads its first entry for the
     * aspect ratio.
     */
    private List<AppImagesInfo> sliderImageList = new ArrayList<>();
    /**
     * Notice entries built from news results; each successful news reply appends to it.
     */
    private List<MyScrollADNotice> adNoticeList = new ArrayList<>();
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        initView();
    }
    
    private void initView() {
        myTitleBar.setLeftTopVisibility(false);

        animation = new AlphaAnimation(0, 1);
        animation.setDuration(1000);
        animation.setFillAfter(true);

        // The requests are asynchronous. Their callbacks fill the slider, the notice view and
        // the basic settings later.
        getSliderImages();
        getNews();
        getBasicInfo();

        // This runs before any callback has filled sliderImageList, so the first pass uses the
        // default ratio; showSliderImage calls it again with real image sizes.
        calculateSliderHeight();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Auto-cycle stops in onPause and resumes here, so the slider does not advance while the
        // screen is hidden.
        slider.startAutoCycle();
    }

    @Override
    protected void onPause() {
        super.onPause();

        slider.stopAutoCycle();
    }

    //计算轮播图的高度
    private void calculateSliderHeight() {
        // Height is the screen width divided by a width-to-height ratio. For a width of 1080, a
        // 1920x600 first image gives 3.2, clamped to 2.5, so the height is 432. A square image
        // gives 1.0, raised to 1.25, so 864. With no images, 1080/2.12 is truncated to 509.
        int windowWidth = CommonUtil.getWindowWidth(this);
        ViewGroup.LayoutParams params = slider.getLayoutParams();
        if(sliderImageList != null && sliderImageList.size() != 0) {
            //根据第一张图片的宽高比来确定高度，如果宽高比大于2.5或者小于1.25，则宽高比取2.5或1.25
            float proportion = (float)sliderImageList.get(0).getNaturalWidth() / sliderImageList.get(0).getNaturalHeight();
            if(proportion > 2.5) {
                proportion = (float)2.5;
            }else if(proportion < 1.25) {
                proportion = (float)1.25;
            }
            float sliderHeight = (float)windowWidth / proportion;
            params.height = (int)sliderHeight;
        }else {
            //默认轮播图宽高比为2.12
            params.height = (int)(windowWidth/2.12);
        }
        slider.setLayoutParams(params);
    }

    //初始化轮播图默认加载的图片
    private void initSliderImage() {
        // LinkedHashMap keeps insertion order, so the bundled slides appear as image1, image2,
        // image3, with those names as their descriptions.
        HashMap<String, Integer> defaultImageMap = new LinkedHashMap<>();
        defaultImageMap.put("image1", R.mipmap.slider_image1);
        defaultImageMap.put("image2", R.mipmap.slider_image2);
        defaultImageMap.put("image3", R.mipmap.slider_image3);

        for(String name : defaultImageMap.keySet()) {
            DefaultSliderView sliderView = new DefaultSliderView(this);
            // 显示图片
            sliderView.description(name).image(defaultImageMap.get(name)).setScaleType(BaseSliderView.ScaleType.CenterCrop);
            slider.addSlider(sliderView);
        }
        slider.setPresetTransformer(SliderLayout.Transformer.Default);
        slider.setPresetIndicator(SliderLayout.PresetIndicators.Right_Bottom);
        slider.setCustomAnimation(new DescriptionAnimation());
        slider.setDuration(4000);
        // Position 2 is the last of the three slides, matching showSliderImage, which also starts
        // on its last entry.
        slider.setCurrentPosition(2, false);
        //加载图片时延迟显示出来
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingImageProgress.setVisibility(View.GONE);
                slider.startAnimation(animation);
                slider.setVisibility(View.VISIBLE);
            }
        }, 1800);
    }

    //主菜单栏点击事件
    @OnClick({R.id.toBookingCar, R.id.toChooseShop})
    public void mainMenuClick(View view) {
        Intent intent = new Intent();
        // Only the two ids bound to this handler reach here. ChooseShopActivity also gets a
        // fromWhere extra of MAIN_PAGE.
        switch (view.getId()) {
            case R.id.toBookingCar:
                intent.setClass(this, BookingCarActivity.class);
                break;
            case R.id.toChooseShop:
                intent.setClass(this, ChooseShopActivity.class);
                intent.putExtra("fromWhere", "MAIN_PAGE");
                break;
        }
        startActivity(intent);
    }
    
    //次级功能菜单点击事件
    @OnClick({R.id.preferential, R.id.searchCarType, R.id.businessService, R.id.userCenter})
    public void secondMenuClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.preferential:
                // This entry only shows an information dialog whose button just dismisses it; no
                // screen is opened.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示");
                builder.setMessage("本功能正在开发中，敬请期待~~");
                builder.setPositiveButton("确定", null);
                builder.show();
                break;
            case R.id.searchCarType:
                intent = new Intent(this, SearchCarActivity.class);
                startActivity(intent);
                break;
            case R.id.businessService:
                intent = new Intent(this, BusinessServiceSecondaryActivity.class);
                startActivity(intent);
                break;
            case R.id.userCenter:
                // When the stored login status is false, the login screen is started. The stored
                // user id is then blanked, loginAgain is set to true and the status is written
                // false again before the prompt. Otherwise the user center opens.
                if(!SharedPreferenceUtil.getInstance().getLoginStatus()) {
                    //先跳转，然后提示请先登录
                    intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    SharedPreferenceUtil.getInstance().putUserId("");
                    DYCarApplication.loginAgain = true;
                    //清空登录状态保存
                    SharedPreferenceUtil.getInstance().putLoginStatus(false);
                    ToastUtil.toastShort("请先登录");
                }else {
                    intent = new Intent(this, UserCenterActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    //获取轮播图信息
    public void getSliderImages() {
        // Any reply other than success, whether a message or an error, falls back to the bundled
        // images.
        new SliderImageService(this).getSliderImages(new IService.ServiceCallBack<ApiAppImagesListReturn>() {
            @Override
            public void onMessage(String msg) {
                initSliderImage();
            }

            @Override
            public void onSuccess(ApiAppImagesListReturn results) {
                // A null or empty result list also falls back, inside showSliderImage.
                showSliderImage(results.getResult());
            }

            @Override
            public void onError(ServiceError exception) {
                initSliderImage();
            }
        });
    }

    //获取消息
    public void getNews() {
        new NewsService(this).getAppNews(new IService.ServiceCallBack<ApiAppNewsListReturn>() {
            @Override
            public void onMessage(String msg) {
                //如果没获取到数据则隐藏此控件
                adView.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(ApiAppNewsListReturn results) {
                List<AppNewsInfo> newsInfo = results.getResult();
                if(newsInfo == null || newsInfo.size() == 0) {
                    //如果没获取到数据则隐藏此控件
                    adView.setVisibility(View.GONE);
                }else {
                    //显示控件，加载数据
                    adView.setVisibility(View.VISIBLE);
                    // Each news item becomes a notice holding its content and an empty second
                    // value. The items are appended to adNoticeList, then a new adapter wraps that
                    // list and the strip starts scrolling.
                    for(AppNewsInfo temp : newsInfo) {
                        adNoticeList.add(new MyScrollADNotice(temp.getAppNewContent(), ""));
                    }
                    MyScrollADAdapter adAdapter = new MyScrollADAdapter(adNoticeList);
                    adView.setAdapter(adAdapter);
                    adView.start();
                }
            }

            @Override
            public void onError(ServiceError exception) {
                adView.setVisibility(View.GONE);
            }
        });
    }

    //获取基础配置
    private void getBasicInfo() {
        // Kept application-wide, as BookingCarActivity does, for the order screens. A failure
        // leaves it unset, like the other home requests, without a toast.
        new BasicService(this).getBasicInfo(new IService.ServiceCallBack<ApiBasicReturn>() {
            @Override
            public void onMessage(String msg) {
            }

            @Override
            public void onSuccess(ApiBasicReturn results) {
                DYCarApplication.basicInfo = results.getResult();
            }

            @Override
            public void onError(ServiceError exception) {
            }
        });
    }

    //显示轮播图
    private void showSliderImage(List<AppImagesInfo> result) {
        if(result == null || result.size() == 0) {
            initSliderImage();
        }else {
            // Keeping the server list lets calculateSliderHeight size the slider from the first
            // image's natural dimensions.
            sliderImageList = result;
            HashMap<String, String> imageMap = new LinkedHashMap<>();
            for(AppImagesInfo temp : result) {
                // Keyed by description, so two images with the same description collapse into one
                // slide that holds the later address. Each address is appended to a fixed host.
                imageMap.put(temp.getAppImageDescription(), "http://carservice.example" + temp.getAppImageAddress());
            }

            for(String name : imageMap.keySet()) {
                DefaultSliderView sliderView = new DefaultSliderView(this);
                // 显示图片
                sliderView.description(name)
                        .image(imageMap.get(name))
                        .setScaleType(BaseSliderView.ScaleType.CenterCrop);
                slider.addSlider(sliderView);
            }
            slider.setPresetTransformer(SliderLayout.Transformer.Default);
            slider.setPresetIndicator(SliderLayout.PresetIndicators.Right_Bottom);
            slider.setCustomAnimation(new DescriptionAnimation());
            slider.setDuration(4000);
            // Starts on the last slide. The map size is used, so duplicate descriptions lower the
            // count; three distinct images give position 2.
            slider.setCurrentPosition(imageMap.size() - 1, false);
            //加载图片时延迟显示出来
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadingImageProgress.setVisibility(View.GONE);
                    slider.startAnimation(animation);
                    slider.setVisibility(View.VISIBLE);
                }
            }, 1800);
            // Runs again now that sliderImageList holds the server list, so the height follows the
            // first image's ratio.
            calculateSliderHeight();
        }
    }

    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and never reaches the default handler, so the activity closes only
        // through exit.
        if(keyCode == KeyEvent.KEYCODE_BACK) {   //拦截返回键
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    
    //双击退出程序
    public void exit() {
        // Presses at 10000 and 11200 ms differ by 1200, which is within 1500, so the second press
        // finishes. A press at 12000 instead would be 2000 later and would restart the cycle with
        // a new toast. A gap of exactly 1500 also finishes.
        if(System.currentTimeMillis() - clickTime > 1500) {
            ToastUtil.toastShort("再按一次后退键退出程序");
            clickTime = System.currentTimeMillis();
        }else {
            finish();
        }
    }
}
