/*
 * Plays short prompt sounds from a single SoundPool held by a lazily created singleton. init loads
 * fifteen raw resources once. The play methods refer to sounds by number, which matches the order
 * of the load calls, counting from 1. playJPushTip queues numbers so that queued prompts play one
 * at a time, about 3.5 seconds apart. All playback is posted to a Handler and uses full or reduced
 * volume according to the static VOICE_TYPE flag.
 */
package com.welsara.basemodule.utils;

import android.content.Context;
import android.media.SoundPool;
import android.os.Handler;

import com.welsara.basemodule.R;
import com.welsara.basemodule.utils.toast.ToastUtils;

import java.util.ArrayList;

//播放语音
public class SoundUtil {
    /**
     * Created lazily without synchronisation, so every caller shares one instance and one pool.
     */
    private static SoundUtil soundUtil;
    private SoundPool soundPool;
    /**
     * The Handler is created with the instance, so it uses the looper of the thread that first
     * calls getInstance.
     */
    Handler mHandle = new Handler();
    /**
     * The flag is read each time a sound plays, so changing it affects the next playback without
     * reloading anything.
     */
    public static boolean VOICE_TYPE = true;    //true：全音量播放  false:降低音量播放

    public static SoundUtil getInstance() {
        if (soundUtil == null) {
            soundUtil = new SoundUtil();
        }
        return soundUtil;
    }

    private SoundUtil() {

    }

    /**
     * Loads only when no pool exists. Later calls, even with another context, do nothing until
     * destory clears the pool.
     */
    public void init(Context context) {
        if (soundPool == null) {
            //第一个参数是同一时刻可以播放多少个资源资源，第二个是流媒体类型，第三个是声音播放的品质(最低为0)
            soundPool = new SoundPool(10, 3, 5);

            //第一个参数指定加载文件的上下文，第二个参数为资源ID，第三个参数为优先级，恒为1。
            soundPool.load(context, R.raw.air, 1);
            // Each load call's position fixes the number used to play it: air is 1, end 2, tip 3,
            // and so on, up to kehuhezuoshenqing at 15.
            soundPool.load(context, R.raw.end, 1);
            soundPool.load(context, R.raw.tip, 1);
            soundPool.load(context, R.raw.picijieshu, 1);
            soundPool.load(context, R.raw.reregister, 1);
            soundPool.load(context, R.raw.add, 1);
            soundPool.load(context, R.raw.mul, 1);
            soundPool.load(context, R.raw.xindedingdan, 1);
            soundPool.load(context, R.raw.peidanwancheng, 1);
            soundPool.load(context, R.raw.caigouquehuotingxing, 1);
            soundPool.load(context, R.raw.fenxiaoshangshenqing, 1);
            soundPool.load(context, R.raw.fxssqztgb, 1);
            soundPool.load(context, R.raw.scan_sale, 1);
            soundPool.load(context, R.raw.scan_return, 1);
            soundPool.load(context, R.raw.kehuhezuoshenqing, 1);
        }
    }

    /**
     * A FIFO queue of pending notification numbers, stored as strings. The head entry is the one
     * currently playing.
     */
    private ArrayList<String> indexArray = new ArrayList<>();

    //3.5秒间隔播放
    public void playJPushTip(int index) {
        indexArray.add(index + "");
        // Playback starts only when the queue was empty before this add. Otherwise the running
        // chain reaches the new entry on its own.
        if (indexArray.size() == 1)
            playJPush(Integer.valueOf(indexArray.get(0)));
    }

    private void playJPush(final int position) {
        mHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    int index = position;
                    // Two numbers are remapped before the offset below: 6 becomes 5 and 15 becomes
                    // 8.
                    if (index == 6) {
                        index = 5;
                    }
                    if (index == 15) {
                        index = 8;
                    }
                    if (soundPool == null) {
                        // No pool loaded: this item stays silent, and the queue still advances.
                    } else if (VOICE_TYPE) {
                        // The offset of 7 skips the first seven loaded sounds. Example: index 1
                        // plays sound 8 (xindedingdan), a remapped 6 plays 12, and a remapped 15
                        // plays 15.
                        soundPool.play(index + 7, 1, 1, 0, 0, 1);
                    } else {
                        soundPool.play(index + 7, 0.5f, 0.3f, 0, 0, 1);
                    }
                    // The head entry is removed only after the 3.5-second gap, so the next entry
                    // plays about 3.8 seconds after the previous one (300 ms delay plus 3500 ms).
                    if (indexArray.size() > 0) {
                        mHandle.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                indexArray.remove(0);
                                if (indexArray.size() > 0) {
                                    playJPush(Integer.valueOf(indexArray.get(0)));
                                }
                            }
                        }, 3500);
                    }
                } catch (Exception e) {
                    // Any error during playback is shown as a toast with the exception message.
                    ToastUtils.show(e.getMessage());
                }
            }
        }, 300);
    }

    public void playAir() {
        // Each play method passes the number of a sound by its load order in init. Example:
        // playScanSale passes 13, the thirteenth load call, scan_sale.
        playVideo(1);
    }

    public void playTip() {
        playVideo(3);
    }

    //尾声音
    public void playEnd() {
        playVideo(2);
    }

    public void playAdd() {
        playVideo(6);
    }

    public void playMul() {
        playVideo(7);
    }

    //批次结束
    public void playPiciEnd() {
        playVideo(4);
    }

    //重复录单
    public void playRepeatRegister() {
        playVideo(5);
    }

    public void playScanSale() {
        playVideo(13);
    }

    public void playScanReturn() {
        playVideo(14);
    }

    //音乐播放
    private void playVideo(final int soundId) {
        // Playback runs 100 ms later on the Handler's thread and is not queued, so it can overlap
        // queued notification prompts.
        mHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (VOICE_TYPE) {
                        soundPool.play(soundId, 1, 1, 0, 0, 1);
                    } else {
                        // The reduced-volume setting plays at half volume on both channels, while
                        // the queued prompts use 0.5 and 0.3.
                        soundPool.play(soundId, 0.5f, 0.5f, 0, 0, 1);
                    }
                } catch (Exception e) {
                    ToastUtils.show(e.getMessage());
                }
            }
        }, 100);
    }

    public void destory() {
        // This releases the pool and drops the reference. A later init creates and loads a new pool.
        if (soundPool != null) {
            soundPool.release();
        }
        soundPool = null;
    }
}
