/*
 * Plays one video from a URL and a cover image that come through the fragment arguments. Playback
 * stops when the page is hidden, when the fragment pauses or when a matching event arrives on the
 * bus. initView registers with the default EventBus, reads the arguments, sets up the player and
 * loads the cover with Glide. onUserInvisible, onPause and onMessageEvent each release all videos.
 */
package com.dalritor.ykh.fragment;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalritor.ykh.R;
import com.dalritor.ykh.base.LazyFragment;
import com.dalritor.ykh.eventbus.EventBusVideo;
import com.dalritor.ykh.widget.CustomJzvd.MyJzvdStd;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频
 */
public class VideoFragment extends LazyFragment {


    @BindView(R.id.jz_video)
    MyJzvdStd myJzvdStd;

    private String videoUrl;
    private String videoImg;

    /**
     * Both strings go into the arguments, so they are restored when the fragment is re-created.
     */
    public static VideoFragment newInstance(String url,String img) {
        VideoFragment videoFragment = new VideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("videoUrl", url);
        bundle.putString("videoImg", img);
        videoFragment.setArguments(bundle);
        return videoFragment;
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {
        super.onUserInvisible();
        MyJzvdStd.releaseAllVideos();
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_video;
    }

    @Override
    public void onPause() {
        super.onPause();
        JzvdStd.releaseAllVideos();
    }

    @Override
    protected void initView(View view) {

        // EventBus throws when an already registered subscriber registers again, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//订阅
        }

        Bundle bundle = getArguments();
        if (bundle != null) {
            //获取信息
            videoUrl = bundle.getString("videoUrl");
            videoImg = bundle.getString("videoImg");
        }

        // Empty title and the normal window mode; if there were no arguments, a null videoUrl is
        // passed as is.
        myJzvdStd.setUp(videoUrl, "", JzvdStd.SCREEN_WINDOW_NORMAL);

        //全屏时横屏，普通时竖屏
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        // These fields are static, so they set the orientations for every Jzvd player in the app,
        // not only this one.
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

        //设置封面
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.start_bg)
                .error(R.mipmap.start_bg);
        // Loads the cover into the player's thumbnail view, showing start_bg while loading and
        // when loading fails.
        Glide.with(getActivity()).load(videoImg).apply(options).into(myJzvdStd.thumbImageView);


    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onMessageEvent(EventBusVideo event) {
        // Only this exact action text releases playback; getAction never returns null, so equals
        // always has a receiver.
        if (event.getAction().equals("关闭视频的播放")) {
            JzvdStd.releaseAllVideos();
        }
    }


}
