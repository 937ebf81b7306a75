/*
 * Buffers key-value pairs in a concurrent map and writes them through SPUtil on a background
 * thread. A write happens after every tenth addData call or when a timer that reposts itself every
 * 10 seconds fires. Both paths call saveData and reset the shared counter. addData also restarts
 * the timer, so a count-triggered flush is not followed by a timer flush moments later.
 */
package com.selnorex.gameh5.handler;

import android.os.Handler;

import com.selnorex.gameh5.utils.SPUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * 缓存数据，每累计10条或每10秒写入SPUtil
 */
public class DataHandler {

    private static final String TAG = "DataHandler";

    private ConcurrentMap<String,String> dataMap = new ConcurrentHashMap<String,String>();

    /**
     * A no-argument Handler binds to the Looper of the thread that builds this object, so the
     * timer runs on that thread.
     */
    private Handler handler = new Handler();

    private int dataCount = 0;

    public DataHandler(){
        handler.postDelayed(saveDataRunnable, 10000);
    }


    public void addData(String key,String value){
        // Counts calls rather than distinct keys: ten puts to one key still trigger a flush that
        // writes a single entry.
        dataCount++;
        dataMap.put(key,value);
        if (dataCount >= 10){
            saveData();
            dataCount = 0; //清零
            if (handler != null) {
                handler.removeCallbacks(saveDataRunnable);
                handler.postDelayed(saveDataRunnable, 10000);
            }
        }
    }
    private void saveData(){
        if (dataMap.size() <= 0){
            return;
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                try{
                    // Works on a snapshot, so keys added while writing wait for the next flush.
                    Map<String,String> oprtData = new HashMap<String,String>(dataMap);
                    Set<String> keys = oprtData.keySet();
                    for (String key : keys){
                        SPUtil.put(key, oprtData.get(key));
                        // Removed only if unchanged, so a value re-put during the write is saved
                        // by a later flush.
                        if (dataMap.containsKey(key)){
                            dataMap.remove(key, oprtData.get(key));
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        }).start();
    }

    private Runnable saveDataRunnable = new Runnable() {
        @Override
        public void run() {

            saveData();
            dataCount = 0; //清零

            handler.postDelayed(this, 10000);
        }
    };


}
