/*
 * Shows a play/pause button and a status label for one audio URL. setData builds a MediaPlayer,
 * hooks its prepared and completion callbacks and starts asynchronous preparation, while taps are
 * ignored until the prepared callback sets mPrepared. Each tap afterwards toggles between start
 * and pause, swapping the icon and label, and the end of playback returns the view to its paused
 * look. Detaching from the window releases the player and clears the flag, so playback needs a new
 * setData call after that.
 */
package com.calbedor.jczx.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbedor.jczx.R;

import java.io.IOException;

/**
 * 文章音频条: 播放/暂停按钮和提示文字, setData 传入音频地址后异步准备播放器。
 */
public class VoiceView extends FrameLayout implements View.OnClickListener {

    private ImageView mIvPlay;
    private TextView mTvLabel;
    private MediaPlayer mMediaPlayer;
    /**
     * Set only from the prepared callback and cleared on detach; onClick checks it so start or
     * pause is never called on a player still preparing.
     */
    private boolean mPrepared;

    public VoiceView(Context context) {
        this(context, null);
    }

    public VoiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the layout's views become children of this FrameLayout and the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_voice, this, true);
        mIvPlay = findViewById(R.id.iv_voice_play);
        mTvLabel = findViewById(R.id.tv_voice_label);
        mIvPlay.setOnClickListener(this);
    }

    public void setData(String url) {
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mPrepared = true;
                mTvLabel.setText("点击播放音频");
            }
        });
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                showPaused();
            }
        });
        // Shows the loading text until onPrepared replaces it; if setDataSource throws, the trace
        // is printed, mPrepared stays false, taps do nothing and this text stays.
        mTvLabel.setText("音频加载中");
        try {
            mMediaPlayer.setDataSource(url);
            mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        if (mMediaPlayer == null || !mPrepared) {
            return;
        }
        // isPlaying picks the direction, so a tap after playback has completed goes to start
        // again.
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            showPaused();
        } else {
            mMediaPlayer.start();
            mIvPlay.setImageResource(R.mipmap.icon_voice_pause);
            mTvLabel.setText("正在播放");
        }
    }

    private void showPaused() {
        mIvPlay.setImageResource(R.mipmap.icon_voice_play);
        mTvLabel.setText("已暂停");
    }

    /** 页面关闭时释放播放器 */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The player is null when setData was never called; nulling it here makes later taps
        // return at the first guard.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
            mPrepared = false;
        }
    }
}
